/*
 * Handles a ListDialog's outcomes. attach registers on the event bus and keeps the dialog. select
 * hands the item to a listener or passes a FilterPickedEvent with the dialog's type to
 * AppServices.register; cancel skips that step. Both then close the dialog and unregister, which
 * also drops the dialog reference. A CloseDialogEvent delivered on the main thread closes the
 * dialog while it is still attached.
 */
package com.renvevan.common.list_dialog;

import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BaseScreen;
import app.core.DismissableDialog;
import app.core.FilterPickedEvent;
import app.core.CloseDialogEvent;
import org.greenrobot.eventbus.Subscribe;

public class ListDialogPresenter extends BaseScreen {

    private DismissableDialog dialog;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // Clearing the reference lets later events reach the null check in onEvent instead of a
        // closed dialog.
        dialog = null;
    }

    public void cancel() {
        // Requires attach to have run and unregisterScreen not yet; otherwise dialog is null here.
        dialog.closeDialog();
        unregisterScreen();
    }

    public void select(String item, ListDialog.ItemSelectListener listener) {
        if (listener != null) {
            listener.onItemSelected(item);
        } else {
            // The event is tagged with the dialog's type so receivers can tell which list produced
            // the pick.
            AppServices.register(new FilterPickedEvent(item, dialog.getType()));
        }
        dialog.closeDialog();
        unregisterScreen();
    }

    public void attach(DismissableDialog dialog) {
        super.registerEventBus();
        this.dialog = dialog;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseDialogEvent event) {
        // Guards against a close event that arrives after unregisterScreen has cleared the dialog.
        if (dialog != null) {
            dialog.closeDialog();
        }
    }
}
