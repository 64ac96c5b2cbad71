package app.core;

public class ScannerTracker {
}
