/*
 * Looks up each view that the header view holder declares by its resource id and assigns it to the
 * matching field on the target. unbind then clears those fields so the holder no longer keeps the
 * views.
 */
package com.renvevan.mvp.sbc_rating;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SbcRatingHeaderViewHolder$$ViewBinder<T extends SbcRatingHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_rating, "field 'textRating'");
    target.textRating = finder.castView(view, R.id.text_rating, "field 'textRating'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // The divider field is a plain View, so the found view is assigned directly with no cast.
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.textRating = null;
    target.divider = null;
  }
}
