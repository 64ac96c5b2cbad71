/*
 * Wires the views of a market-notification list row to the holder's fields by looking each one up
 * by resource id in the given source, and clears them again in unbind. The holder must not touch
 * any field before bind has run. findRequiredView is ButterKnife's required lookup, so a layout
 * lacking one of these ids fails at bind time instead of leaving a null field. castView likewise
 * fails when the found view is not of the field's declared type.
 */
package com.renvevan.mvp.notifications.market;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class NotificationMarketItemViewHolder$$ViewBinder<T extends NotificationMarketItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // layoutMain and divider are plain View fields, so they take the found view without a cast;
    // the other seven go through castView to their declared types.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = view;
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.image_card, "field 'imageCard'");
    target.imageCard = finder.castView(view, R.id.image_card, "field 'imageCard'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_current, "field 'textCurrent'");
    target.textCurrent = finder.castView(view, R.id.text_current, "field 'textCurrent'");
    view = finder.findRequiredView(source, R.id.image_status, "field 'imageStatus'");
    target.imageStatus = finder.castView(view, R.id.image_status, "field 'imageStatus'");
    view = finder.findRequiredView(source, R.id.text_notify_me, "field 'textNotifyMe'");
    target.textNotifyMe = finder.castView(view, R.id.text_notify_me, "field 'textNotifyMe'");
    view = finder.findRequiredView(source, R.id.text_target_value, "field 'textTargetValue'");
    target.textTargetValue = finder.castView(view, R.id.text_target_value, "field 'textTargetValue'");
    view = finder.findRequiredView(source, R.id.image_edit_market, "field 'imageEditMarket'");
    target.imageEditMarket = finder.castView(view, R.id.image_edit_market, "field 'imageEditMarket'");
  }

  /**
   * Drops all nine references set in bind, so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.divider = null;
    target.imageCard = null;
    target.textName = null;
    target.textCurrent = null;
    target.imageStatus = null;
    target.textNotifyMe = null;
    target.textTargetValue = null;
    target.imageEditMarket = null;
  }
}
