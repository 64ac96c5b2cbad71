package shared;

import app.core.AppServices;
import app.core.BaseScreen;
import app.core.TrackCommonEvent;

/**
 * Presenter of the scan results screen: tracks the screen's mode and how many cards the scan
 * recognised.
 */
public class ScannerResultPresenter extends BaseScreen {

    private ScannerResultScreen view;

    public void attachView(ScannerResultScreen view) {
        this.view = view;
        registerScreen();
    }

    @Override
    public void detachView() {
        view = null;
        super.detachView();
    }

    public void trackScreen(String name) {
        AppServices.register(new TrackCommonEvent(name));
    }

    public void trackResults(int recognised, int failed) {
        AppServices.register(new TrackCommonEvent("Scanner_result_" + recognised + "_" + failed));
    }
}
