/*
 * Presenter that, once attached, receives ResultEvent on the main thread and either applies the
 * result as the keyboard space height or asks the view to update that space.
 */
package app.core;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import core.EventResultView;

public class EventResultPresenter extends BasePresenter {

    private EventResultView view;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void attach(EventResultView view) {
        super.registerEventBus();
        this.view = view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResultEvent event) {
        // Events that arrive after unregisterScreen has cleared the view are ignored.
        if (view == null) {
            return;
        }
        if (event.isSuccess()) {
            view.setKeyboardSpaceHeight(event.getResult());
        } else {
            view.updateKeyboardSpace();
        }
    }
}
