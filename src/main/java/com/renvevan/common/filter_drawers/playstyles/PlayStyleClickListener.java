/*
 * Adapts an ItemClickListener of play style models to the dialog's PlayStyleSelectListener,
 * forwarding each clicked model; with a null listener a click is ignored.
 */
package com.renvevan.common.filter_drawers.playstyles;

import com.renvevan.model.not_obfuscated.PlayStyleModel;

import app.core.ItemClickListener;

public class PlayStyleClickListener implements ItemClickListener<PlayStyleModel> {
    private FilterPlayStylesDialog.PlayStyleSelectListener listener;

    public PlayStyleClickListener(FilterPlayStylesDialog.PlayStyleSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(PlayStyleModel item) {
        if (listener != null) listener.onPlayStyleSelected(item);
    }
}
