/*
 * Connects the evolution section row's views to a PlayerEvolutionsViewHolder. bind fetches each
 * required view, casts it to its field type and stores it. The layout_all_paths container is
 * looked up only to attach a debouncing click listener that calls onAllPaths, so no field keeps
 * it. unbind nulls the eight stored fields.
 */
package com.renvevan.mvp.player.evolution;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PlayerEvolutionsViewHolder$$ViewBinder<T extends com.renvevan.mvp.player.evolution.PlayerEvolutionsViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // view is needed only for the all-paths container; the other lookups are assigned straight
        // to their fields.
        View view;
        // castView turns the found View into the field's declared type, such as ViewGroup,
        // RecyclerView or GridLayout, so a layout whose view type does not match fails here at
        // bind time.
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.recyclerHorizontal = finder.castView((View) finder.findRequiredView(source, R.id.recycler_horizontal, "field 'recyclerHorizontal'"), R.id.recycler_horizontal, "field 'recyclerHorizontal'");
        target.gridUpgrades = finder.castView((View) finder.findRequiredView(source, R.id.grid_upgrades, "field 'gridUpgrades'"), R.id.grid_upgrades, "field 'gridUpgrades'");
        // divider is a plain View and so skips the cast.
        target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.textAllPaths = finder.castView((View) finder.findRequiredView(source, R.id.text_all_paths, "field 'textAllPaths'"), R.id.text_all_paths, "field 'textAllPaths'");
        target.imageAllPaths = finder.castView((View) finder.findRequiredView(source, R.id.image_arrow_all_paths, "field 'imageAllPaths'"), R.id.image_arrow_all_paths, "field 'imageAllPaths'");
        target.textAllUpgrades = finder.castView((View) finder.findRequiredView(source, R.id.text_all_upgrades, "field 'textAllUpgrades'"), R.id.text_all_upgrades, "field 'textAllUpgrades'");
        // The description names only the method because no field holds this view.
        view = finder.findRequiredView(source, R.id.layout_all_paths, "method 'onAllPaths'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllPaths();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // There is nothing to clear for layout_all_paths because no field referenced it; its click
        // listener stays on the view.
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
