/*
 * Loads filter options of one of three kinds (clubs, countries or leagues) from the application's
 * data controller, groups them into display rows and pushes those rows to a registered listener.
 * The item list is state shared by every public method. loadItems replaces it with fresh,
 * unselected items, filterItems re-groups a text-matched subset, and the selection methods flag or
 * read items in place. Because selection lives on the item objects, it survives text filtering but
 * is lost on the next loadItems. Rows reach the screen only while a listener is set.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

public class FilterClnPresenter extends BaseScreen {
    /**
     * Stays null until the first loadItems call, and every method below treats null as "no items".
     * Text filtering never shrinks this list.
     */
    private List<SelectableFilterItem> items;
    /**
     * Receives each new row list. While it is null, loadItems still rebuilds the items but
     * delivers nothing, and filterItems does nothing at all.
     */
    private ItemsUpdateListener listener;

    /**
     * Each call discards the previous items and their selection. A filter code other than the
     * three handled leaves the list empty, so the listener receives an empty row list.
     */
    public void loadItems(int filter) {
        items = new ArrayList<>();
        switch (filter) {
            case 478:
                for (Club club : FbApplication.getDataController().getClubs()) {
                    items.add(new SelectableFilterItem(club.getId(), club.getName(), false));
                }
                break;
            case 924:
                for (CountryFilterModel model : FbApplication.getDataController().getCountries()) {
                    items.add(new SelectableFilterItem(model.getCountryId(), model.getName(), false));
                }
                break;
            case 697:
                for (FilterLeague league : FbApplication.getDataController().getLeagues()) {
                    items.add(new SelectableFilterItem(league.getLeagueId(), league.getLeagueName(), false));
                }
                break;
        }
        // The rows are built from the full list that was just loaded, so any earlier text filter
        // is not reapplied here.
        if (listener != null) {
            listener.onItemsUpdated(buildRows(filter, items));
        }
    }

    // Groups options into rows: pairs for type 697, up to three per row otherwise.
    // A section item always starts a new row.
    private List<Countable> buildRows(int type, List<SelectableFilterItem> sourceItems) {
        ArrayList<Countable> result = new ArrayList<>();
        if (sourceItems == null) {
            return result;
        }
        // With code 697 and options A, B, C, then header H, then D, the rows come out as [A,B],
        // [C], H, [D].
        if (type == 697) {
            // first is true whenever the next option has to open a new row.
            boolean first = true;
            FilterItem currentItem = null;
            for (SelectableFilterItem item : sourceItems) {
                if (item.getId() == null) {
                    // Section item
                    result.add(new SectionHeaderItem(item.getName()));
                    // Without this reset, the first option after a header would join the row that
                    // sits above the header.
                    first = true;
                } else {
                    if (!first) {
                        // currentItem can't be null here, because first only turns false right
                        // after a row has been created.
                        currentItem.setSecondOption(item);
                        first = true;
                    } else {
                        currentItem = new FilterItem(type, item, null);
                        currentItem.setFirstOption(item);
                        result.add(currentItem);
                        first = false;
                    }
                }
            }
        } else {
            // Options A, B, C, D with no headers give rows [A,B,C] and [D]. The unused slots of a
            // short row stay null.
            boolean first = true;
            FilterRowItem currentItem = null;
            for (SelectableFilterItem item : sourceItems) {
                if (item.getId() == null) {
                    // Section item
                    result.add(new SectionHeaderItem(item.getName()));
                    first = true;
                } else {
                    if (!first) {
                        // Whether the second slot is filled decides where the next option goes.
                        // The row counts as full, and first is set, only once the third slot is
                        // taken.
                        if (currentItem.getSecondOption() == null) {
                            currentItem.setSecondOption(item);
                        } else {
                            currentItem.setThirdOption(item);
                            first = true;
                        }
                    } else {
                        currentItem = new FilterRowItem(type, item, null, null);
                        currentItem.setFirstOption(item);
                        result.add(currentItem);
                        first = false;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void unregisterScreen() {
        // Selection and items are kept, so a later setListener followed by filterItems or
        // loadItems can show rows again.
        this.listener = null;
    }

    /**
     * Filtering always starts from the full item list, not from the last filtered result. For
     * example, the text "ar" keeps both "Arsenal" and "Barcelona".
     */
    public void filterItems(int type, String filterText) {
        if (items == null || listener == null) {
            return;
        }

        // A null or empty text restores the rows for every item.
        if (filterText == null || filterText.length() == 0) {
            listener.onItemsUpdated(buildRows(type, items));
            return;
        }

        // Names are compared in lower case as substrings. Items with a null name are dropped, and
        // only the first item for each id is kept.
        ArrayList<SelectableFilterItem> filteredItems = new ArrayList<>();
        for (SelectableFilterItem item : items) {
            if (item.getName() != null) {
                if (item.getName() != null && item.getName().toLowerCase().contains(filterText.toLowerCase()) && !containsId(filteredItems, item)) {
                    filteredItems.add(item);
                }
            }
        }

        listener.onItemsUpdated(buildRows(type, filteredItems));
    }

    /**
     * Linear scan that compares ids with ViewUtils3.areEqual. filterItems uses it to keep one item
     * per id.
     */
    private boolean containsId(List<SelectableFilterItem> list, SelectableFilterItem item) {
        if (list == null) {
            return false;
        }

        for (SelectableFilterItem listItem : list) {
            if (ViewUtils3.areEqual(listItem.getId(), item.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * This only changes the items. The listener is not called, so rows already shown are not
     * rebuilt here.
     */
    public void clearSelection() {
        if (items != null) {
            for (SelectableFilterItem item : items) {
                item.setSelected(false);
            }
        }
    }

    /**
     * Returns null before any load. Otherwise it returns a new list of the selected items in load
     * order, keeping only the first selected item for each id.
     */
    public List<SelectableFilterItem> getSelectedItems() {
        if (items == null) {
            return null;
        }

        ArrayList<SelectableFilterItem> result = new ArrayList<>();
        for (SelectableFilterItem item : items) {
            if (item.isSelected() && !containsIdInList(result, item)) {
                result.add(item);
            }
        }
        return result;
    }

    private boolean containsIdInList(ArrayList<SelectableFilterItem> list, SelectableFilterItem item) {
        if (list == null || item == null) {
            return false;
        }
        for (SelectableFilterItem listItem : list) {
            if (ViewUtils3.areEqual(listItem.getId(), item.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every item with a matching id is selected, not just the first. Before any load this does
     * nothing.
     */
    public void selectItem(String id) {
        if (items != null) {
            for (SelectableFilterItem item : items) {
                if (ViewUtils3.areEqual(item.getId(), id)) {
                    item.setSelected(true);
                }
            }
        }
    }

    public boolean hasSelectedItems() {
        if (items == null) {
            return false;
        }
        for (SelectableFilterItem item : items) {
            if (item.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setting the listener does not send the current rows. They arrive on the next loadItems or
     * filterItems call.
     */
    public void setListener(ItemsUpdateListener listener) {
        this.listener = listener;
    }
}
