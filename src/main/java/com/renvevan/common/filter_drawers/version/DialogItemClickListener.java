/*
 * Forwards each clicked PlayerItem from the adapter's click callback to a
 * FilterVersionDialog.VersionClickListener. A null listener turns clicks into no-ops.
 */
package com.renvevan.common.filter_drawers.version;

import app.core.ItemClickListener;
import app.core.PlayerItem;

public class DialogItemClickListener implements ItemClickListener<PlayerItem> {

    private FilterVersionDialog.VersionClickListener listener;

    public DialogItemClickListener(FilterVersionDialog.VersionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(PlayerItem i) {
        if (listener != null) {
            listener.onItemClicked(i);
        }
    }
}
