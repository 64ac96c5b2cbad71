/*
 * Connects FeaturesSquadsDialog to its inflated layout. bind looks up four views by id, casts each
 * one and stores it in the dialog's fields, then gives the close button a click listener that
 * calls onCancel. unbind clears those four fields.
 */
package com.renvevan.mvp.squad_battles.squad.featured;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class FeaturesSquadsDialog$$ViewBinder<T extends FeaturesSquadsDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so ButterKnife fails with the quoted description if the layout
        // lacks that id.
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
        target.layoutCard = finder.castView(view, R.id.layout_card, "field 'layoutCard'");
        view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
        // The debouncing listener filters out rapid repeat clicks before it calls onCancel.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind(final T target) {
        // Only the view fields are cleared; the listener on the close button stays attached.
        target.textTitle = null;
        target.recyclerView = null;
        target.layoutMain = null;
        target.layoutCard = null;
    }
}
