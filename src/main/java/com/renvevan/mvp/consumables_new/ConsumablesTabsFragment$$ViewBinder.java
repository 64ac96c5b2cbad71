/*
 * Binds the consumables tab screen's six views to the fragment's fields by id, checking that each
 * is present and casting it to the field type, and nulls them all again in unbind.
 */
package com.renvevan.mvp.consumables_new;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ConsumablesTabsFragment$$ViewBinder<T extends com.renvevan.mvp.consumables_new.ConsumablesTabsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id, and the description string names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'tabsPager'");
    target.tabsPager = finder.castView(view, R.id.pager_tabs, "field 'tabsPager'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'");
    target.textScreenTitle = finder.castView(view, R.id.text_screen_title, "field 'textScreenTitle'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
    // No cast is needed here because the target field is a plain View.
    target.viewToolbarSpace = view;
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.tabsPager = null;
    target.layoutMain = null;
    target.textScreenTitle = null;
    target.appBarLayout = null;
    target.viewToolbarSpace = null;
  }
}
