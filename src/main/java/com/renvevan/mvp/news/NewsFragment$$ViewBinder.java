/*
 * Looks up the fragment's four views by id in the given source and stores them in the target's
 * fields, then clears those fields on unbind so the fragment keeps no views after its view is
 * gone. Each lookup is required, so a missing id or a wrong view type fails the bind.
 */
package com.renvevan.mvp.news;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.appBarLayout = finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
    target.tabs = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
    target.pager = finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'pager'"), R.id.pager, "field 'pager'");
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.appBarLayout = null;
    target.tabs = null;
    target.pager = null;
  }
}
