/*
 * Fills a SbcRatingViewHolder's layoutMain from the required R.id.layout_main view of its row,
 * failing at bind time if the row lacks it, and clears the field again on unbind.
 */
package com.renvevan.mvp.sbc_rating.tabs;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SbcRatingViewHolder$$ViewBinder<T extends SbcRatingViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
  }

  @Override public void unbind(T target) {
    target.layoutMain = null;
  }
}
