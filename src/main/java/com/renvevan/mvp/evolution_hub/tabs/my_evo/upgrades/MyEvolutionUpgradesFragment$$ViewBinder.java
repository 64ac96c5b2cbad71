/*
 * Binds the upgrades fragment's four view fields and three click handlers to views found by
 * resource id in the inflated layout. unbind clears those fields again.
 */
package com.renvevan.mvp.evolution_hub.tabs.my_evo.upgrades;

import butterknife.ButterKnife;

import com.renvevan.R;

public class MyEvolutionUpgradesFragment$$ViewBinder<T extends MyEvolutionUpgradesFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error that quotes the given description when the id is
        // missing from the layout, so every view bound here must exist in the layout.
        target.layoutMain = (android.view.ViewGroup)finder.castView((android.view.View)finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.recycler = (androidx.recyclerview.widget.RecyclerView)finder.castView((android.view.View)finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        android.view.View view;
        view = (android.view.View)finder.findRequiredView(source, R.id.text_title, "field 'textTitle' and method 'onTitle'");
        target.textTitle = (android.widget.TextView)finder.castView(view, R.id.text_title, "field 'textTitle'");
        // The debouncing listener drops rapid repeat taps, so the title tap triggers onTitle once
        // per burst.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onTitle();
            }
        });
        view = (android.view.View)finder.findRequiredView(source, R.id.text_sort_by, "field 'textSortBy' and method 'onSortBy'");
        target.textSortBy = (android.widget.TextView)finder.castView(view, R.id.text_sort_by, "field 'textSortBy'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onSortBy();
            }
        });
        // The back image is bound only for its click handler and stores no field, so unbind has
        // nothing to clear for it.
        view = (android.view.View)finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four fields are nulled; the click listeners stay attached to their views.
        target.layoutMain = null;
        target.recycler = null;
        target.textTitle = null;
        target.textSortBy = null;
    }
}
