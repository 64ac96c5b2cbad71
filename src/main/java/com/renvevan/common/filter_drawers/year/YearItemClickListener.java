/*
 * Forwards a tapped year from the grid. It first calls hideLoading on the dialog, then passes the
 * year string to the OnYearSelectedListener, skipping either step whose target is null.
 */
package com.renvevan.common.filter_drawers.year;

import app.core.ItemClickListener;

public class YearItemClickListener implements ItemClickListener<String> {

    private FilterYearDialog dialog;
    private FilterYearDialog.OnYearSelectedListener listener;

    public YearItemClickListener(FilterYearDialog dialog, FilterYearDialog.OnYearSelectedListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onItemClick(String item) {
        if (dialog != null) {
            dialog.hideLoading();
        }
        if (listener != null) {
            listener.onSelected(item);
        }
    }
}
