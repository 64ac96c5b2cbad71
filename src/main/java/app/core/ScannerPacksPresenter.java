package app.core;

import com.renvevan.mvp.scanner.packs.tabs.ScannerPacksFragment;
import com.renvevan.mvp.scanner.packs.ScannerPacksTabsFragment;

public class ScannerPacksPresenter {


    public void attachView(ScannerPacksTabsFragment p0) {
    }

    public void detachView() {
    }

    public void attachScreen(ScannerPacksFragment p0) {
    }

    public void detachScreen() {
    }
}
