/*
 * Shows the details and subscribe button of one premium plan, chosen by an integer plan code and a
 * preformatted price string passed in the fragment arguments. onCreate reads those arguments;
 * onCreateView picks a regular or trial layout by asking whether a trial is available for the
 * plan, binds views with ButterKnife, fills them in setupViews and only then attaches and starts
 * the presenter. Plan codes select every branch: 197 gold, 41 silver, 205 platinum, 62 remove ads,
 * and 995 only for titles. Subscribe taps go to the presenter, and onDestroyView destroys it and
 * lets the global activity refresh its bottom bar.
 */
package com.renvevan.mvp.premium_details;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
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
import com.renvevan.utils.Utils;

import java.util.Locale;

import lombok.Getter;

import x.AdConfig;
import x.PremiumDetailsPresenter;
import x.BillingManager;
import app.core.ViewUtils3;
import app.core.BaseFragment;
import x.PremiumDetailsView;

public class PremiumDetailsFragment extends BaseFragment implements PremiumDetailsView {

	@Bind(R.id.text_title) TextView textTitle;
	@Bind(R.id.text_card_free_trial) TextView textCardFreeTrial;
	@Bind(R.id.text_card_name) TextView textCardName;
	@Bind(R.id.image_card_logo) ImageView imageCardLogo;
	@Bind(R.id.layout_card_info) ViewGroup layoutCardInfo;
	@Bind(R.id.text_month) @Nullable TextView textMonth;
	@Bind(R.id.view_price) @Nullable View viewPrice;
	@Bind(R.id.text_trial) @Nullable TextView textTrial;
	@Bind(R.id.text_trial_dash) @Nullable TextView textTrialDash;
	@Bind(R.id.layout_trial_price) @Nullable ViewGroup layoutTrialPrice;
	@Bind(R.id.layout_remove_ads_trial_price) @Nullable ViewGroup layoutRemoveAdsTrialPrice;
	@Bind(R.id.image_plan) ImageView imagePlan;
	@Bind(R.id.text_plan_price) TextView textPrice;
	@Nullable
	@Bind(R.id.text_remove_ads_trial_plan_price) TextView removeAdsTrialPlanPrice;
	@Bind(R.id.view_header) View viewHeader;
	@Bind(R.id.text_plan) TextView textPlan;
	@Bind(R.id.text_remove_ads_title) TextView textRemoveAdsTitle;
	@Bind(R.id.text_remove_ads_price) TextView textRemoveAdsPrice;
	@Bind(R.id.text_remove_ads_month) TextView textRemoveAdsMonth;
	@Bind(R.id.view_remove_ads_price) View viewRemoveAdsPrice;
	@Bind(R.id.view_remove_ads_header) View viewRemoveAdsHeader;
	@Bind(R.id.text_option_player) TextView textOptionPlayer;
	@Bind(R.id.text_option_market) TextView textOptionMarket;
	@Bind(R.id.text_option_sbc) TextView textOptionSbc;
	@Bind(R.id.text_option_otw) TextView textOptionOtw;
	@Bind(R.id.text_option_squad) TextView textOptionSquad;
	@Bind(R.id.text_option_special) TextView textOptionSpecial;
	@Bind(R.id.layout_notifications) ViewGroup layoutNotifications;
	@Bind(R.id.layout_notifications_list) ViewGroup layoutNotificationsList;
	@Bind(R.id.text_payment_note) TextView textPaymentNote;
	@Bind(R.id.text_subscribe_now) TextView textSubscribeNow;
	@Bind(R.id.text_no_ads_description) TextView textNoAdsDescription;

	@Getter private PremiumDetailsPresenter presenter = new PremiumDetailsPresenter();
	/**
	 * Plan code from the arguments. It stays 0 when no arguments are given; 0 matches no case, so
	 * no plan-specific branch runs and getPlanTitle returns an empty string.
	 */
	private int planType;
	/**
	 * Price text, shown unchanged or inserted into the premium_price format when a trial is
	 * offered; stays null without arguments.
	 */
	private String price;

	/**
	 * Returns null for null input and otherwise replaces each occurrence of one fixed brand word
	 * with its uppercase spelling, leaving other strings unchanged; every plan title returned by
	 * getPlanTitle passes through here.
	 */
	private static String normalizeBrandName(String value) {
		if (value == null) {
			return null;
		}
		return value.contains("Sportsite") ? value.replace("Sportsite", "SPORTSITE") : value;
	}

