/*
 * Binds the two FrameLayouts that hold the search and watched child screens into the fragment's
 * fields, and unbind clears them. findRequiredView makes bind fail if either container id is
 * missing.
 */
package com.renvevan.mvp.search_and_filters.search;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SearchAndFiltersSearchFragment$$ViewBinder<T extends SearchAndFiltersSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.containerSearch = finder.castView((View) finder.findRequiredView(source, R.id.search_container, "field 'containerSearch'"), R.id.search_container, "field 'containerSearch'");
    target.containerWatched = finder.castView((View) finder.findRequiredView(source, R.id.watched_container, "field 'containerWatched'"), R.id.watched_container, "field 'containerWatched'");
  }

  @Override
  public void unbind(T target) {
    // Clears both container fields, so the fragment keeps no view references after its view is
    // destroyed.
    target.containerSearch = null;
    target.containerWatched = null;
  }
}
