/*
 * Binds the compare screen's views to the fields of a CompareFragment and wires its click handlers
 * through ButterKnife's Finder. bind looks up each view by id in source, casts it to the field's
 * declared type and stores it on target. Views that only need a click handler are looked up but
 * not stored. unbind clears the stored fields again. The fragment calls ButterKnife.bind in
 * onCreateView, so none of these fields is usable before that call.
 */
package com.renvevan.mvp.compare;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The type parameter lets one binder serve CompareFragment and any subclass of it, because target
 * is touched only through fields and handler methods that CompareFragment declares.
 */
public class CompareFragment$$ViewBinder<T extends CompareFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every view that gets a click listener, so each
        // setOnClickListener call acts on the view looked up just above it.
        View view;
        // findRequiredView fails, quoting the description string, when the id is absent from the
        // inflated layout, and castView fails the same way when the view is not of the field's
        // type. The ids and descriptions here must stay in step with the fragment's @Bind
        // annotations.
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
        target.textScreenTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textScreenTitle'"), R.id.text_title, "field 'textScreenTitle'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
        target.layoutTabs = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_tabs, "field 'layoutTabs'"), R.id.layout_tabs, "field 'layoutTabs'");
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.scrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollview_main, "field 'scrollView'"), R.id.scrollview_main, "field 'scrollView'");
        target.recyclerTop = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_top, "field 'recyclerTop'"), R.id.recycler_top, "field 'recyclerTop'");
        target.layoutTop = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'"), R.id.layout_top, "field 'layoutTop'");
        // A view that backs both a field and a click method is looked up once. Its description
        // names both uses, so a missing view reports both.
        view = (View) finder.findRequiredView(source, R.id.text_tab_rpp, "field 'textTabRpp' and method 'onTabRpp'");
        target.textTabRpp = (TextView) finder.castView(view, R.id.text_tab_rpp, "field 'textTabRpp'");
        // DebouncingOnClickListener drops further clicks until a reset it posts to the main thread
        // has run, so a quick double tap calls onTabRpp once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTabRpp();
            }
        });
        target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        view = (View) finder.findRequiredView(source, R.id.text_save, "field 'textSave' and method 'onSave'");
        target.textSave = (TextView) finder.castView(view, R.id.text_save, "field 'textSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSave();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onBack'");
        target.imageBack = (ImageView) finder.castView(view, R.id.image_back, "field 'imageBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBack();
            }
        });
        target.layoutMiddelAdAddaptr = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'"), R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'");
        target.layoutMiddelAdAdmob = (AdView) finder.castView((View) finder.findRequiredView(source, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'"), R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
        target.layoutAds = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_ads, "field 'layoutAds'"), R.id.layout_ads, "field 'layoutAds'");
        target.scrollTabs = (HorizontalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_players, "field 'scrollTabs'"), R.id.scroll_players, "field 'scrollTabs'");
        // The remaining tab views and the folder icon are only click targets. No field holds them,
        // so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.text_tab_full_stats, "method 'onTabFullStats'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTabFullStats();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_tab_pgp, "method 'onTabPgp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTabPgp();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_tab_info, "method 'onTabInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTabInfo();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_tab_playstyles, "method 'onTabPlaystyles'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTabPlaystyles();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_tab_price, "method 'onTabPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTabPrice();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.image_folder, "method 'onLoad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLoad();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.appBarLayout = null;
        target.textScreenTitle = null;
        target.recyclerView = null;
        target.layoutTabs = null;
        target.layoutMain = null;
        target.scrollView = null;
        target.recyclerTop = null;
        target.layoutTop = null;
        target.textTabRpp = null;
        target.progressBar = null;
        target.textSave = null;
        target.imageBack = null;
        target.layoutMiddelAdAddaptr = null;
        target.layoutMiddelAdAdmob = null;
        target.layoutAds = null;
        target.scrollTabs = null;
    }
}
