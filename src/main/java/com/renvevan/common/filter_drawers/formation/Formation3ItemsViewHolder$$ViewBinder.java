/*
 * Binds the three text cells of a formation row holder by id, casting each one into its field.
 * unbind nulls the fields. It has no base binder, so nothing else is bound or cleared.
 */
package com.renvevan.common.filter_drawers.formation;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class Formation3ItemsViewHolder$$ViewBinder<T extends com.renvevan.common.filter_drawers.formation.Formation3ItemsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.textFirst = finder.castView((View) finder.findRequiredView(source, R.id.text_first, "field 'textFirst'"), R.id.text_first, "field 'textFirst'");
    target.textSecond = finder.castView((View) finder.findRequiredView(source, R.id.text_second, "field 'textSecond'"), R.id.text_second, "field 'textSecond'");
    target.textThird = finder.castView((View) finder.findRequiredView(source, R.id.text_third, "field 'textThird'"), R.id.text_third, "field 'textThird'");
  }

  /**
   * The click listeners that bind sets on these views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.textFirst = null;
    target.textSecond = null;
    target.textThird = null;
  }
}
