/*
 * Fills ScannerPacksTabsFragment's layout, tabs, pager and divider fields from the root view. It
 * also connects three views to handlers through debouncing listeners: the back image to onBack,
 * the title text to onTitle, and the sort text to onSortBy. unbind nulls the four fields only.
 */
package com.renvevan.mvp.scanner.packs;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

public class ScannerPacksTabsFragment$$ViewBinder<T extends ScannerPacksTabsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The ViewGroup, TabLayout and ViewPager fields need castView; divider stays a plain View.
        view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = (View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = (TabLayout) finder.castView(view, R.id.tabs, "field 'tabs'");
        view = (View) finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = (ViewPager) finder.castView(view, R.id.pager, "field 'pager'");
        view = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.divider = view;
        // The handler views are looked up as required too, so the layout must contain image_back,
        // text_title and text_sort_by even though no field holds them.
        view = (View) finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_title, "method 'onTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitle();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_sort_by, "method 'onSortBy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortBy();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.tabs = null;
        target.pager = null;
        target.divider = null;
    }
}
