/*
 * Once bindView has registered this screen on the event bus and stored a completion listener, a
 * SquadDetailsClosedEvent is reported by calling onComplete. unregisterScreen drops the listener
 * after the superclass teardown.
 */
package app.core;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SquadDetailsFragment extends BaseScreen {

    private ChallengeObjective pending = null;
    private CompletionListener2 presenter;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        presenter = null;
    }

    public void bindView(CompletionListener2 presenter) {
        super.registerEventBus();
        this.presenter = presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadDetailsClosedEvent event) {
        presenter.onComplete();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadDetailsRequestEvent event) {
        throw null;
    }
}
