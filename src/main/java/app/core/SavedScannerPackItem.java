package app.core;

public class SavedScannerPackItem {
}
