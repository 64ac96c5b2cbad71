package core;

import java.util.List;

import app.core.AppServices;
import app.core.BaseScreen;
import app.core.SelectionListDialogSaveEvent;
import app.core.SelectionListItemModel;

/**
 * Hands the entries of the checkable list dialog, checked or not, to the screen that asked
 * (SelectionListDialogSaveEvent) and closes the dialog.
 */
public class SelectionListPresenter extends BaseScreen {

    private SelectionListView view;

    public void attach(SelectionListView view) {
        this.view = view;
    }

    public void applyChanges(List<SelectionListItemModel> changes) {
        AppServices.register(new SelectionListDialogSaveEvent(changes));
        if (view != null) {
            view.closeDialog();
        }
    }

    public void onDismissed() {
        view = null;
    }
}
