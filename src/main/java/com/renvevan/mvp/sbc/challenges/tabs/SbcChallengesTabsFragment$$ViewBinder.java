/*
 * Butter Knife view binder that finds five views by ID in the inflated layout, casts them to the
 * field types and stores them in the fragment's package-private fields. unbind clears the same
 * fields so the fragment stops holding the views.
 */
package com.renvevan.mvp.sbc.challenges.tabs;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SbcChallengesTabsFragment$$ViewBinder<T extends SbcChallengesTabsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the ID is absent, so a layout
    // missing any of these views breaks binding.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'tabsPager'");
    target.tabsPager = finder.castView(view, R.id.pager_tabs, "field 'tabsPager'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
    target.viewToolbarSpace = view;
  }

  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.tabs = null;
    target.tabsPager = null;
    target.appBarLayout = null;
    target.viewToolbarSpace = null;
  }
}
