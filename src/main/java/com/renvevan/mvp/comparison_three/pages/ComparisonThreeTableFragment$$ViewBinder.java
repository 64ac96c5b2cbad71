/*
 * Looks up the fragment's recycler view by id in the given source and casts it into the field;
 * unbind clears that field so the view is no longer referenced.
 */
package com.renvevan.mvp.comparison_three.pages;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ComparisonThreeTableFragment$$ViewBinder<T extends ComparisonThreeTableFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
