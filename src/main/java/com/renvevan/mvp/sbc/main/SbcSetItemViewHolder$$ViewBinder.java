/*
 * Connects an SbcSetItemViewHolder to the views of its inflated item layout. bind looks up each
 * view by resource id, casts it to the type of the matching holder field and stores it there. It
 * also attaches debounced click listeners that forward to the holder's onResetCompleted,
 * onFavorite, onVoteUp and onVoteDown, and reads one dimension into defaultTopPadding; unbind
 * later clears the view fields. The holder's constructor triggers bind through ButterKnife.bind,
 * so all of these fields are filled before any of the holder's own bind code runs.
 */
package com.renvevan.mvp.sbc.main;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * The binder writes the holder's fields and calls its click methods directly from a separate
 * class, so those holder members must stay non-private and both classes must stay in the same
 * package.
 */
public class SbcSetItemViewHolder$$ViewBinder<T extends SbcSetItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, which throws with the quoted description when the
   * id is absent from source, so a layout missing any of these ids fails at holder construction
   * instead of leaving a null field. The single local view is reused for each lookup, and each
   * click listener is attached to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sbc_set_item_root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.sbc_set_item_root_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    view = finder.findRequiredView(source, R.id.sbc_set_icon_image_view, "field 'iconImageView'");
    target.iconImageView = finder.castView(view, R.id.sbc_set_icon_image_view, "field 'iconImageView'");
    view = finder.findRequiredView(source, R.id.sbc_set_name_text_view, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.sbc_set_name_text_view, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.sbc_set_description_text_view, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.sbc_set_description_text_view, "field 'descriptionTextView'");
    view = finder.findRequiredView(source, R.id.sbc_set_rewards_container, "field 'rewardsLayout'");
    target.rewardsLayout = finder.castView(view, R.id.sbc_set_rewards_container, "field 'rewardsLayout'");
    view = finder.findRequiredView(source, R.id.sbc_set_price_value, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.sbc_set_price_value, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.sbc_set_expired_text_view, "field 'expiredTextView'");
    target.expiredTextView = finder.castView(view, R.id.sbc_set_expired_text_view, "field 'expiredTextView'");
    view = finder.findRequiredView(source, R.id.text_completed, "field 'textCompleted'");
    target.textCompleted = finder.castView(view, R.id.text_completed, "field 'textCompleted'");
    // layout_completed is both a field and a click target, hence the combined description; the
    // listener is set on the uncast view, which is the same object stored in layoutCompleted.
    view = finder.findRequiredView(source, R.id.layout_completed, "field 'layoutCompleted' and method 'onResetCompleted'");
    target.layoutCompleted = finder.castView(view, R.id.layout_completed, "field 'layoutCompleted'");
    // DebouncingOnClickListener suppresses a second click that arrives right after the first, so a
    // quick double tap forwards to onResetCompleted only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onResetCompleted();
      }
    });
    // Same pattern as layout_completed: one lookup fills imageFavorite and wires the click to
    // onFavorite.
    view = finder.findRequiredView(source, R.id.image_favorite, "field 'imageFavorite' and method 'onFavorite'");
    target.imageFavorite = finder.castView(view, R.id.image_favorite, "field 'imageFavorite'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onFavorite();
      }
    });
    view = finder.findRequiredView(source, R.id.card, "field 'card'");
    target.card = finder.castView(view, R.id.card, "field 'card'");
    view = finder.findRequiredView(source, R.id.layout_clickable, "field 'layoutClickable'");
    target.layoutClickable = finder.castView(view, R.id.layout_clickable, "field 'layoutClickable'");
    view = finder.findRequiredView(source, R.id.text_likes_count, "field 'textVoteUp'");
    target.textVoteUp = finder.castView(view, R.id.text_likes_count, "field 'textVoteUp'");
    view = finder.findRequiredView(source, R.id.text_dislikes_count, "field 'textVoteDown'");
    target.textVoteDown = finder.castView(view, R.id.text_dislikes_count, "field 'textVoteDown'");
    view = finder.findRequiredView(source, R.id.text_votes, "field 'textVotes'");
    target.textVotes = finder.castView(view, R.id.text_votes, "field 'textVotes'");
    view = finder.findRequiredView(source, R.id.text_repeatable, "field 'textRepeatable'");
    target.textRepeatable = finder.castView(view, R.id.text_repeatable, "field 'textRepeatable'");
    view = finder.findRequiredView(source, R.id.text_refresh_time, "field 'textRefreshTime'");
    target.textRefreshTime = finder.castView(view, R.id.text_refresh_time, "field 'textRefreshTime'");
    view = finder.findRequiredView(source, R.id.image_reset_completed, "field 'imageResetCompleted'");
    target.imageResetCompleted = finder.castView(view, R.id.image_reset_completed, "field 'imageResetCompleted'");
    view = finder.findRequiredView(source, R.id.text_price_title, "field 'textPriceTitle'");
    target.textPriceTitle = finder.castView(view, R.id.text_price_title, "field 'textPriceTitle'");
    view = finder.findRequiredView(source, R.id.text_completed_title, "field 'textCompletedTitle'");
    target.textCompletedTitle = finder.castView(view, R.id.text_completed_title, "field 'textCompletedTitle'");
    // frame, viewMarginTop and viewRefreshTimeSpace are declared as plain View in the holder, so
    // they are stored without castView.
    view = finder.findRequiredView(source, R.id.frame, "field 'frame'");
    target.frame = view;
    view = finder.findRequiredView(source, R.id.view_margin_top, "field 'viewMarginTop'");
    target.viewMarginTop = view;
    view = finder.findRequiredView(source, R.id.layout_image_rewards, "field 'layoutImageRewards'");
    target.layoutImageRewards = finder.castView(view, R.id.layout_image_rewards, "field 'layoutImageRewards'");
    view = finder.findRequiredView(source, R.id.image_alert_for_notifications, "field 'imageAlertFotNotifications'");
    target.imageAlertFotNotifications = finder.castView(view, R.id.image_alert_for_notifications, "field 'imageAlertFotNotifications'");
    view = finder.findRequiredView(source, R.id.layout_alert, "field 'layoutAlert'");
    target.layoutAlert = finder.castView(view, R.id.layout_alert, "field 'layoutAlert'");
    view = finder.findRequiredView(source, R.id.image_repeatable, "field 'imageRepeatable'");
    target.imageRepeatable = finder.castView(view, R.id.image_repeatable, "field 'imageRepeatable'");
    view = finder.findRequiredView(source, R.id.layout_refresh_time, "field 'layoutRefreshTime'");
    target.layoutRefreshTime = finder.castView(view, R.id.layout_refresh_time, "field 'layoutRefreshTime'");
    view = finder.findRequiredView(source, R.id.view_refresh_time_space, "field 'viewRefreshTimeSpace'");
    target.viewRefreshTimeSpace = view;
    view = finder.findRequiredView(source, R.id.text_item_score, "field 'textItemScore'");
    target.textItemScore = finder.castView(view, R.id.text_item_score, "field 'textItemScore'");
    view = finder.findRequiredView(source, R.id.image_item_score, "field 'imageItemScore'");
    target.imageItemScore = finder.castView(view, R.id.image_item_score, "field 'imageItemScore'");
    view = finder.findRequiredView(source, R.id.layout_item_score, "field 'layoutItemScore'");
    target.layoutItemScore = finder.castView(view, R.id.layout_item_score, "field 'layoutItemScore'");
    // layout_likes and layout_dislikes have no holder field; they are looked up only to attach the
    // vote listeners, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_likes, "method 'onVoteUp'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onVoteUp();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_dislikes, "method 'onVoteDown'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onVoteDown();
      }
    });
    // The context comes from source through the finder, so the pixel size is converted with that
    // context's display metrics, and defaultTopPadding is assigned once per bind call.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.defaultTopPadding = res.getDimensionPixelSize(R.dimen.Android_Design_rhythmSixth);
  }

  /**
   * Clears exactly the view fields assigned in bind; defaultTopPadding and the click listeners
   * already attached to the views are left as they are.
   */
  @Override public void unbind(T target) {
    target.rootLayout = null;
    target.imageBg = null;
    target.iconImageView = null;
    target.nameTextView = null;
    target.descriptionTextView = null;
    target.rewardsLayout = null;
    target.priceTextView = null;
    target.expiredTextView = null;
    target.textCompleted = null;
    target.layoutCompleted = null;
    target.imageFavorite = null;
    target.card = null;
    target.layoutClickable = null;
    target.textVoteUp = null;
    target.textVoteDown = null;
    target.textVotes = null;
    target.textRepeatable = null;
    target.textRefreshTime = null;
    target.imageResetCompleted = null;
    target.textPriceTitle = null;
    target.textCompletedTitle = null;
    target.frame = null;
    target.viewMarginTop = null;
    target.layoutImageRewards = null;
    target.imageAlertFotNotifications = null;
    target.layoutAlert = null;
    target.imageRepeatable = null;
    target.layoutRefreshTime = null;
    target.viewRefreshTimeSpace = null;
    target.textItemScore = null;
    target.imageItemScore = null;
    target.layoutItemScore = null;
  }
}
