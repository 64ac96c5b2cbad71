/*
 * Turns an item click into a version selection: it dismisses the dialog, then passes the clicked
 * item to the callback.
 */
package com.renvevan.mvp.generations_builder.custom_player_dialog.cusom_version_dialog;

import android.app.Dialog;

import app.core.Countable;
import app.core.ItemClickListener;

public class SelectionForwarder implements ItemClickListener<Countable> {
    private Dialog dialog;
    private CustomVersionDialog.VersionSelectListener callback;

    public SelectionForwarder(Dialog dialog, CustomVersionDialog.VersionSelectListener listener) {
        this.dialog = dialog;
        this.callback = listener;
    }

    @Override
    public void onItemClick(Countable obj) {
        // Each reference is null-checked on its own, so a missing dialog does not stop the
        // callback from running.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (callback != null) {
            callback.onSelected(obj);
        }
    }
}
