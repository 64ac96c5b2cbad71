/*
 * Connects the fragment's four layout fields to views found by id in the given source, and clears
 * them again. bind must run before any of those fields is read, and after unbind they are all
 * null, so later code that touches them would fail.
 */
package com.renvevan.mvp.player_links.list;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerLinksListFragment$$ViewBinder<T extends PlayerLinksListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is absent, so the inflated layout
    // must contain all four ids.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
    target.textNoData = finder.castView(view, R.id.text_no_data, "field 'textNoData'");
    view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
    target.textDescription = finder.castView(view, R.id.text_description, "field 'textDescription'");
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.recyclerView = null;
    target.textNoData = null;
    target.textDescription = null;
  }
}
