/*
 * Binds the _1 addaptr container id into the layoutMiddelAdAddaptr field of a
 * MultiSizeAdsItemViewHolder1 and nulls it on unbind. A missing id fails with the quoted field
 * description.
 */
package com.renvevan.ads.ad_items;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class MultiSizeAdsItemViewHolder1$$ViewBinder<T extends MultiSizeAdsItemViewHolder1> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_middle_ad_addaptr_1, "field 'layoutMiddelAdAddaptr'");
    target.layoutMiddelAdAddaptr = finder.castView(view, R.id.layout_middle_ad_addaptr_1, "field 'layoutMiddelAdAddaptr'");
  }

  @Override public void unbind(T target) {
    target.layoutMiddelAdAddaptr = null;
  }
}
