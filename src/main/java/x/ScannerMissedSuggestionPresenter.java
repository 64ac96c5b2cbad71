package x;

public class ScannerMissedSuggestionPresenter {
}
