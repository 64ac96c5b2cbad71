package core;

import com.renvevan.common.selection_list_dialog.SelectionListDialog;

import app.core.ItemClickListener;

/**
 * Hears the check boxes of a selection list dialog: an entry checked makes the dialog uncheck the
 * entries that cannot be chosen with it.
 */
public class SelectionListItemListener implements ItemClickListener<Object> {

    private final SelectionListDialog dialog;

    public SelectionListItemListener(SelectionListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(Object item) {
    }

    public void onItemChecked(int position, boolean checked) {
        if (checked) {
            dialog.onPageSelected(position);
        }
    }
}
