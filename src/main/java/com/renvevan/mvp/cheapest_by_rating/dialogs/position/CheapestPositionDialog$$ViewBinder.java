/*
 * Connects a position dialog's layout to the dialog: it finds and casts the title, list, search
 * field, clear button and search panel into fields, and routes taps on the close button to
 * `onCancel`. `unbind` clears those fields afterwards.
 */
package com.renvevan.mvp.cheapest_by_rating.dialogs.position;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CheapestPositionDialog$$ViewBinder<T extends CheapestPositionDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
        target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
        // Only the field is bound here, so taps on the clear button reach no method in this
        // dialog.
        view = finder.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton'");
        target.valueClearButton = finder.castView(view, R.id.search_panel_clear, "field 'valueClearButton'");
        view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
        target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
        view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
        // The debouncing listener drops repeat clicks that arrive before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
    }

    /**
     * Clears the five view fields that `bind` filled; the close button's listener stays on its
     * view.
     */
    @Override
    public void unbind(T target) {
        target.textTitle = null;
        target.recyclerView = null;
        target.editSearch = null;
        target.valueClearButton = null;
        target.layoutSearch = null;
    }
}
