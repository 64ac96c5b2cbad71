package app.core;

public class ScannerPackNameEvent {
}
