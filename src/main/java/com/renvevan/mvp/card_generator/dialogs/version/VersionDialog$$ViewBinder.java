/*
 * Looks up each view of the version dialog by resource id, casts it to the type of the matching
 * VersionDialog field and stores it there, then wires the close button to the dialog's onCancel.
 * bind has to run after the dialog's content view is set, because findRequiredView searches source
 * for the ids. unbind sets the same eight fields back to null so the dialog stops holding its
 * views, but it leaves the close button's listener in place.
 */
package com.renvevan.mvp.card_generator.dialogs.version;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class VersionDialog$$ViewBinder<T extends VersionDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.editSearch = finder.castView((View) finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'"), R.id.edit_search, "field 'editSearch'");
        target.valueClearButton = finder.castView((View) finder.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton'"), R.id.search_panel_clear, "field 'valueClearButton'");
        target.layoutSearch = finder.castView((View) finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'"), R.id.layout_search, "field 'layoutSearch'");
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.layoutCard = finder.castView((View) finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'"), R.id.layout_card, "field 'layoutCard'");
        // divider is kept as a plain View, so it is stored without the cast used for the other
        // fields.
        target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
        ((View) finder.findRequiredView(source, R.id.button_close, "method 'onCancel'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.textTitle = null;
        target.recyclerView = null;
        target.editSearch = null;
        target.valueClearButton = null;
        target.layoutSearch = null;
        target.layoutMain = null;
        target.layoutCard = null;
        target.divider = null;
    }
}
