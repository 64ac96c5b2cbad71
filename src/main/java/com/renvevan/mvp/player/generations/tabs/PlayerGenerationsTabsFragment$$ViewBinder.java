/*
 * Finds the tab strip, the pager and the root layout of the generations tabs screen by resource
 * id, casts each one and assigns it to the fragment; unbind sets all three fields back to null.
 */
package com.renvevan.mvp.player.generations.tabs;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

public class PlayerGenerationsTabsFragment$$ViewBinder<T extends PlayerGenerationsTabsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // All three lookups are required, so a layout that lacks any of these ids fails at bind
        // time, and the quoted field name appears in the message.
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'"), R.id.tabs, "field 'tabLayout'");
        target.tabsPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.pager_tabs, "field 'tabsPager'"), R.id.pager_tabs, "field 'tabsPager'");
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    }

    @Override
    public void unbind(T target) {
        target.tabLayout = null;
        target.tabsPager = null;
        target.layoutMain = null;
    }
}
