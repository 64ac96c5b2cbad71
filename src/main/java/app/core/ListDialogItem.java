package app.core;

import com.renvevan.common.list_dialog.ListDialog;

/**
 * A title, its selectable item strings and an optional selection listener for a list dialog. The
 * two-argument constructor leaves the listener null. The items array is stored as given, not
 * copied.
 */
public class ListDialogItem {

    private String title;
    private String[] items;
    private ListDialog.ItemSelectListener listener = null;

    /**
     * Creates new ListDialogItem
     * @param title title for dialog
     * @param items list of the items for selection
     */
    public ListDialogItem(String title, String[] items) {
        this.title = title;
        this.items = items;
    }

    /**
     * Creates new instance of ListDialogItem using title, items and listener
     * @param title title for dialog
     * @param items list of the items for selection
     * @param listener listener for interactions with this list dialog
     */
    public ListDialogItem(String title, String[] items, ListDialog.ItemSelectListener listener) {
        this.title = title;
        this.items = items;
        this.listener = listener;
    }

    public String[] getItems() {
        return items;
    }

    public ListDialog.ItemSelectListener getListener() {
        return listener;
    }

    public String getTitle() {
        return title;
    }
}
