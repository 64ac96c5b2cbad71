/*
 * Runs the ad-free subscription screen: a monthly/yearly plan switch, price and trial details,
 * subscribe and restore buttons, date-gated promotional visuals, and links to the terms and
 * privacy pages. onCreateView binds the views, fills them for the default plan, shows or hides
 * controls based on PremiumManager state, applies promotions, and only then attaches and starts
 * the presenter. selectedPlan is the state the methods share: the switch handlers change it and
 * refresh prices and the button, while the subscribe and details actions read it. onDestroyView
 * tears the presenter down, and the same presenter instance is attached again if the view is
 * recreated.
 */
package com.renvevan.mvp.subscription;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import lombok.Getter;

import app.core.BaseFragment;
import app.core.CustomTypefaceSpan;
import app.core.ErrorEvent;
import app.core.AppServices;
import app.core.Logger;
import app.core.PremiumManager;
import app.core.PremiumUtils;
import app.core.SubscriptionPresenter;
import app.core.SubscriptionView;
import app.core.ViewUtils3;

public class SubscriptionFragment extends BaseFragment implements SubscriptionView {

    /**
     * Filled by the generated binder during ButterKnife.bind and set back to null when it unbinds,
     * so these fields can be used only while the view exists.
     */
    @Bind(R.id.text_subscribe_now)
    TextView textSubscribeNow;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_restore_purchase)
    TextView textRestorePurchase;
    @Bind(R.id.text_trial)
    TextView textTrial;
    @Bind(R.id.text_remove_ads_price_then)
    TextView textRemoveAdsPriceThen;
    @Bind(R.id.layout_free_trial)
    ViewGroup layoutFreeTrial;
    @Bind(R.id.layout_switch)
    ViewGroup layoutSwitch;
    @Bind(R.id.text_monthly)
    TextView textMonthly;
    @Bind(R.id.text_yearly)
    TextView textYearly;
    @Bind(R.id.text_badge)
    TextView textBadge;
    @Bind(R.id.text_ad_free_plus)
    TextView textAsFreePlus;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.text_price_description)
    TextView textPriceDescription;
    @Bind(R.id.text_only)
    TextView textOnly;
    @Bind(R.id.text_see_details)
    TextView textSeeDetails;
    @Bind(R.id.text_info)
    TextView textInfo;
    @Bind(R.id.text_tos)
    TextView textTos;
    @Bind(R.id.text_privacy)
    TextView textPrivacy;
    @Bind(R.id.image_promo)
    ImageView imagePromo;
    @Bind(R.id.layout_mystery_shirt_discount)
    ViewGroup layoutMysteryShirt;
    @Bind(R.id.text_mystery_shirt_note)
    TextView textMysteryShirtNote;

    /**
     * Created once with the fragment, attached in onCreateView and destroyed in onDestroyView; the
     * Lombok getter exposes it to callers.
     */
    @Getter
    private SubscriptionPresenter presenter = new SubscriptionPresenter();
    /**
     * Product id of the plan the user has picked. It starts on monthly, and the switch handlers
     * are the only code that changes it.
     */
    private String selectedPlan = "no-ads-plus-monthly";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_subscription, container, false);
        // Must run before any method below that touches a bound field; otherwise those fields are
        // still null.
        ButterKnife.bind(this, view);
        bindContent();
        updatePlanSwitchVisibility();
        updateRestoreButton();
        // Runs after bindContent because showDefaultOffer resets the badge and the yearly label
        // that bindContent's button refresh has just styled, and applyPromotions then puts the
        // deals styling back.
        applyPromotions();
        // The presenter is attached only after every view is filled, so any callback it makes,
        // such as updateSubscribeButton, finds bound views.
        presenter.attachView(this);
        presenter.start();
        return view;
    }

    /**
     * Resets the badge, the promo image and the yearly label to their plain state; applyPromotions
     * layers the deals pricing on top right after this.
     */
    private void showDefaultOffer() {
        imagePromo.setVisibility(View.GONE);
        textBadge.setVisibility(View.GONE);
        textYearly.setText(FbApplication.getInstance().getAppString(R.string.subscription_screen_yearly));
    }

    private void hidePromoImage() {
        imagePromo.setVisibility(View.GONE);
    }

    private void hideMysteryShirt() {
        layoutMysteryShirt.setVisibility(View.GONE);
        textMysteryShirtNote.setVisibility(View.GONE);
    }

    private void updatePlanSwitchVisibility() {
        PremiumManager.PriceInfo monthlyInfo = PremiumManager.getInstance().getNoAdsPrices("no-ads-plus-monthly");
        PremiumManager.PriceInfo yearlyInfo = PremiumManager.getInstance().getNoAdsPrices("no-ads-yearly");
        // The switch is shown only when both plans have price info. For example, if monthly is
        // priced but yearly returns null, the switch is hidden and the screen stays on the default
        // monthly plan.
        if (monthlyInfo == null || yearlyInfo == null) {
            layoutSwitch.setVisibility(View.GONE);
        } else {
            layoutSwitch.setVisibility(View.VISIBLE);
        }
    }

    private void updateRestoreButton() {
        // Restore is offered only when a purchase token is stored and the restore check does not
        // report it as unavailable.
        if (PremiumManager.getInstance().getPurchaseToken() == null || PremiumUtils.isRestoreUnavailable()) {
            textRestorePurchase.setVisibility(View.GONE);
        } else {
            textRestorePurchase.setVisibility(View.VISIBLE);
        }
    }

    private void bindContent() {
        textTitle.setText(getPageName());
        updatePriceDetails(selectedPlan);
        updateSubscribeButton();
        ViewUtils3.styleAsLink(textSeeDetails);
        ViewUtils3.styleAsLink(textTos);
        ViewUtils3.styleAsLink(textPrivacy);
    }

    private void showPromoImage() {
        // The bitmap is loaded only on the first show; later calls reuse the drawable already set
        // on the view.
        if (imagePromo.getDrawable() == null) {
            imagePromo.setImageBitmap(FbApplication.getInstance().getBitmapByName("october_offer_1"));
        }
        imagePromo.setVisibility(View.VISIBLE);
    }

    private void showMysteryShirt() {
        layoutMysteryShirt.setVisibility(View.VISIBLE);
        textMysteryShirtNote.setVisibility(View.VISIBLE);
    }

    private void applyPromotions() {
        showDefaultOffer();
        applyBlackDealsPricing();

        // The promo image is shown only inside its date window
        if (ViewUtils3.isTodayBetween("2026-10-14", "2026-11-06", "yyyy-MM-dd")) {
            showPromoImage();
        } else {
            // Outside the window the mystery-shirt block is hidden as well. Inside the window this
            // method leaves that block alone, and onTextYearly decides whether it shows.
            hidePromoImage();
            hideMysteryShirt();
        }
    }

    private void applyBlackDealsPricing() {
        // Outside the period the method returns without touching any view, so the badge and label
        // keep whatever state they already had.
        if (!ViewUtils3.isTodayBetween("2026-11-20", "2026-11-30", "yyyy-MM-dd")) {
            Logger.log("Black deals: -> Subscription: out of period, default UI");
            return;
        }

        // Returns early when the views are not bound, so a call made without a live view does
        // nothing.
        if (textBadge == null || textYearly == null) return;

        textBadge.setVisibility(View.VISIBLE);
        textBadge.setText(FbApplication.getInstance().getAppString(R.string.black_deals_badge));

        PremiumManager.PriceInfo yearlyInfo = PremiumManager.getInstance().getNoAdsPrices("no-ads-yearly");
        String discountPercentString = yearlyInfo == null ? null : yearlyInfo.getDiscount();
        Logger.log("Black deals: -> Subscription: in period, yearly prices = " + (yearlyInfo != null) + ", yearly discount = " + discountPercentString);

        // Without a discount the badge stays visible but the yearly label falls back to its plain
        // text.
        if (discountPercentString == null) {
            textYearly.setText(FbApplication.getInstance().getAppString(R.string.subscription_screen_yearly));
            return;
        }

        textYearly.setText(String.format(FbApplication.getInstance().getAppString(R.string.black_deals_yearly), discountPercentString));

        // Highlight the discount part of the yearly label
        String yearlyText = textYearly.getText().toString();
        String colorPart = String.format(FbApplication.getInstance().getAppString(R.string.black_deals_yearly_color_part), discountPercentString);
        int start = yearlyText.indexOf(colorPart);
        if (start >= 0) {
            // Example: in a 12-character label where a 4-character colour part starts at index 8,
            // end is 12 and both spans cover indices 8 to 12.
            int end = start + colorPart.length();
            SpannableStringBuilder spannable = new SpannableStringBuilder(yearlyText);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range unstyled.
            // The colour span and the font span share the same range.
            spannable.setSpan(new ForegroundColorSpan(FbApplication.getInstance().getAppColor(R.color.early_bird_text)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new CustomTypefaceSpan(FbApplication.getInstance().getAppFont(R.font.poppins_extra_bold_family)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textYearly.setText(spannable);
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void updateSubscribeButton() {
        // The price info for the current plan is used only to decide whether to show the
        // free-trial label.
        PremiumManager.PriceInfo priceInfo = PremiumManager.getInstance().getNoAdsPrices(selectedPlan);
        if (PremiumManager.getInstance().hasNoAdsPurchase()) {
            textSubscribeNow.setText(FbApplication.getInstance().getAppString(R.string.premium_purchased));
            textSubscribeNow.setOnClickListener(null);
        }
        // A bronze purchase turns the button into an upgrade action that subscribes to the
        // currently selected plan.
        if (PremiumManager.getInstance().hasBronzePurchase()) {
            textSubscribeNow.setText(FbApplication.getInstance().getAppString(R.string.subscription_upgrade_to_ads_free_plus));
            textSubscribeNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.subscribe(selectedPlan);
                }
            });
        } else {
            // A trial text on the selected plan switches the label to the free-trial wording;
            // otherwise the button shows the go-ad-free wording.
            if (priceInfo != null && priceInfo.getTrialText() != null) {
                textSubscribeNow.setText(FbApplication.getInstance().getAppString(R.string.subscription_start_free_trial));
            } else {
                textSubscribeNow.setText(FbApplication.getInstance().getAppString(R.string.premium_go_ad_free_now));
            }
            textSubscribeNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.subscribe(selectedPlan);
                }
            });
        }
        // Each button refresh, including one requested by the presenter, applies the deals overlay
        // again, so the badge and yearly label follow the latest yearly price info.
        applyBlackDealsPricing();
    }

    public void updatePriceDetails(String productId) {
        PremiumManager.PriceInfo priceInfo = PremiumManager.getInstance().getNoAdsPrices(productId);
        // When there is no price info for the product, the trial and intro rows are hidden and
        // both the price and the info line show the not-available text.
        if (priceInfo == null) {
            textTrial.setVisibility(View.GONE);
            layoutFreeTrial.setVisibility(View.GONE);
            textRemoveAdsPriceThen.setVisibility(View.GONE);
            textPrice.setText(FbApplication.getInstance().getAppString(R.string.purchase_price_n_a));
            textInfo.setText(String.format(FbApplication.getInstance().getAppString(R.string.premium_details_info), FbApplication.getInstance().getAppString(R.string.purchase_price_n_a)));
            return;
        }
        if (priceInfo.getTrialText() != null) {
            textTrial.setVisibility(View.VISIBLE);
            textTrial.setText(priceInfo.getTrialText());
            layoutFreeTrial.setVisibility(View.VISIBLE);
        } else {
            textTrial.setVisibility(View.GONE);
            layoutFreeTrial.setVisibility(View.GONE);
        }
        if (priceInfo.getPriceText() != null) {
            // The bare price goes in the large price view, and the description is the full text
            // with the price removed. Example: priceText "4.99 per month" with price "4.99" gives
            // " per month".
            textPrice.setText(priceInfo.getPrice());
            textPriceDescription.setVisibility(View.VISIBLE);
            // With an intro offer, the regular price text moves to the "then" line and the
            // description is built from the intro text instead.
            if (priceInfo.getIntroPriceText() != null) {
                textRemoveAdsPriceThen.setVisibility(View.VISIBLE);
                textRemoveAdsPriceThen.setText(priceInfo.getPriceText());
                textPriceDescription.setText(priceInfo.getIntroPriceText().replace(priceInfo.getPrice(), ""));
            } else {
                textRemoveAdsPriceThen.setVisibility(View.GONE);
                textPriceDescription.setText(priceInfo.getPriceText().replace(priceInfo.getPrice(), ""));
            }
        } else {
            textTrial.setVisibility(View.GONE);
            layoutFreeTrial.setVisibility(View.GONE);
            textRemoveAdsPriceThen.setVisibility(View.GONE);
            textPrice.setText(FbApplication.getInstance().getAppString(R.string.purchase_price_n_a));
            textPriceDescription.setVisibility(View.GONE);
        }
        // When the info price is present, it is formatted into the details sentence.
        if (priceInfo.getInfoPrice() != null) {
            textInfo.setText(String.format(FbApplication.getInstance().getAppString(R.string.premium_details_info), priceInfo.getInfoPrice()));
        } else {
            textInfo.setText(String.format(FbApplication.getInstance().getAppString(R.string.purchase_price_n_a)));
        }
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getAppString(R.string.subscription_screen_title);
    }

    @OnClick(R.id.image_back)
    void onBack() {
        // Navigation happens only when the global activity instance exists; otherwise the tap does
        // nothing.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @OnClick(R.id.text_tos)
    public void onButtonTerms() {
        // If the page cannot be opened, an error event with the common error string is posted
        // instead.
        if (!ViewUtils3.openUrl(GlobalActivity.getInstance(), "https://www.playerdb.example/tos")) {
            AppServices.post(new ErrorEvent(R.string.common_error, 0x10C));
        }
    }

    @OnClick(R.id.text_privacy)
    public void onButtonPolicy() {
        if (!ViewUtils3.openUrl(GlobalActivity.getInstance(), "https://www.playerdb.example/privacy")) {
            AppServices.post(new ErrorEvent(R.string.common_error, 0x10C));
        }
    }

    @OnClick(R.id.text_see_details)
    public void onDetails() {
        // Shows the details for whichever plan is selected at the moment of the tap.
        presenter.showDetails(selectedPlan);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed here, and a UI refresh is posted on the activity when one
        // exists.
        presenter.destroy();
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().postDelayedUiRefresh();
        }
    }

    @OnClick(R.id.text_restore_purchase)
    void onRestorePurchase() {
        // Without a stored token there is nothing to restore. Otherwise premium is marked active
        // locally before the token is linked on the backend.
        if (PremiumManager.getInstance().getPurchaseToken() == null) return;
        PremiumManager.getInstance().setPremiumActive();
        PremiumManager.getInstance().linkPurchaseTokenOnBackend(PremiumManager.getInstance().getPurchaseToken(), false);
    }

    @OnClick(R.id.text_monthly)
    void onTextMonthly() {
        // Switching to monthly moves the pill background and the selected text style to the
        // monthly label, refreshes the price and button for the new plan, and hides the
        // mystery-shirt block.
        selectedPlan = "no-ads-plus-monthly";
        textMonthly.setBackground(FbApplication.getInstance().getAppDrawable(R.drawable.bg_subscription_switch_text_pill));
        textYearly.setBackground(null);
        ViewUtils3.setSwitchTextSelected(textMonthly, true);
        ViewUtils3.setSwitchTextSelected(textYearly, false);
        textOnly.setVisibility(View.GONE);
        updatePriceDetails(selectedPlan);
        updateSubscribeButton();
        hideMysteryShirt();
    }

    @OnClick(R.id.text_yearly)
    void onTextYearly() {
        // Switching to yearly mirrors the monthly handler, except that the mystery-shirt block is
        // shown only while today falls inside the promo window.
        selectedPlan = "no-ads-yearly";
        textMonthly.setBackground(null);
        textYearly.setBackground(FbApplication.getInstance().getAppDrawable(R.drawable.bg_subscription_switch_text_pill));
        ViewUtils3.setSwitchTextSelected(textMonthly, false);
        ViewUtils3.setSwitchTextSelected(textYearly, true);
        textOnly.setVisibility(View.GONE);
        updatePriceDetails(selectedPlan);
        updateSubscribeButton();
        PremiumManager.getInstance().getNoAdsPrices("no-ads-plus-monthly");
        if (ViewUtils3.isTodayBetween("2026-10-14", "2026-11-06", "yyyy-MM-dd")) {
            showMysteryShirt();
        } else {
            hideMysteryShirt();
        }
    }
}
