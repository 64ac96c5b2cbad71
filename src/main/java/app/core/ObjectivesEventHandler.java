package app.core;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class ObjectivesEventHandler extends BaseScreen {

    private boolean selected = false;
    private ObjectivesView view;

    @Override
    public void unregisterScreen() {
        AppServices.register(new ScreenClosedEvent());
        super.unregisterScreen();
        // Cleared after unregistering, so no view is held after this point.
        view = null;
    }

    public void reload() {
        view.reloadData();
    }

    public void attach(ObjectivesView view) {
        super.registerEventBus();
        this.view = view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardEventWrapper event) {
        view.reloadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectionToggleEvent event) {
        // Events that arrive with no view attached are dropped.
        if (view != null) {
            if (selected != event.isSelected()) {
                // Assigns and tests in one step: it stores the new state, then calls either the
                // select or the deselect handler.
                if (selected = event.isSelected()) {
                    view.onItemSelected(event.getItem());
                } else {
                    view.onItemDeselected(event.getItem());
                }
            }
        }
    }
}
