/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout into CheapestPlayersFragment's fields,
 * failing with the quoted field name if either id is missing. unbind nulls both fields.
 */
package com.renvevan.mvp.cheapest_by_rating.players_fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CheapestPlayersFragment$$ViewBinder<T extends CheapestPlayersFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
  }

  /**
   * Both fields are nulled. The refresh listener set by the fragment stays on the view.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
