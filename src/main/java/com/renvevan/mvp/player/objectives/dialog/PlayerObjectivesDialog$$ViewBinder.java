/*
 * Connects the objectives dialog to its inflated layout. Each required view is looked up by id,
 * cast into its target field, and given a debounced click listener that forwards to onMain,
 * onCancel or onLayoutTitle. bind has to run before the dialog reads any of its four view fields.
 */
package com.renvevan.mvp.player.objectives.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.view.FixedHeightRecyclerView;

public class PlayerObjectivesDialog$$ViewBinder<T extends PlayerObjectivesDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // layout_main is both a field and a click target, so a single lookup feeds the cast and
        // the listener.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMain();
            }
        });
        target.layoutPopup = finder.castView(finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'"), R.id.layout_bottom_filters, "field 'frameLayout'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
        // view_close and layout_title only receive listeners; no field keeps a reference to them.
        view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutTitle();
            }
        });
    }

    /**
     * Nulls only the four fields; the click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.recyclerView = null;
    }
}
