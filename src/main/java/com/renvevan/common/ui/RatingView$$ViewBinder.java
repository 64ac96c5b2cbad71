/*
 * Connects the five star image fields of a RatingView to the views with the matching ids in the
 * given source, and clears them again on unbind. For each star, findRequiredView looks up the id
 * and castView converts the result to the field's type. The quoted field name is passed so that a
 * missing or mistyped view can be reported against the right field.
 */
package com.renvevan.common.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class RatingView$$ViewBinder<T extends com.renvevan.common.ui.RatingView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_rating_1, "field 'imageRating1'");
    target.imageRating1 = finder.castView(view, R.id.image_rating_1, "field 'imageRating1'");
    view = finder.findRequiredView(source, R.id.image_rating_2, "field 'imageRating2'");
    target.imageRating2 = finder.castView(view, R.id.image_rating_2, "field 'imageRating2'");
    view = finder.findRequiredView(source, R.id.image_rating_3, "field 'imageRating3'");
    target.imageRating3 = finder.castView(view, R.id.image_rating_3, "field 'imageRating3'");
    view = finder.findRequiredView(source, R.id.image_rating_4, "field 'imageRating4'");
    target.imageRating4 = finder.castView(view, R.id.image_rating_4, "field 'imageRating4'");
    view = finder.findRequiredView(source, R.id.image_rating_5, "field 'imageRating5'");
    target.imageRating5 = finder.castView(view, R.id.image_rating_5, "field 'imageRating5'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the star fields are null, so a setRating call on an unbound view would fail on
    // the first star.
    target.imageRating1 = null;
    target.imageRating2 = null;
    target.imageRating3 = null;
    target.imageRating4 = null;
    target.imageRating5 = null;
  }
}
