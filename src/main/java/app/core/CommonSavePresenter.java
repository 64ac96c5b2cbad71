package app.core;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the name-and-save popup's bottom space in step with the soft keyboard (shown with its
 * height, or hidden).
 */
public class CommonSavePresenter extends BaseScreen {

    private CommonSaveView view;

    public void attach(CommonSaveView view) {
        this.view = view;
        super.registerEventBus();
    }

    public void detach() {
        unregisterScreen();
        view = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectionToggleEvent event) {
        if (view == null) return;
        if (event.isSelected()) {
            view.onKeyboardShown(event.getItem());
        } else {
            view.onKeyboardHidden(event.getItem());
        }
    }
}
