/*
 * Looks up the main layout, the tab strip and the pager of PlayerCategoriesTabsFragment in the
 * inflated view, casts each one and assigns it to its field. All three views are required, and
 * unbind clears them again.
 */
package com.renvevan.mvp.home.tabs.categories;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

public class PlayerCategoriesTabsFragment$$ViewBinder<T extends PlayerCategoriesTabsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        android.view.View view;
        view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = (View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = (TabLayout) finder.castView(view, R.id.tabs, "field 'tabs'");
        view = (View) finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = (ViewPager) finder.castView(view, R.id.pager, "field 'pager'");
    }

    /**
     * Sets all three fields back to null so the fragment no longer refers to the old views.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.tabs = null;
        target.pager = null;
    }
}
