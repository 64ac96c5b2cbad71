package app.core;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class ScreenPresenter extends BasePresenter {

    /**
     * Set by attachView and cleared by unregisterScreen. onEvent dereferences it.
     */
    private CompletionListener view;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void attachView(CompletionListener mvpScreen) {
        super.registerEventBus();
        view = mvpScreen;
    }

    /**
     * Another tab of the screen was selected: the screen applies its theme to it.
     */
    public void onTabChanged() {
        if (view != null) {
            view.onFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // Runs on the main thread.
        view.onFinished();
    }
}
