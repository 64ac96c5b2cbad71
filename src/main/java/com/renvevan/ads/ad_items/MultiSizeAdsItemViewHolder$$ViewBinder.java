/*
 * Binds the single addaptr container of a MultiSizeAdsItemViewHolder from its layout and nulls it
 * on unbind. A missing id fails with the quoted field description.
 */
package com.renvevan.ads.ad_items;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class MultiSizeAdsItemViewHolder$$ViewBinder<T extends MultiSizeAdsItemViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'");
    target.layoutMiddelAdAddaptr = finder.castView(view, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'");
  }

  @Override public void unbind(T target) {
    target.layoutMiddelAdAddaptr = null;
  }
}
