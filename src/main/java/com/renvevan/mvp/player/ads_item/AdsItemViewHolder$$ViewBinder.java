/*
 * Binds the three ad views of AdsItemViewHolder from the item view by id: the container, a plain
 * ViewGroup slot and an AdView slot, each cast to the field's type. A missing id or a view of the
 * wrong type fails bind with the quoted field name, and unbind nulls all three fields so the
 * holder stops referencing the views.
 */
package com.renvevan.mvp.player.ads_item;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class AdsItemViewHolder$$ViewBinder<T extends AdsItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'");
    target.layoutMiddelAdAddaptr = finder.castView(view, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'");
    view = finder.findRequiredView(source, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
    target.layoutMiddelAdAdmob = finder.castView(view, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
    view = finder.findRequiredView(source, R.id.layout_ads, "field 'layoutAds'");
    target.layoutAds = finder.castView(view, R.id.layout_ads, "field 'layoutAds'");
  }

  @Override public void unbind(T target) {
    target.layoutMiddelAdAddaptr = null;
    target.layoutMiddelAdAdmob = null;
    target.layoutAds = null;
  }
}
