/*
 * Turns a user import response's consumables into ImportConsumablesData and hands it to the
 * presenter. setPresenter stores the presenter, registers for events, then replays any
 * UserImportReturnedEvent that AppServices already holds. A response that arrived before binding
 * is therefore still shown, and later events arrive on the main thread.
 */
package app.core;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SquadEventHandler extends BaseScreen {
    private ConsumablesView presenter;

    private void handleSquadEvent(UserImportReturnedEvent event) {
        // A response without consumables is ignored, leaving the presenter's current display
        // unchanged.
        if (event.getResponse() == null || event.getResponse().getConsumables() == null) {
            return;
        }
        ImportConsumablesData data = new ImportConsumablesData(
                event.getResponse().getConsumables().getContracts(),
                event.getResponse().getConsumables().getFitness(),
                event.getResponse().getConsumables().getHealing(),
                event.getResponse().getConsumables().getChemistryStyles(),
                event.getResponse().getConsumables().getPositionModifiers());
        presenter.showConsumables(data);
    }


    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        presenter = null;
    }

    public void setPresenter(ConsumablesView presenter) {
        // Assigned before the replay below, which calls showConsumables on it.
        this.presenter = presenter;
        super.registerEventBus();
        UserImportReturnedEvent userImportReturnedEvent = AppServices.getComponent(UserImportReturnedEvent.class);
        if (userImportReturnedEvent != null) {
            handleSquadEvent(userImportReturnedEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserImportReturnedEvent event) {
        handleSquadEvent(event);
    }

}
