package shared;

import com.renvevan.mvp.scanner.result.ScannerResultFragment;

public class ScannerResultPresenter {


    public void attachView(ScannerResultFragment p0) {
    }

    public void detachView() {
    }

    public void trackScreen(String p0) {
    }

    public void trackResults(int p0, int p1) {
    }
}