	/**
	 * The back press is delegated to GlobalActivity, so a tap does nothing when no instance of it
	 * exists.
	 */
	@OnClick(R.id.image_back)
	void onBack() {
		if (GlobalActivity.getInstance() != null) {
			GlobalActivity.getInstance().onBackPressed();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getInt yields 0 and getString yields null when a key is missing, matching the defaults
		// used when there are no arguments at all.
		Bundle args = getArguments();
		if (args != null) {
			this.planType = args.getInt("INDEX_PARAM_TYPE");
			this.price = args.getString("INDEX_PARAM_PRICE");
		}
	}

	@Nullable @Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = null;
		// The trial layout is inflated whenever a trial is currently available for this plan. The
		// setup methods ask isTrialEligible again, so the views they show, hide or fill line up
		// with the inflated layout only while that answer stays the same.
		if (!isTrialEligible(planType)) {
			view = inflater.inflate(R.layout.screen_premium_details, container, false);
		} else {
			view = inflater.inflate(R.layout.screen_premium_details_trial, container, false);
		}
		// Binding has to precede setupViews, which dereferences the bound fields, and the views
		// are filled before the presenter is attached, so the presenter only ever sees a fully
		// set-up view.
		ButterKnife.bind(this, view);
		setupViews();
		presenter.attachView(this);
		presenter.init();
		return view;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// The presenter object itself is kept in the field, so a later onCreateView attaches this
		// same instance again.
		presenter.destroy();
		if (GlobalActivity.getInstance() != null) {
			// Lets the activity decide again whether to show its bottom bar once this screen's
			// view is gone.
			GlobalActivity.getInstance().showBottomBarOrNot();
		}
	}

	/**
	 * Sets the shared logo, hides the free-trial label when no trial applies, and gives each of
	 * the three tiers its own name color and plan image. Remove ads (62) and unknown codes get
	 * only the logo and the label handling.
	 */
	private void applyPlanStyle() {
		imageCardLogo.setImageBitmap(FbApplication.getInstance().getBitmap("premium_logo"));
		if (!isTrialEligible(planType)) {
			textCardFreeTrial.setVisibility(View.GONE);
		}
		// For example, planType 41 selects the silver color and the "premium_silver_empty" bitmap
		// from the application's bitmap store.
		switch (planType) {
		case 197: // gold
			textPlan.setTextColor(FbApplication.getInstance().getResourceColor(R.color.color_premium_gold));
			imagePlan.setImageBitmap(FbApplication.getInstance().getBitmap("premium_gold_empty"));
			break;
		case 41: // silver
			textPlan.setTextColor(FbApplication.getInstance().getResourceColor(R.color.color_premium_silver));
			imagePlan.setImageBitmap(FbApplication.getInstance().getBitmap("premium_silver_empty"));
			break;
		case 205: // platinum
			textPlan.setTextColor(FbApplication.getInstance().getResourceColor(R.color.color_premium_platinum));
			imagePlan.setImageBitmap(FbApplication.getInstance().getBitmap("premium_platinum_empty"));
			break;
		default:
			// No known plan type, do nothing
			break;
		}
	}

	private void setupViews() {
		// The header title is the remove-ads string for every plan code, not only for 62.
		textTitle.setText(FbApplication.getInstance().getResourceString(R.string.premium_remove_ads));
		// LinkMovementMethod makes link spans inside the payment note respond to taps; without it
		// they would render but not be clickable.
		textPaymentNote.setMovementMethod(LinkMovementMethod.getInstance());
		textPaymentNote.setLinkTextColor(FbApplication.getInstance().getResourceColor(R.color.link_light));
		applyPlanStyle();
		setupSubscribeButton();
		bindPlanDetails();
	}

	/**
	 * The AdConfig switch turns trials off for every plan; otherwise BillingManager is asked per
	 * tier, and any code outside the four known ones has no trial. The parameter shadows the
	 * field, and every caller in this class passes the field.
	 */
	private boolean isTrialEligible(int planType) {
		if (AdConfig.isTrialDisabled()) {
			return false;
		}
		switch (planType) {
			case 41: // silver
				return BillingManager.getInstance().isSilverTrialAvailable();
			case 197: // gold
				return BillingManager.getInstance().isGoldTrialAvailable();
			case 205: // platinum
				return BillingManager.getInstance().isPlatinumTrialAvailable();
			case 62: // remove ads
				return BillingManager.getInstance().isRemoveAdsTrialAvailable();
			default:
				return false;
		}
	}

