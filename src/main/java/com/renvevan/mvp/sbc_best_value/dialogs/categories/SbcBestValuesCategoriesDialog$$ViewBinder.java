/*
 * Connects the categories dialog to its layout. Each required id is looked up in the source, cast
 * to the target field's type and stored on the target. Two ids also get click handlers that call
 * back into the dialog. unbind clears the five stored view references, but the click listeners set
 * on the views stay in place.
 */
package com.renvevan.mvp.sbc_best_value.dialogs.categories;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SbcBestValuesCategoriesDialog$$ViewBinder<T extends SbcBestValuesCategoriesDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // layout_main is both a field and a click target, so it is found once and reused for both.
        // The description string names both uses and is what the lookup reports when the id is
        // missing.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap reaches onMain once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMain();
            }
        });
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.layoutPopup = finder.castView(finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'"), R.id.layout_bottom_filters, "field 'frameLayout'");
        // layout_title has no field here; only its click is bound, to onLayoutTitle.
        view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutTitle();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.recyclerView = null;
        target.textTitle = null;
        target.layoutPopup = null;
        target.frameLayout = null;
    }
}
