/*
 * Connects a nation dialog's layout to the dialog: it finds each view by id, casts it to the
 * matching field's type and stores it in that field, and routes taps on two buttons to dialog
 * methods. `findRequiredView` fails the bind when an id is absent from the layout, and the
 * description string names what was being bound. `unbind` later clears the stored view fields.
 */
package com.renvevan.mvp.cheapest_by_rating.dialogs.nation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class NationDialog$$ViewBinder<T extends com.renvevan.mvp.cheapest_by_rating.dialogs.nation.NationDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
        target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
        // A single lookup serves both the `valueClearButton` field and the `onClear` click
        // binding, so the description names both.
        view = finder.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton' and method 'onClear'");
        target.valueClearButton = finder.castView(view, R.id.search_panel_clear, "field 'valueClearButton'");
        // `DebouncingOnClickListener` drops repeat clicks that arrive before the previous click
        // has been handled, so a fast double tap calls `onClear` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClear();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
        target.layoutCard = finder.castView(view, R.id.layout_card, "field 'layoutCard'");
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // No `castView` is needed because the `divider` field is declared as a plain `View`.
        target.divider = view;
        // The close button is bound only for its click, so no field receives it and `unbind` has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
    }

    /**
     * Clears the seven fields that `bind` filled; the click listeners remain on the views.
     */
    @Override
    public void unbind(T target) {
        target.textTitle = null;
        target.recyclerView = null;
        target.editSearch = null;
        target.valueClearButton = null;
        target.layoutMain = null;
        target.layoutCard = null;
        target.divider = null;
    }
}
