/*
 * Passes each RefreshEvent, delivered on the main thread, to the handler given to setPanel, which
 * also calls registerEventBus; once unregisterScreen drops the handler, events are ignored.
 */
package app.core;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventSubscriber extends BaseScreen {
    private ActionHandler panel;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        panel = null;
    }

    public void setPanel(ActionHandler panel) {
        super.registerEventBus();
        this.panel = panel;
    }

    public void requestReload() {
        AppServices.register(new ReloadRequestEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        if (panel != null) {
            panel.handle();
        }
    }
}
