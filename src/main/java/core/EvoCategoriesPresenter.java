package core;

import java.util.ArrayList;
import java.util.List;

import app.core.BasePresenter;
import app.core.Countable;
import app.core.EvoCategoryFilterItem;
import app.core.EvoFilterCategory;

/**
 * Turns the evolution categories into rows for the category drawer and narrows them by a typed
 * name; a row keeps its selection while the search changes.
 */
public class EvoCategoriesPresenter extends BasePresenter {

    private EvoCategoriesScreen view;
    private final List<EvoCategoryFilterItem> items = new ArrayList<>();

    public void attach(EvoCategoriesScreen view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    public void loadCategories(List<EvoFilterCategory> categories) {
        items.clear();
        if (categories != null) {
            for (EvoFilterCategory category : categories) {
                items.add(new EvoCategoryFilterItem(category, category.isSelected()));
            }
        }
        search(null);
    }

    /**
     * Rows whose category name holds the text, ignoring case; all rows for empty text.
     */
    public void search(String text) {
        if (view == null) return;
        List<Countable> result = new ArrayList<>();
        for (EvoCategoryFilterItem item : items) {
            if (text == null || text.isEmpty()
                    || (item.getCategory().getName() != null && item.getCategory().getName().toLowerCase().contains(text.toLowerCase()))) {
                result.add(item);
            }
        }
        view.showItems(result);
    }
}
