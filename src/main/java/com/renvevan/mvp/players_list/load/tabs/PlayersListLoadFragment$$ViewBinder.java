/*
 * Binds the load list's four views to the fragment's fields and nulls them on unbind: the root
 * layout, the recycler, the empty-state text and the ad container. Each lookup is required, so the
 * layout must define all four ids, or binding fails and names the quoted field.
 */
package com.renvevan.mvp.players_list.load.tabs;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayersListLoadFragment$$ViewBinder<T extends PlayersListLoadFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
    target.textNoData = finder.castView(view, R.id.text_no_data, "field 'textNoData'");
    view = finder.findRequiredView(source, R.id.layout_ads, "field 'layoutAds'");
    target.layoutAds = finder.castView(view, R.id.layout_ads, "field 'layoutAds'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be released after the fragment's view is gone.
    target.layoutMain = null;
    target.recyclerView = null;
    target.textNoData = null;
    target.layoutAds = null;
  }
}
