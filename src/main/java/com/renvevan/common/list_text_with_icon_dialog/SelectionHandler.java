/*
 * Turns a tapped list entry into a selection. Value-less entries are ignored. Selectable entries
 * are first marked in the dialog and then selected 150 ms later. A selection closes the dialog and
 * notifies the listener, or is posted through AppServices when no listener is set.
 */
package com.renvevan.common.list_text_with_icon_dialog;

import android.os.Handler;

import app.core.AppServices;
import app.core.CardEvent;
import app.core.CardEventWrapper;
import app.core.ItemClickListener;
import app.core.TextWithIconDialogView;

public class SelectionHandler implements ItemClickListener<CardEvent> {

    private CommonTextWithIconDialog.ItemSelectListener listener;
    private TextWithIconDialogView manager;

    public SelectionHandler(TextWithIconDialogView manager, CommonTextWithIconDialog.ItemSelectListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onItemClick(CardEvent model) {
        if (model.getValue() == null) return;
        if (manager != null && model.isSelectable()) {
            manager.markSelected(model);
            // new Handler() binds to the calling thread's looper, which is the UI thread for click
            // callbacks.
            new Handler().postDelayed(() -> selectDelayed(model), 150);
        } else {
            select(model);
        }
    }

    private void selectDelayed(CardEvent selectedItem) {
        select(selectedItem);
    }

    private void select(CardEvent selectedItem) {
        if (listener != null) {
            if (manager != null) manager.closeDialog();
            listener.onItemSelected(selectedItem);
        } else {
            AppServices.register(new CardEventWrapper(selectedItem));
        }
    }
}
