/*
 * Wires a LatestPlayersFragment's view fields and click handlers to the views of an inflated
 * hierarchy, and clears them again. bind looks up each view by resource id through the Finder,
 * casts it to the field's type and stores it on the target. The three filter layouts also get a
 * click listener that forwards to the target's onGold, onSilver or onBronze. unbind nulls the same
 * ten fields, so it belongs after bind, and the target must not use those views once it has run.
 */
package com.renvevan.mvp.latest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class LatestPlayersFragment$$ViewBinder<T extends LatestPlayersFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is missing from source, and the description string
        // names the field so that failure points at the binding; castView reports a wrong view
        // type with the same description.
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'"), R.id.swipe_refresh, "field 'swipeRefreshLayout'");
        target.imageFilterGold = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_filter_gold, "field 'imageFilterGold'"), R.id.image_filter_gold, "field 'imageFilterGold'");
        target.imageFilterSilver = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_filter_silver, "field 'imageFilterSilver'"), R.id.image_filter_silver, "field 'imageFilterSilver'");
        target.imageFilterBronze = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_filter_bronze, "field 'imageFilterBronze'"), R.id.image_filter_bronze, "field 'imageFilterBronze'");
        View view;
        // One lookup serves both the field and the click method, which is why the description
        // names both.
        view = (View) finder.findRequiredView(source, R.id.layout_filter_gold, "field 'layoutFilterGold' and method 'onGold'");
        target.layoutFilterGold = (ViewGroup) finder.castView(view, R.id.layout_filter_gold, "field 'layoutFilterGold'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not toggle the
        // filter twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onGold();
            }
        });
        View view1;
        view1 = (View) finder.findRequiredView(source, R.id.layout_filter_silver, "field 'layoutFilterSilver' and method 'onSilver'");
        target.layoutFilterSilver = (ViewGroup) finder.castView(view1, R.id.layout_filter_silver, "field 'layoutFilterSilver'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSilver();
            }
        });
        View view2;
        view2 = (View) finder.findRequiredView(source, R.id.layout_filter_bronze, "field 'layoutFilterBronze' and method 'onBronze'");
        target.layoutFilterBronze = (ViewGroup) finder.castView(view2, R.id.layout_filter_bronze, "field 'layoutFilterBronze'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBronze();
            }
        });
        // The switch only gets its field here; the fragment sets its checked-change listener
        // itself.
        target.switchTable = (SwitchCompat) finder.castView((View) finder.findRequiredView(source, R.id.switch_table, "field 'switchTable'"), R.id.switch_table, "field 'switchTable'");
    }

    @Override
    public void unbind(T target) {
        // Nulling drops the fragment's references to the old hierarchy; listeners set in bind are
        // not removed from the views.
        target.layoutMain = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.imageFilterGold = null;
        target.imageFilterSilver = null;
        target.imageFilterBronze = null;
        target.layoutFilterGold = null;
        target.layoutFilterSilver = null;
        target.layoutFilterBronze = null;
        target.switchTable = null;
    }
}
