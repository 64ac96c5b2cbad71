/*
 * Finds the five views of the backend asset dialog by id, casts them to the
 * VersionDialog_backendAssets field types and stores them, then wires the close button to
 * onCancel. Both dialogs share one layout, but this binder skips the main, card and divider views
 * that the version dialog's binder fills, because this dialog never colours them. unbind sets the
 * five fields back to null and leaves the close listener in place.
 */
package com.renvevan.mvp.card_generator.dialogs.version_backend_assets;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class VersionDialog_backendAssets$$ViewBinder<T extends VersionDialog_backendAssets> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.editSearch = finder.castView((View) finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'"), R.id.edit_search, "field 'editSearch'");
        target.valueClearButton = finder.castView((View) finder.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton'"), R.id.search_panel_clear, "field 'valueClearButton'");
        target.layoutSearch = finder.castView((View) finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'"), R.id.layout_search, "field 'layoutSearch'");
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
    }
}
