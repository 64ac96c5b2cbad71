/*
 * Binds the four view fields of an EvolutionHubTabsFragment to views found by id in the given
 * source, and clears them on unbind.
 */
package com.renvevan.mvp.evolution_hub;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

public class EvolutionHubTabsFragment$$ViewBinder<T extends EvolutionHubTabsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails with the quoted field name if the id is absent, so every one of these
        // four views must exist in the inflated layout.
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = (TabLayout) finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = (ViewPager) finder.castView(view, R.id.pager, "field 'pager'");
        // The divider field is a plain View, so it is stored without a cast.
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.divider = view;
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the references set in bind, so code running after unbind sees
        // null rather than a detached view.
        target.layoutMain = null;
        target.tabs = null;
        target.pager = null;
        target.divider = null;
    }
}
