package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Narrows a picker's list to the rows whose name contains the typed text, ignoring case; empty
 * text shows the whole list again.
 */
public class ItemSearchPresenter extends BaseScreen {

    private CustomVersionView view;

    public void attachView(CustomVersionView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    public void filter(String text) {
        if (view == null) {
            return;
        }
        List<? extends Countable> items = view.getItems();
        if (items == null || text == null || text.trim().isEmpty()) {
            view.setItems(items);
            return;
        }
        String query = text.trim().toLowerCase();
        List<Countable> matching = new ArrayList<>();
        for (Countable item : items) {
            String name = item instanceof SquadPlayerItem ? ((SquadPlayerItem) item).getName() : null;
            if (name != null && name.toLowerCase().contains(query)) {
                matching.add(item);
            }
        }
        view.setItems(matching);
    }
}
