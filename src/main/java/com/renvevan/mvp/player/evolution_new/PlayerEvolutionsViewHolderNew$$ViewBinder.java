/*
 * Wires an evolution row's views to the holder's fields and hooks the all-paths container click to
 * onAllPaths. unbind clears the seven view fields, but the click listener stays on its view.
 */
package com.renvevan.mvp.player.evolution_new;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PlayerEvolutionsViewHolderNew$$ViewBinder<T extends PlayerEvolutionsViewHolderNew> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.recycler_horizontal, "field 'recyclerHorizontal'");
        target.recyclerHorizontal = finder.castView(view, R.id.recycler_horizontal, "field 'recyclerHorizontal'");
        view = finder.findRequiredView(source, R.id.layout_updated, "field 'layoutUpdates'");
        target.layoutUpdates = finder.castView(view, R.id.layout_updated, "field 'layoutUpdates'");
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // The divider field is a plain View, so no cast is needed.
        target.divider = view;
        view = finder.findRequiredView(source, R.id.text_all_paths, "field 'textAllPaths'");
        target.textAllPaths = finder.castView(view, R.id.text_all_paths, "field 'textAllPaths'");
        view = finder.findRequiredView(source, R.id.image_arrow_all_paths, "field 'imageAllPaths'");
        target.imageAllPaths = finder.castView(view, R.id.image_arrow_all_paths, "field 'imageAllPaths'");
        // The listener goes on layout_all_paths, the container view, rather than on the text or
        // arrow fields bound above.
        view = finder.findRequiredView(source, R.id.layout_all_paths, "method 'onAllPaths'");
        // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
        // opens the paths screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onAllPaths();
            }
        });
    }

    @Override public void unbind(T target) {
        target.layoutMain = null;
        target.textTitle = null;
        target.recyclerHorizontal = null;
        target.layoutUpdates = null;
        target.divider = null;
        target.textAllPaths = null;
        target.imageAllPaths = null;
    }
}
