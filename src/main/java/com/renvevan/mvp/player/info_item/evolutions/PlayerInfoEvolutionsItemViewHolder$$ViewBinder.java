/*
 * Binds the evolutions info item's main container and horizontal list to the holder's fields, and
 * nulls both on unbind. A missing id makes bind fail immediately.
 */
package com.renvevan.mvp.player.info_item.evolutions;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerInfoEvolutionsItemViewHolder$$ViewBinder<T extends PlayerInfoEvolutionsItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.recyclerView = null;
  }
}
