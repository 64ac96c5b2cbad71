/*
 * Binds the evolutions screen's main container and its list view to the fragment's fields, and
 * clears both on unbind. Each lookup is required, so a layout without either id fails at bind
 * time.
 */
package com.renvevan.mvp.player.evolutions;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerEvolutionsFragment$$ViewBinder<T extends PlayerEvolutionsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.recycler = null;
  }
}
