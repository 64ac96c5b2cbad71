package shared;

public class ScannerResultPresenter {
}
