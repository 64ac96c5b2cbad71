/*
 * Binds the holder's layoutMain container from its item view and nulls it on unbind; the holder
 * looks up its nine text views inside that container.
 */
package com.renvevan.mvp.sbc_rating;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SbcRatingViewHolder$$ViewBinder<T extends com.renvevan.mvp.sbc_rating.SbcRatingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
  }
}
