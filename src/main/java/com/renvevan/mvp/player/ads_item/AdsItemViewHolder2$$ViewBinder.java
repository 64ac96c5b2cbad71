/*
 * Assigns AdsItemViewHolder2's fields from the views with ids layout_middle_ad_addaptr_2,
 * layout_middle_ad_admob and layout_ads_2. Each lookup is required: a missing view throws, and the
 * field name appears in the message. unbind sets all three fields back to null so the holder stops
 * pointing at the item views.
 */
package com.renvevan.mvp.player.ads_item;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class AdsItemViewHolder2$$ViewBinder<T extends AdsItemViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_middle_ad_addaptr_2, "field 'layoutMiddelAdAddaptr2'");
    target.layoutMiddelAdAddaptr2 = finder.castView(view, R.id.layout_middle_ad_addaptr_2, "field 'layoutMiddelAdAddaptr2'");
    view = finder.findRequiredView(source, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
    target.layoutMiddelAdAdmob = finder.castView(view, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
    view = finder.findRequiredView(source, R.id.layout_ads_2, "field 'layoutAds2'");
    target.layoutAds2 = finder.castView(view, R.id.layout_ads_2, "field 'layoutAds2'");
  }

  @Override
  public void unbind(T target) {
    target.layoutMiddelAdAddaptr2 = null;
    target.layoutMiddelAdAdmob = null;
    target.layoutAds2 = null;
  }
}