	/**
	 * Fills the texts for the current plan. A plan with a trial shows its price through the
	 * premium_price format, others show the raw string. Option counts are formatted with
	 * Locale.ENGLISH so the number renders the same on every device locale: silver shows 20
	 * players and hides the other five options, gold shows 40 players and 50 for the sbc option
	 * and hides squad and special, platinum shows 100 and 100 and all six options. Unknown codes
	 * change nothing here.
	 */
	private void bindPlanDetails() {
		switch (planType) {
		// Remove ads first swaps the tier views for the remove-ads ones, then fills the remove-ads
		// title, price and description and hides both notification sections.
		case 62: // remove ads
			showRemoveAdsLayout();
			textRemoveAdsTitle.setText(FbApplication.getInstance().getResourceString(R.string.premium_remove_ads));
			if (!isTrialEligible(planType)) {
				textRemoveAdsPrice.setText(price);
			} else {
				this.removeAdsTrialPlanPrice.setText(String.format(FbApplication.getInstance().getResourceString(R.string.premium_price), this.price));
			}
			textNoAdsDescription.setText(FbApplication.getInstance().getResourceString(R.string.premium_no_ads_app_only));
			layoutNotifications.setVisibility(View.GONE);
			layoutNotificationsList.setVisibility(View.GONE);
			break;
		case 41: // silver
			textPlan.setText(String.format("%s ", FbApplication.getInstance().getResourceString(R.string.premium_silver)));
			textCardName.setText(FbApplication.getInstance().getResourceString(R.string.premium_silver));
			if (!isTrialEligible(planType)) {
				textPrice.setText(price);
			} else {
				textPrice.setText(String.format(FbApplication.getInstance().getResourceString(R.string.premium_price), this.price));
			}
			ViewUtils3.setText(textOptionPlayer, String.format(Locale.ENGLISH, FbApplication.getInstance().getResourceString(R.string.premium_details_option_player), 20));
			textOptionMarket.setVisibility(View.GONE);
			textOptionSbc.setVisibility(View.GONE);
			textOptionOtw.setVisibility(View.GONE);
			textOptionSquad.setVisibility(View.GONE);
			textOptionSpecial.setVisibility(View.GONE);
			break;
		case 197: // gold
			textPlan.setText(String.format("%s ", FbApplication.getInstance().getResourceString(R.string.premium_gold)));
			textCardName.setText(FbApplication.getInstance().getResourceString(R.string.premium_gold));
			if (!isTrialEligible(planType)) {
				textPrice.setText(price);
			} else {
				textPrice.setText(String.format(FbApplication.getInstance().getResourceString(R.string.premium_price), this.price));
			}
			ViewUtils3.setText(textOptionPlayer, String.format(Locale.ENGLISH, FbApplication.getInstance().getResourceString(R.string.premium_details_option_player), 40));
			ViewUtils3.setText(textOptionMarket, FbApplication.getInstance().getResourceString(R.string.premium_details_option_market));
			ViewUtils3.setText(textOptionSbc, String.format(Locale.ENGLISH, FbApplication.getInstance().getResourceString(R.string.premium_details_option_sbc), 50));
			ViewUtils3.setText(textOptionOtw, FbApplication.getInstance().getResourceString(R.string.premium_details_option_otw));
			textOptionSquad.setVisibility(View.GONE);
			textOptionSpecial.setVisibility(View.GONE);
			break;
		case 205: // platinum
			textPlan.setText(String.format("%s ", FbApplication.getInstance().getResourceString(R.string.premium_platinum)));
			textCardName.setText(FbApplication.getInstance().getResourceString(R.string.premium_platinum));
			if (!isTrialEligible(planType)) {
				textPrice.setText(price);
			} else {
				textPrice.setText(String.format(FbApplication.getInstance().getResourceString(R.string.premium_price), this.price));
			}
			ViewUtils3.setText(textOptionPlayer, String.format(Locale.ENGLISH, FbApplication.getInstance().getResourceString(R.string.premium_details_option_player), 100));
			ViewUtils3.setText(textOptionMarket, FbApplication.getInstance().getResourceString(R.string.premium_details_option_market));
			ViewUtils3.setText(textOptionSbc, String.format(Locale.ENGLISH, FbApplication.getInstance().getResourceString(R.string.premium_details_option_sbc), 100));
			ViewUtils3.setText(textOptionOtw, FbApplication.getInstance().getResourceString(R.string.premium_details_option_otw));
			ViewUtils3.setText(textOptionSquad, FbApplication.getInstance().getResourceString(R.string.premium_details_option_squad));
			ViewUtils3.setText(textOptionSpecial, FbApplication.getInstance().getResourceString(R.string.premium_details_option_special));
			break;
		}
	}

