package app.core;

public class ScanStartMessage {
}
