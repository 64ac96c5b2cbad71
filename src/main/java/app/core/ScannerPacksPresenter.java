package app.core;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of the scanner's pack lists: the tabs screen and each list page attach to it, and
 * both redraw when the packs change.
 */
public class ScannerPacksPresenter extends BaseScreen {

    private ScannerPacksView view;
    private Refreshable4 screen;

    public void attachView(ScannerPacksView view) {
        this.view = view;
        super.registerEventBus();
    }

    public void attachScreen(Refreshable4 screen) {
        this.screen = screen;
        super.registerEventBus();
    }

    public void detachScreen() {
        unregisterScreen();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
        screen = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScannerPacksChangedEvent event) {
        if (view != null) {
            view.unselectAll();
        }
        if (screen != null) {
            screen.onRefresh();
        }
    }
}
