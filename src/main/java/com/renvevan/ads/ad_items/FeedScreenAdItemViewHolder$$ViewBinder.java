/*
 * Binds the addaptr container and the logo image of a FeedScreenAdItemViewHolder from its layout
 * and nulls both on unbind. findRequiredView fails with the quoted field description when an id is
 * missing, and castView checks each view's type.
 */
package com.renvevan.ads.ad_items;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FeedScreenAdItemViewHolder$$ViewBinder<T extends FeedScreenAdItemViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'");
    target.layoutMiddelAdAddaptr = finder.castView(view, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'");
    view = finder.findRequiredView(source, R.id.image_logo, "field 'imageLogo'");
    target.imageLogo = finder.castView(view, R.id.image_logo, "field 'imageLogo'");
  }

  @Override public void unbind(T target) {
    target.layoutMiddelAdAddaptr = null;
    target.imageLogo = null;
  }
}
