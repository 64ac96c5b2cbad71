/*
 * Connects a ClubImportTabsFragment to the views of its layout by id. bind looks up each required
 * view in source, casts it to the field's type and stores it on the target, then hooks two click
 * handlers. unbind clears the same six fields so the fragment drops its view references. Every
 * lookup is required, so a layout that lacks one of these ids, or has a view of the wrong type,
 * fails inside bind instead of leaving a field null.
 */
package com.renvevan.mvp.club_import;

import butterknife.ButterKnife;

public class ClubImportTabsFragment$$ViewBinder<T extends com.renvevan.mvp.club_import.ClubImportTabsFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = (android.view.ViewGroup) finder.castView((android.view.View) finder.findRequiredView(source, com.renvevan.R.id.layout_main, "field 'layoutMain'"), com.renvevan.R.id.layout_main, "field 'layoutMain'");
        target.tabs = (com.google.android.material.tabs.TabLayout) finder.castView((android.view.View) finder.findRequiredView(source, com.renvevan.R.id.tabs, "field 'tabs'"), com.renvevan.R.id.tabs, "field 'tabs'");
        target.pager = (androidx.viewpager2.widget.ViewPager2) finder.castView((android.view.View) finder.findRequiredView(source, com.renvevan.R.id.pager, "field 'pager'"), com.renvevan.R.id.pager, "field 'pager'");
        target.divider = (android.view.View) finder.findRequiredView(source, com.renvevan.R.id.divider, "field 'divider'");
        target.textTitle = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, com.renvevan.R.id.text_title, "field 'textTitle'"), com.renvevan.R.id.text_title, "field 'textTitle'");
        android.view.View view;
        // image_update is both a field and a click target. The view is fetched once and used for
        // both, and the description names both uses for any error message.
        view = (android.view.View) finder.findRequiredView(source, com.renvevan.R.id.image_update, "field 'imageUpdate' and method 'onUpdate'");
        target.imageUpdate = (android.widget.ImageView) finder.castView(view, com.renvevan.R.id.image_update, "field 'imageUpdate'");
        // Debounced, so a rapid second tap does not call onUpdate again. The fragment's onResult
        // later replaces this listener on the same view or clears it.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onUpdate();
            }
        });
        // image_back is bound only for its click, so no field is set for it and unbind has nothing
        // to clear.
        view = (android.view.View) finder.findRequiredView(source, com.renvevan.R.id.image_back, "method 'onBack'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.tabs = null;
        target.pager = null;
        target.divider = null;
        target.textTitle = null;
        target.imageUpdate = null;
    }
}
