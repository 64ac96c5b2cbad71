/*
 * Turns the profit part of a user import into rows for the list. Both a stored import read on
 * attach and later import events go through showItems.
 */
package app.core;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the import profit list from the user import; a stored import is shown at once on attach.
 */
public class ImportProfitPresenter extends BaseScreen {

    private ImportProfitView view;

    /**
     * The view is set before showItems runs, because showItems returns without doing anything
     * while the view is null.
     */
    public void attachView(ImportProfitView view) {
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
        // An import without profit data is skipped, while an empty profit list still sends the
        // view an empty list.
        if (view == null || event.getResponse() == null || event.getResponse().getProfit() == null) {
            return;
        }
        List<ImportProfitItem> items = new ArrayList<>();
        for (ImportProfitData data : event.getResponse().getProfit()) {
            items.add(new ImportProfitItem(data));
        }
        view.onItemsLoaded(items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserImportReturnedEvent event) {
        showItems(event);
    }
}
