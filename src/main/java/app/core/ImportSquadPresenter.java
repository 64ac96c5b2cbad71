/*
 * Turns the squad part of a user import into rows for the squad list. Both a stored import read on
 * attach and later import events go through showItems.
 */
package app.core;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the imported squad list from the user import; a stored import is shown at once on attach.
 */
public class ImportSquadPresenter extends BaseScreen {

    private ImportSquadView view;

    /**
     * The view is set before showItems runs, because showItems returns without doing anything
     * while the view is null.
     */
    public void attachView(ImportSquadView view) {
        this.view = view;
        super.registerEventBus();
        UserImportReturnedEvent event = AppServices.getComponent(UserImportReturnedEvent.class);
        if (event != null) {
            showItems(event);
        }
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    private void showItems(UserImportReturnedEvent event) {
        // An import without squad data is skipped, while an empty squad still sends the view an
        // empty list.
        if (view == null || event.getResponse() == null || event.getResponse().getSquad() == null) {
            return;
        }
        List<ImportSquadItem> items = new ArrayList<>();
        for (ImportSquadData data : event.getResponse().getSquad()) {
            items.add(new ImportSquadItem(data));
        }
        view.showItems(items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserImportReturnedEvent event) {
        showItems(event);
    }
}
