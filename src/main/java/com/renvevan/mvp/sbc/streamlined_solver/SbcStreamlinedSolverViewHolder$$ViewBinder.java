/*
 * Connects the eight view fields of a solver list row to views found by id inside the row, and
 * sets them back to null on unbind. Each lookup fails with an error naming the field if the id is
 * missing or the view has the wrong type. No click listeners are set here; the row holder wires
 * its completed toggle itself on every bind.
 */
package com.renvevan.mvp.sbc.streamlined_solver;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SbcStreamlinedSolverViewHolder$$ViewBinder<T extends com.renvevan.mvp.sbc.streamlined_solver.SbcStreamlinedSolverViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_quantity, "field 'textQuantity'");
    target.textQuantity = finder.castView(view, R.id.text_quantity, "field 'textQuantity'");
    view = finder.findRequiredView(source, R.id.image_card, "field 'imageCard'");
    target.imageCard = finder.castView(view, R.id.image_card, "field 'imageCard'");
    view = finder.findRequiredView(source, R.id.text_rating, "field 'textRating'");
    target.textRating = finder.castView(view, R.id.text_rating, "field 'textRating'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.text_item_score, "field 'textItemScore'");
    target.textItemScore = finder.castView(view, R.id.text_item_score, "field 'textItemScore'");
    view = finder.findRequiredView(source, R.id.image_item_score, "field 'imageItemScore'");
    target.imageItemScore = finder.castView(view, R.id.image_item_score, "field 'imageItemScore'");
    view = finder.findRequiredView(source, R.id.image_completed, "field 'imageCompleted'");
    target.imageCompleted = finder.castView(view, R.id.image_completed, "field 'imageCompleted'");
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared; listeners set by the holder stay on their views.
    target.layoutMain = null;
    target.textQuantity = null;
    target.imageCard = null;
    target.textRating = null;
    target.textPrice = null;
    target.textItemScore = null;
    target.imageItemScore = null;
    target.imageCompleted = null;
  }
}
