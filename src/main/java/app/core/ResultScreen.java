/*
 * Forwards each ResultEvent on the main thread to the attached ResultView, calling onFailure or
 * onSuccess with the event's result according to its success flag; events that arrive when no
 * listener is attached are dropped.
 */
package app.core;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class ResultScreen extends BaseScreen {

    private ResultView listener;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        listener = null;
    }

    public void attachView(ResultView listener) {
        super.registerEventBus();
        this.listener = listener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResultEvent event) {
        if (listener == null) return;
        if (!event.isSuccess()) {
            listener.onFailure(event.getResult());
        } else {
            listener.onSuccess(event.getResult());
        }
    }
}
