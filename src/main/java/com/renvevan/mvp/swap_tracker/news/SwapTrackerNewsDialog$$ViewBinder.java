/*
 * Connects SwapTrackerNewsDialog's view fields to the views in its layout through ButterKnife's
 * Finder, and wires the close button to the dialog's onCancel. Every lookup is required, so bind
 * must run after the content view is set. unbind clears the same five fields so the dialog no
 * longer holds those views.
 */
package com.renvevan.mvp.swap_tracker.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SwapTrackerNewsDialog$$ViewBinder<T extends SwapTrackerNewsDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
        target.layoutCard = finder.castView(view, R.id.layout_card, "field 'layoutCard'");
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // The divider is stored as a plain View, so no cast step is needed.
        target.divider = view;
        view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
        // ButterKnife's debouncing listener ignores further clicks until the main thread posts its
        // reset, so a quick double tap does not call onCancel twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onCancel();
            }
        });
    }

    @Override public void unbind(T target) {
        target.textTitle = null;
        target.recyclerView = null;
        target.layoutMain = null;
        target.layoutCard = null;
        target.divider = null;
    }
}
