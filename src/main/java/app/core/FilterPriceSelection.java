/*
 * Bundles a label, a list of FilterParam items and a FilterPriceDialog.FilterApplyListener, each
 * set once in the constructor and then only read. The list reference is stored exactly as passed,
 * so later changes the caller makes to it show up through getItems.
 */
package app.core;

import com.renvevan.common.filter_drawers.price.FilterPriceDialog;

import java.util.List;

public class FilterPriceSelection {
    private String label;
    private List<FilterParam> items;
    private FilterPriceDialog.FilterApplyListener callback;

    public FilterPriceSelection(String label, List<FilterParam> items, FilterPriceDialog.FilterApplyListener callback) {
        this.label = label;
        this.items = items;
        this.callback = callback;
    }

    public List<FilterParam> getItems() {
        return items;
    }

    public FilterPriceDialog.FilterApplyListener getCallback() {
        return callback;
    }

    public String getLabel() {
        return label;
    }
}
