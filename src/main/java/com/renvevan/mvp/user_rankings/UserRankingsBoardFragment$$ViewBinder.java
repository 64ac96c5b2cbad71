/*
 * Binds the four views of the rankings board layout into the fragment's fields by id. The lookup
 * fails with a message naming the field if a view is missing, and unbind sets all four fields back
 * to null.
 */
package com.renvevan.mvp.user_rankings;

import butterknife.ButterKnife;

import com.renvevan.R;

public class UserRankingsBoardFragment$$ViewBinder<T extends UserRankingsBoardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'"), R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    target.recycler = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
    target.textNoData = finder.castView(finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'"), R.id.text_no_data, "field 'textNoData'");
  }

  /**
   * UserRankingsBoardFragment.onDestroyView nulls these same fields itself as well.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.swipeRefreshLayout = null;
    target.recycler = null;
    target.textNoData = null;
  }
}
