package app.core;

public class ScannerPacksPresenter {
}
