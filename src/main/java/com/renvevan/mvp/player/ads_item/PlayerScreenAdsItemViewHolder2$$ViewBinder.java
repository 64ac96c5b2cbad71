/*
 * Binds PlayerScreenAdsItemViewHolder2's container and ViewGroup slot by ids ending in _2, and its
 * AdView by the shared layout_middle_ad_admob id, casting each view to its field's type. Any
 * absent id fails bind with the quoted field name. unbind nulls the three fields, while the views
 * themselves stay in the layout.
 */
package com.renvevan.mvp.player.ads_item;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerScreenAdsItemViewHolder2$$ViewBinder<T extends PlayerScreenAdsItemViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_middle_ad_addaptr_2, "field 'layoutMiddelAdAddaptr2'");
    target.layoutMiddelAdAddaptr2 = finder.castView(view, R.id.layout_middle_ad_addaptr_2, "field 'layoutMiddelAdAddaptr2'");
    view = finder.findRequiredView(source, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
    target.layoutMiddelAdAdmob = finder.castView(view, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
    view = finder.findRequiredView(source, R.id.layout_ads_2, "field 'layoutAds2'");
    target.layoutAds2 = finder.castView(view, R.id.layout_ads_2, "field 'layoutAds2'");
  }

  @Override public void unbind(T target) {
    target.layoutMiddelAdAddaptr2 = null;
    target.layoutMiddelAdAdmob = null;
    target.layoutAds2 = null;
  }
}