	/**
	 * Hides the tier card, plan name, price and header and shows the remove-ads header instead.
	 * Optional fields are null-checked because the inflated layout may lack them. With a trial,
	 * the trial price group replaces the month label, the price view and the price text; without
	 * one those three are shown.
	 */
	private void showRemoveAdsLayout() {
		layoutCardInfo.setVisibility(View.GONE);
		textPlan.setVisibility(View.GONE);
		textPrice.setVisibility(View.GONE);
		if (this.textMonth != null) {
			textMonth.setVisibility(View.GONE);
		}
		if (this.viewPrice != null) {
			viewPrice.setVisibility(View.GONE);
		}
		viewHeader.setVisibility(View.GONE);
		if (this.textTrial != null) {
			textTrial.setVisibility(View.GONE);
		}
		if (this.textTrialDash != null) {
			textTrialDash.setVisibility(View.GONE);
		}
		if (this.layoutTrialPrice != null) {
			layoutTrialPrice.setVisibility(View.GONE);
		}
		textRemoveAdsTitle.setVisibility(View.VISIBLE);
		viewRemoveAdsHeader.setVisibility(View.VISIBLE);
		if (isTrialEligible(planType)) {
			if (this.layoutRemoveAdsTrialPrice != null) {
				layoutRemoveAdsTrialPrice.setVisibility(View.VISIBLE);
			}
			textRemoveAdsMonth.setVisibility(View.GONE);
			viewRemoveAdsPrice.setVisibility(View.GONE);
			textRemoveAdsPrice.setVisibility(View.GONE);
		} else {
			textRemoveAdsMonth.setVisibility(View.VISIBLE);
			viewRemoveAdsPrice.setVisibility(View.VISIBLE);
			textRemoveAdsPrice.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Title and page name both come from getPlanTitle, so they are always identical for a given
	 * plan.
	 */
	@Override public String getTitle() {
		return getPlanTitle(planType);
	}

	/**
	 * Reads the purchase state from BillingManager on each call: a plan already bought shows the
	 * purchased text and loses its click listener, otherwise a tap calls the presenter's subscribe
	 * method for that plan. In the unbought case the button keeps whatever text the layout gives
	 * it. Being part of the view interface, it can be called again to refresh the button.
	 */
	@Override public void setupSubscribeButton() {
		switch (planType) {
		case 197: // gold
			if (BillingManager.getInstance().isGoldPurchased()) {
				textSubscribeNow.setText(FbApplication.getInstance().getResourceString(R.string.premium_purchased));
				textSubscribeNow.setOnClickListener(null);
			} else {
				textSubscribeNow.setOnClickListener(v -> {
					getPresenter().subscribeGold();
				});
			}
			break;
		case 41: // silver
			if (BillingManager.getInstance().isSilverPurchased()) {
				textSubscribeNow.setText(FbApplication.getInstance().getResourceString(R.string.premium_purchased));
				textSubscribeNow.setOnClickListener(null);
			} else {
				textSubscribeNow.setOnClickListener(v -> {
					getPresenter().subscribeSilver();
				});
			}
			break;
		case 205: // platinum
			if (BillingManager.getInstance().isPlatinumPurchased()) {
				textSubscribeNow.setText(FbApplication.getInstance().getResourceString(R.string.premium_purchased));
				textSubscribeNow.setOnClickListener(null);
			} else {
				textSubscribeNow.setOnClickListener(v -> getPresenter().subscribePlatinum());
			}
			break;
		case 62: // remove ads
			if (BillingManager.getInstance().isRemoveAdsPurchased()) {
				textSubscribeNow.setText(FbApplication.getInstance().getResourceString(R.string.premium_purchased));
				textSubscribeNow.setOnClickListener(null);
			} else {
				textSubscribeNow.setOnClickListener(v -> getPresenter().subscribeRemoveAds());
			}
			break;
		default:
			// No known plan type, do nothing
			break;
		}
	}

	@Override
	public boolean isTrackingEnabled() {
		return true;
	}

	@Override
	public String getPageName() {
		return getPlanTitle(planType);
	}

	public boolean isNavigationEnabled() {
		return true;
	}

	/**
	 * Maps a plan code to its localized title and passes it through normalizeBrandName; code 995
	 * is handled only here, and any other unknown code yields an empty string rather than null.
	 * For example, 62 returns the premium_remove_ads string, the same text setupViews puts in the
	 * header.
	 */
	public String getPlanTitle(int path) {
		switch (path) {
			case 197: // gold
				return normalizeBrandName(FbApplication.getInstance().getResourceString(R.string.plan_gold));
			case 41: // silver
				return normalizeBrandName(FbApplication.getInstance().getResourceString(R.string.plan_silver));
			case 205: // platinum
				return normalizeBrandName(FbApplication.getInstance().getResourceString(R.string.plan_platinum));
			case 62: // remove ads
				return normalizeBrandName(FbApplication.getInstance().getResourceString(R.string.premium_remove_ads));
			case 995: // premium
				return normalizeBrandName(FbApplication.getInstance().getResourceString(R.string.plan_premium));
			default:
				return "";
		}
	}
}
