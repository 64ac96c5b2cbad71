/*
 * Connects the holder's view fields to the views in its item layout and sends taps on the
 * all-paths row to onAllPaths. unbind clears those fields again.
 */
package com.renvevan.mvp.player.comments.evolution;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PlayerEvolutionsViewHolder$$ViewBinder<T extends PlayerEvolutionsViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, which fails with the quoted field description when the id
     * is absent from source. castView then checks that the found view matches the field's type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.textTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.recyclerHorizontal = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_horizontal, "field 'recyclerHorizontal'"), R.id.recycler_horizontal, "field 'recyclerHorizontal'");
        target.gridUpgrades = (GridLayout) finder.castView((View) finder.findRequiredView(source, R.id.grid_upgrades, "field 'gridUpgrades'"), R.id.grid_upgrades, "field 'gridUpgrades'");
        // No cast step is needed here because the divider field is declared as a plain View.
        target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.textAllPaths = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_all_paths, "field 'textAllPaths'"), R.id.text_all_paths, "field 'textAllPaths'");
        target.imageAllPaths = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_arrow_all_paths, "field 'imageAllPaths'"), R.id.image_arrow_all_paths, "field 'imageAllPaths'");
        target.textAllUpgrades = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_all_upgrades, "field 'textAllUpgrades'"), R.id.text_all_upgrades, "field 'textAllUpgrades'");
        ((View) finder.findRequiredView(source, R.id.layout_all_paths, "method 'onAllPaths'")).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener ignores clicks that arrive right after one it has just
            // handled, so a rapid double tap opens the paths screen once.
            @Override
            public void doClick(View view) {
                target.onAllPaths();
            }
        });
    }

    /**
     * Sets every bound field back to null so the holder stops referencing the views of the layout
     * it was bound to.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.textTitle = null;
        target.recyclerHorizontal = null;
        target.gridUpgrades = null;
        target.divider = null;
        target.textAllPaths = null;
        target.imageAllPaths = null;
        target.textAllUpgrades = null;
    }
}
