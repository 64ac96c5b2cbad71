/*
 * Connects the views of the inflated notification-settings layout to the fields of a
 * PremiumNotificationSettingsFragment, and later clears those fields. bind looks up each view by
 * resource id in the given source, casts it to the field's declared type and stores it on the
 * target. It then attaches a click handler to the video row that forwards to target.onVideo.
 * unbind sets the same thirty-six fields back to null, so the fragment may use them only between a
 * bind and the following unbind.
 */
package com.renvevan.mvp.notifications.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * The type parameter lets this binder serve the fragment or any subclass of it. Because it writes
 * the fields directly from another class, every bound field and onVideo must stay non-private and
 * in this package.
 */
public class PremiumNotificationSettingsFragment$$ViewBinder<T extends PremiumNotificationSettingsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups are delegated to finder, which searches source, the inflated root view passed by the
   * fragment. Views are bound in the order the fields are declared in the fragment.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field in the error. Binding stops there, leaving any earlier fields already set.
    view = finder.findRequiredView(source, R.id.switch_players, "field 'switchPlayers'");
    // castView casts to the field's declared type, Switch here. A view of another type fails the
    // cast and is reported with the same field description.
    target.switchPlayers = finder.castView(view, R.id.switch_players, "field 'switchPlayers'");
    view = finder.findRequiredView(source, R.id.switch_swap, "field 'switchSwap'");
    target.switchSwap = finder.castView(view, R.id.switch_swap, "field 'switchSwap'");
    view = finder.findRequiredView(source, R.id.switch_markets, "field 'switchMarkets'");
    target.switchMarkets = finder.castView(view, R.id.switch_markets, "field 'switchMarkets'");
    view = finder.findRequiredView(source, R.id.switch_squads, "field 'switchSquads'");
    target.switchSquads = finder.castView(view, R.id.switch_squads, "field 'switchSquads'");
    view = finder.findRequiredView(source, R.id.switch_sbc, "field 'switchSbc'");
    target.switchSbc = finder.castView(view, R.id.switch_sbc, "field 'switchSbc'");
    view = finder.findRequiredView(source, R.id.switch_otw, "field 'switchOtw'");
    target.switchOtw = finder.castView(view, R.id.switch_otw, "field 'switchOtw'");
    view = finder.findRequiredView(source, R.id.switch_scream_cards, "field 'switchScreamCards'");
    target.switchScreamCards = finder.castView(view, R.id.switch_scream_cards, "field 'switchScreamCards'");
    view = finder.findRequiredView(source, R.id.switch_inform, "field 'switchInform'");
    target.switchInform = finder.castView(view, R.id.switch_inform, "field 'switchInform'");
    view = finder.findRequiredView(source, R.id.switch_all, "field 'switchAll'");
    target.switchAll = finder.castView(view, R.id.switch_all, "field 'switchAll'");
    // The fragment paints this background image with a solid colour right after binding.
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    // From here on the fields come in pairs: a row container, then the overlay image that the
    // fragment blurs from that container to hide the row.
    view = finder.findRequiredView(source, R.id.layout_all, "field 'layoutAll'");
    target.layoutAll = finder.castView(view, R.id.layout_all, "field 'layoutAll'");
    view = finder.findRequiredView(source, R.id.image_blur_all, "field 'imageBlurAll'");
    target.imageBlurAll = finder.castView(view, R.id.image_blur_all, "field 'imageBlurAll'");
    view = finder.findRequiredView(source, R.id.layout_players, "field 'layoutPlayers'");
    target.layoutPlayers = finder.castView(view, R.id.layout_players, "field 'layoutPlayers'");
    view = finder.findRequiredView(source, R.id.image_blur_players, "field 'imageBlurPlayers'");
    target.imageBlurPlayers = finder.castView(view, R.id.image_blur_players, "field 'imageBlurPlayers'");
    view = finder.findRequiredView(source, R.id.layout_swap, "field 'layoutSwap'");
    target.layoutSwap = finder.castView(view, R.id.layout_swap, "field 'layoutSwap'");
    view = finder.findRequiredView(source, R.id.image_blur_swap, "field 'imageBlurSwap'");
    target.imageBlurSwap = finder.castView(view, R.id.image_blur_swap, "field 'imageBlurSwap'");
    view = finder.findRequiredView(source, R.id.layout_markets, "field 'layoutMarkets'");
    target.layoutMarkets = finder.castView(view, R.id.layout_markets, "field 'layoutMarkets'");
    view = finder.findRequiredView(source, R.id.image_blur_markets, "field 'imageBlurMarkets'");
    target.imageBlurMarkets = finder.castView(view, R.id.image_blur_markets, "field 'imageBlurMarkets'");
    view = finder.findRequiredView(source, R.id.layout_squads, "field 'layoutSquads'");
    target.layoutSquads = finder.castView(view, R.id.layout_squads, "field 'layoutSquads'");
    view = finder.findRequiredView(source, R.id.image_blur_squads, "field 'imageBlurSquads'");
    target.imageBlurSquads = finder.castView(view, R.id.image_blur_squads, "field 'imageBlurSquads'");
    view = finder.findRequiredView(source, R.id.layout_sbc, "field 'layoutSbc'");
    target.layoutSbc = finder.castView(view, R.id.layout_sbc, "field 'layoutSbc'");
    view = finder.findRequiredView(source, R.id.image_blur_sbc, "field 'imageBlurSbc'");
    target.imageBlurSbc = finder.castView(view, R.id.image_blur_sbc, "field 'imageBlurSbc'");
    view = finder.findRequiredView(source, R.id.layout_otw, "field 'layoutOtw'");
    target.layoutOtw = finder.castView(view, R.id.layout_otw, "field 'layoutOtw'");
    view = finder.findRequiredView(source, R.id.image_blur_otw, "field 'imageBlurOtw'");
    target.imageBlurOtw = finder.castView(view, R.id.image_blur_otw, "field 'imageBlurOtw'");
    view = finder.findRequiredView(source, R.id.layout_cards, "field 'layoutCards'");
    target.layoutCards = finder.castView(view, R.id.layout_cards, "field 'layoutCards'");
    view = finder.findRequiredView(source, R.id.image_blur_cards, "field 'imageBlurCards'");
    target.imageBlurCards = finder.castView(view, R.id.image_blur_cards, "field 'imageBlurCards'");
    view = finder.findRequiredView(source, R.id.layout_inform, "field 'layoutInform'");
    target.layoutInform = finder.castView(view, R.id.layout_inform, "field 'layoutInform'");
    view = finder.findRequiredView(source, R.id.image_blur_inform, "field 'imageBlurInform'");
    target.imageBlurInform = finder.castView(view, R.id.image_blur_inform, "field 'imageBlurInform'");
    // A single overlay for the whole main layout, used by the lock panel rather than by any one
    // row.
    view = finder.findRequiredView(source, R.id.image_blur, "field 'imageBlur'");
    target.imageBlur = finder.castView(view, R.id.image_blur, "field 'imageBlur'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // The lock panel fields follow. The fragment shows or hides them depending on the notification
    // controller's state.
    view = finder.findRequiredView(source, R.id.layout_lock, "field 'layoutLock'");
    target.layoutLock = finder.castView(view, R.id.layout_lock, "field 'layoutLock'");
    view = finder.findRequiredView(source, R.id.text_lock_message, "field 'textLockMessage'");
    target.textLockMessage = finder.castView(view, R.id.text_lock_message, "field 'textLockMessage'");
    view = finder.findRequiredView(source, R.id.text_premium, "field 'textPremium'");
    target.textPremium = finder.castView(view, R.id.text_premium, "field 'textPremium'");
    view = finder.findRequiredView(source, R.id.progress_lock, "field 'progressLock'");
    target.progressLock = finder.castView(view, R.id.progress_lock, "field 'progressLock'");
    view = finder.findRequiredView(source, R.id.text_loading, "field 'textLoading'");
    target.textLoading = finder.castView(view, R.id.text_loading, "field 'textLoading'");
    // The description names both a field and a method because this one view backs the layoutVideo
    // field and also triggers onVideo.
    view = finder.findRequiredView(source, R.id.layout_video, "field 'layoutVideo' and method 'onVideo'");
    target.layoutVideo = finder.castView(view, R.id.layout_video, "field 'layoutVideo'");
    // The debouncing listener ignores a repeated click that arrives before it re-enables itself,
    // so a quick double tap yields one onVideo call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        // target is the final parameter captured by this anonymous class, so the click always
        // reaches the fragment instance that was bound.
        target.onVideo();
      }
    });
  }

  /**
   * Clears every field that bind set, in the same order. Nothing here removes the click listener
   * from the video row.
   */
  @Override
  public void unbind(T target) {
    // Once nulled, any use of these fields in the fragment throws until bind runs again on a new
    // view.
    target.switchPlayers = null;
    target.switchSwap = null;
    target.switchMarkets = null;
    target.switchSquads = null;
    target.switchSbc = null;
    target.switchOtw = null;
    target.switchScreamCards = null;
    target.switchInform = null;
    target.switchAll = null;
    target.imageBg = null;
    target.layoutAll = null;
    target.imageBlurAll = null;
    target.layoutPlayers = null;
    target.imageBlurPlayers = null;
    target.layoutSwap = null;
    target.imageBlurSwap = null;
    target.layoutMarkets = null;
    target.imageBlurMarkets = null;
    target.layoutSquads = null;
    target.imageBlurSquads = null;
    target.layoutSbc = null;
    target.imageBlurSbc = null;
    target.layoutOtw = null;
    target.imageBlurOtw = null;
    target.layoutCards = null;
    target.imageBlurCards = null;
    target.layoutInform = null;
    target.imageBlurInform = null;
    target.imageBlur = null;
    target.layoutMain = null;
    target.layoutLock = null;
    target.textLockMessage = null;
    target.textPremium = null;
    target.progressLock = null;
    target.textLoading = null;
    target.layoutVideo = null;
  }
}
