/*
 * Holds a title and a list of filter parameters together with a FilterPositionDialog callback. All
 * three are set in the constructor and only read back through getters, and the list is the
 * caller's own reference.
 */
package app.core;

import com.renvevan.common.filter_drawers.position.FilterPositionDialog;

import java.util.List;

public class FilterPositionGroup {

    private String title;
    private List<FilterParam> items;
    private FilterPositionDialog.FilterCallback callback;
    public FilterPositionGroup(String title, List<FilterParam> items, FilterPositionDialog.FilterCallback callback) {
        this.title = title;
        this.items = items;
        this.callback = callback;
    }

    public List<FilterParam> getItems() {
        return items;
    }

    public FilterPositionDialog.FilterCallback getCallback() {
        return callback;
    }

    public String getTitle() {
        return title;
    }
}
