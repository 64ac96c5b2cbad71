/*
 * Wires the views of an inflated premium-details screen into a PremiumDetailsFragment using
 * ButterKnife's binder contract. bind looks up each view by resource id in the given source, casts
 * it to the field's declared type and assigns it straight into the target's package-visible
 * fields, then attaches the back-button click handler. unbind clears those same fields afterward.
 * Required views come first, then optional ones whose absence from the layout is tolerated, so
 * only the latter can be null on the fragment.
 */
package com.renvevan.mvp.premium_details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * The target type is a type parameter bounded by PremiumDetailsFragment, so subclasses can be
 * bound too; ButterKnife finds this binder by the fragment's class name plus the suffix in this
 * class name.
 */
public class PremiumDetailsFragment$$ViewBinder<T extends PremiumDetailsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides where views come from, and source is the root passed to ButterKnife.bind.
   * Each string argument is only the description used in the error message when a lookup or cast
   * fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each value is consumed by the assignment
    // right after it.
    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any required id
    // fails here at bind time instead of leaving a null field. castView then casts to the field's
    // type and reports the id and field name on a type mismatch.
    view = finder.findRequiredView(source, R.id.image_plan, "field 'imagePlan'");
    target.imagePlan = finder.castView(view, R.id.image_plan, "field 'imagePlan'");
    view = finder.findRequiredView(source, R.id.text_plan_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_plan_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.text_plan, "field 'textPlan'");
    target.textPlan = finder.castView(view, R.id.text_plan, "field 'textPlan'");
    view = finder.findRequiredView(source, R.id.text_remove_ads_title, "field 'textRemoveAdsTitle'");
    target.textRemoveAdsTitle = finder.castView(view, R.id.text_remove_ads_title, "field 'textRemoveAdsTitle'");
    view = finder.findRequiredView(source, R.id.text_remove_ads_price, "field 'textRemoveAdsPrice'");
    target.textRemoveAdsPrice = finder.castView(view, R.id.text_remove_ads_price, "field 'textRemoveAdsPrice'");
    view = finder.findRequiredView(source, R.id.text_remove_ads_month, "field 'textRemoveAdsMonth'");
    target.textRemoveAdsMonth = finder.castView(view, R.id.text_remove_ads_month, "field 'textRemoveAdsMonth'");
    view = finder.findRequiredView(source, R.id.view_remove_ads_price, "field 'viewRemoveAdsPrice'");
    // Fields declared as plain View need no cast, so the found view is assigned as is; the same
    // holds for the two header views below.
    target.viewRemoveAdsPrice = view;
    view = finder.findRequiredView(source, R.id.view_header, "field 'viewHeader'");
    target.viewHeader = view;
    view = finder.findRequiredView(source, R.id.view_remove_ads_header, "field 'viewRemoveAdsHeader'");
    target.viewRemoveAdsHeader = view;
    view = finder.findRequiredView(source, R.id.text_option_player, "field 'textOptionPlayer'");
    target.textOptionPlayer = finder.castView(view, R.id.text_option_player, "field 'textOptionPlayer'");
    view = finder.findRequiredView(source, R.id.text_option_market, "field 'textOptionMarket'");
    target.textOptionMarket = finder.castView(view, R.id.text_option_market, "field 'textOptionMarket'");
    view = finder.findRequiredView(source, R.id.text_option_sbc, "field 'textOptionSbc'");
    target.textOptionSbc = finder.castView(view, R.id.text_option_sbc, "field 'textOptionSbc'");
    view = finder.findRequiredView(source, R.id.text_option_otw, "field 'textOptionOtw'");
    target.textOptionOtw = finder.castView(view, R.id.text_option_otw, "field 'textOptionOtw'");
    view = finder.findRequiredView(source, R.id.text_option_squad, "field 'textOptionSquad'");
    target.textOptionSquad = finder.castView(view, R.id.text_option_squad, "field 'textOptionSquad'");
    view = finder.findRequiredView(source, R.id.text_option_special, "field 'textOptionSpecial'");
    target.textOptionSpecial = finder.castView(view, R.id.text_option_special, "field 'textOptionSpecial'");
    view = finder.findRequiredView(source, R.id.layout_notifications, "field 'layoutNotifications'");
    target.layoutNotifications = finder.castView(view, R.id.layout_notifications, "field 'layoutNotifications'");
    view = finder.findRequiredView(source, R.id.layout_notifications_list, "field 'layoutNotificationsList'");
    target.layoutNotificationsList = finder.castView(view, R.id.layout_notifications_list, "field 'layoutNotificationsList'");
    view = finder.findRequiredView(source, R.id.text_payment_note, "field 'textPaymentNote'");
    target.textPaymentNote = finder.castView(view, R.id.text_payment_note, "field 'textPaymentNote'");
    view = finder.findRequiredView(source, R.id.text_subscribe_now, "field 'textSubscribeNow'");
    target.textSubscribeNow = finder.castView(view, R.id.text_subscribe_now, "field 'textSubscribeNow'");
    view = finder.findRequiredView(source, R.id.text_no_ads_description, "field 'textNoAdsDescription'");
    target.textNoAdsDescription = finder.castView(view, R.id.text_no_ads_description, "field 'textNoAdsDescription'");
    view = finder.findRequiredView(source, R.id.text_card_free_trial, "field 'textCardFreeTrial'");
    target.textCardFreeTrial = finder.castView(view, R.id.text_card_free_trial, "field 'textCardFreeTrial'");
    view = finder.findRequiredView(source, R.id.text_card_name, "field 'textCardName'");
    target.textCardName = finder.castView(view, R.id.text_card_name, "field 'textCardName'");
    view = finder.findRequiredView(source, R.id.image_card_logo, "field 'imageCardLogo'");
    target.imageCardLogo = finder.castView(view, R.id.image_card_logo, "field 'imageCardLogo'");
    view = finder.findRequiredView(source, R.id.layout_card_info, "field 'layoutCardInfo'");
    target.layoutCardInfo = finder.castView(view, R.id.layout_card_info, "field 'layoutCardInfo'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // From here on the lookups are optional. findOptionalView returns null when the id is not in
    // the inflated layout, and a null passes through the cast unchanged, so these seven fields can
    // be null depending on which layout the fragment inflated.
    view = finder.findOptionalView(source, R.id.text_month, null);
    target.textMonth = finder.castView(view, R.id.text_month, "field 'textMonth'");
    view = finder.findOptionalView(source, R.id.view_price, null);
    target.viewPrice = view;
    view = finder.findOptionalView(source, R.id.text_trial, null);
    target.textTrial = finder.castView(view, R.id.text_trial, "field 'textTrial'");
    view = finder.findOptionalView(source, R.id.text_trial_dash, null);
    target.textTrialDash = finder.castView(view, R.id.text_trial_dash, "field 'textTrialDash'");
    view = finder.findOptionalView(source, R.id.layout_trial_price, null);
    target.layoutTrialPrice = finder.castView(view, R.id.layout_trial_price, "field 'layoutTrialPrice'");
    view = finder.findOptionalView(source, R.id.layout_remove_ads_trial_price, null);
    target.layoutRemoveAdsTrialPrice = finder.castView(view, R.id.layout_remove_ads_trial_price, "field 'layoutRemoveAdsTrialPrice'");
    view = finder.findOptionalView(source, R.id.text_remove_ads_trial_plan_price, null);
    target.removeAdsTrialPlanPrice = finder.castView(view, R.id.text_remove_ads_trial_plan_price, "field 'removeAdsTrialPlanPrice'");
    // The back arrow is looked up only to attach a click handler, not to fill a field; its
    // description names the target method for the error message.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onBack is package-private in the fragment, which is why this binder lives in the same
        // package.
        target.onBack();
      }
    });
  }

  /**
   * Sets every field assigned in bind back to null, optional ones included, so the fragment keeps
   * no references to views that are no longer on screen.
   */
  @Override
  public void unbind(T target) {
    target.imagePlan = null;
    target.textPrice = null;
    target.textPlan = null;
    target.textRemoveAdsTitle = null;
    target.textRemoveAdsPrice = null;
    target.textRemoveAdsMonth = null;
    target.viewRemoveAdsPrice = null;
    target.viewHeader = null;
    target.viewRemoveAdsHeader = null;
    target.textOptionPlayer = null;
    target.textOptionMarket = null;
    target.textOptionSbc = null;
    target.textOptionOtw = null;
    target.textOptionSquad = null;
    target.textOptionSpecial = null;
    target.layoutNotifications = null;
    target.layoutNotificationsList = null;
    target.textPaymentNote = null;
    target.textSubscribeNow = null;
    target.textNoAdsDescription = null;
    target.textCardFreeTrial = null;
    target.textCardName = null;
    target.imageCardLogo = null;
    target.layoutCardInfo = null;
    target.textTitle = null;
    target.textMonth = null;
    target.viewPrice = null;
    target.textTrial = null;
    target.textTrialDash = null;
    target.layoutTrialPrice = null;
    target.layoutRemoveAdsTrialPrice = null;
    target.removeAdsTrialPlanPrice = null;
  }
}
