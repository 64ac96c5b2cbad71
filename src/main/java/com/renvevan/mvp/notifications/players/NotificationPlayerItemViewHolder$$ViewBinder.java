/*
 * Looks up each required child view of a notification row by its resource id and stores it in the
 * matching field of the view holder, then nulls those fields on unbind. bind must run before the
 * holder reads any of these fields, and after unbind every field it set is null again. The string
 * passed with each lookup names the field, so a missing or wrongly typed view fails with a message
 * that points at it.
 */
package com.renvevan.mvp.notifications.players;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class NotificationPlayerItemViewHolder$$ViewBinder<T extends NotificationPlayerItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // castView converts the found View to the field's declared type, such as ViewGroup, TextView,
    // GenerationsPitchCardView or AppCompatImageView.
    target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.textCurrentPrice = finder.castView((View) finder.findRequiredView(source, R.id.text_current_price, "field 'textCurrentPrice'"), R.id.text_current_price, "field 'textCurrentPrice'");
    target.playerCard = finder.castView((View) finder.findRequiredView(source, R.id.card, "field 'playerCard'"), R.id.card, "field 'playerCard'");
    target.textNotifyMe = finder.castView((View) finder.findRequiredView(source, R.id.text_notify_me, "field 'textNotifyMe'"), R.id.text_notify_me, "field 'textNotifyMe'");
    target.textNotificationPrice = finder.castView((View) finder.findRequiredView(source, R.id.text_notification_price, "field 'textNotificationPrice'"), R.id.text_notification_price, "field 'textNotificationPrice'");
    target.imageStatus = finder.castView((View) finder.findRequiredView(source, R.id.image_status, "field 'imageStatus'"), R.id.image_status, "field 'imageStatus'");
    target.imageEditPlayer = finder.castView((View) finder.findRequiredView(source, R.id.image_edit_player, "field 'imageEditPlayer'"), R.id.image_edit_player, "field 'imageEditPlayer'");
    // divider is declared as a plain View, so the found view is assigned directly without
    // castView.
    target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the holder's references to the row's views.
    target.layoutMain = null;
    target.textCurrentPrice = null;
    target.playerCard = null;
    target.textNotifyMe = null;
    target.textNotificationPrice = null;
    target.imageStatus = null;
    target.imageEditPlayer = null;
    target.divider = null;
  }
}
