/*
 * Screen presenter that connects event-bus events to a CommonTextWithIconView. attach registers on
 * the bus and stores the view; unregisterScreen posts a closed event and drops the view. Card
 * events close the view, and selection toggles show or hide keyboard state only when the selection
 * actually changes.
 */
package app.core;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class ObjectivesEventHandler extends BaseScreen {

    private boolean selected = false;
    private CommonTextWithIconView view;

    @Override
    public void unregisterScreen() {
        // The closed event is posted before super.unregisterScreen and before the view reference
        // is cleared.
        AppServices.register(new ScreenClosedEvent());
        super.unregisterScreen();
        view = null;
    }

    public void reload() {
        view.close();
    }

    public void attach(CommonTextWithIconView view) {
        super.registerEventBus();
        this.view = view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardEventWrapper event) {
        view.close();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectionToggleEvent event) {
        if (view != null) {
            if (selected != event.isSelected()) {
                // The assignment both records the new selection and picks the branch, so repeated
                // events with the same state are ignored by the check above.
                if (selected = event.isSelected()) {
                    view.onKeyboardShown(event.getItem());
                } else {
                    view.onKeyboardHidden(event.getItem());
                }
            }
        }
    }
}
