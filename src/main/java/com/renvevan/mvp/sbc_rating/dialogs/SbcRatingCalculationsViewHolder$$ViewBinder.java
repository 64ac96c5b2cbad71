/*
 * Assigns the rating, quantity, minus, plus and remove views of a calculator row to their fields
 * by resource id, and nulls all five fields again on unbind.
 */
package com.renvevan.mvp.sbc_rating.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SbcRatingCalculationsViewHolder$$ViewBinder<T extends SbcRatingCalculationsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the field in the given text if the row
    // layout lacks that id.
    view = finder.findRequiredView(source, R.id.text_rating, "field 'textRating'");
    target.textRating = finder.castView(view, R.id.text_rating, "field 'textRating'");
    view = finder.findRequiredView(source, R.id.text_quantity, "field 'textQuantity'");
    target.textQuantity = finder.castView(view, R.id.text_quantity, "field 'textQuantity'");
    view = finder.findRequiredView(source, R.id.image_minus, "field 'imageMinus'");
    target.imageMinus = finder.castView(view, R.id.image_minus, "field 'imageMinus'");
    view = finder.findRequiredView(source, R.id.image_plus, "field 'imagePlus'");
    target.imagePlus = finder.castView(view, R.id.image_plus, "field 'imagePlus'");
    view = finder.findRequiredView(source, R.id.image_remove, "field 'imageRemove'");
    target.imageRemove = finder.castView(view, R.id.image_remove, "field 'imageRemove'");
  }

  /**
   * Nulls every field bind assigned, so the holder no longer points at the row's views.
   */
  @Override
  public void unbind(T target) {
    target.textRating = null;
    target.textQuantity = null;
    target.imageMinus = null;
    target.imagePlus = null;
    target.imageRemove = null;
  }
}
