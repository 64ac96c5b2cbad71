package app.core;

import com.renvevan.mvp.activity.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The card creator's history: lists the saved cards, newest first as they are kept. A tapped card
 * becomes the creator's current card and the creator is shown again; a deleted one leaves the
 * history and the list.
 */
public class CardCreatorHistoryPresenter extends BaseScreen {

    private CardCreatorHistoryView view;

    public void attachView(CardCreatorHistoryView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void loadItems() {
        List<Countable> items = new ArrayList<>();
        for (CardCreatorEntry entry : PreferencesManager.getCardCreatorHistory()) {
            items.add(new CardCreatorItem(entry));
        }
        view.showItems(items);
    }

    public void onItemSelected(CardCreatorItem item) {
        if (item.getEntry() == null) {
            return;
        }
        PreferencesManager.setCardCreatorCurrent(item.getEntry());
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    public void onItemDeleted(CardCreatorItem item) {
        if (item.getEntry() == null) {
            return;
        }
        PreferencesManager.removeCardCreatorEntry(item.getEntry());
        if (view != null) {
            loadItems();
        }
    }
}
