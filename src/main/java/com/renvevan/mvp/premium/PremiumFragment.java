/*
 * Shows a screen offering remove-ads, silver, gold and platinum purchases. onCreateView inflates
 * the layout, binds the views and fills them from BillingManager, AdConfig, BannerManager and
 * RtlUtils. It then attaches and loads a PremiumPresenter, which can refresh the screen through
 * updatePrices and updatePurchasedState. Taps on the tier layouts and back presses are forwarded
 * to that presenter. The presenter is attached in onCreateView and detached in onDestroyView, so
 * it is connected only while the fragment's views exist.
 */
package com.renvevan.mvp.premium;

import android.os.Bundle;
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
import com.renvevan.utils.Utils;
import com.google.android.material.appbar.AppBarLayout;

import lombok.Getter;

import x.AdConfig;
import x.BackPressHandler;
import app.core.BannerManager;
import app.core.ViewUtils3;
import app.core.BaseFragment;
import x.BillingManager;
import x.PremiumPresenter;
import com.renvevan.mvp.premium.PremiumView;
import x.RtlUtils;

public class PremiumFragment extends BaseFragment implements PremiumView, BackPressHandler {

	@Bind(R.id.layout_main) ViewGroup layoutMain;

	@Bind(R.id.image_platinum) ImageView imagePlatinum;
	@Bind(R.id.image_badge) ImageView imageBadge;
	@Bind(R.id.image_gold) ImageView imageGold;
	@Bind(R.id.image_silver) ImageView imageSilver;

	@Bind(R.id.text_platinum_price) TextView textPlatinumPrice;
	@Bind(R.id.text_gold_price) TextView textGoldPrice;
	@Bind(R.id.text_silver_price) TextView textSilverPrice;
	@Bind(R.id.text_remove_ads_price) TextView textRemoveAdsPrice;

	@Bind(R.id.text_platinum_purchased) TextView textPlatinumPurchased;
	@Bind(R.id.text_gold_purchased) TextView textGoldPurchased;
	@Bind(R.id.text_silver_purchased) TextView textSilverPurchased;
	@Bind(R.id.text_remove_ads_purchased) TextView textRemoveAdsPurchased;

	@Bind(R.id.text_platinum_read_more) TextView textPlatinumReadMore;
	@Bind(R.id.text_gold_read_more) TextView textGoldReadMore;
	@Bind(R.id.text_silver_read_more) TextView textSilverReadMore;

	@Bind(R.id.text_badge) TextView textBadge;

	@Bind(R.id.image_platinum_card_logo) ImageView imagePlatinumCardLogo;
	@Bind(R.id.image_gold_card_logo) ImageView imageGoldCardLogo;
	@Bind(R.id.image_silver_card_logo) ImageView imageSilverCardLogo;

	@Bind(R.id.text_platinum_card_free_trial) TextView textPlatinumCardFreeTrial;
	@Bind(R.id.text_gold_card_free_trial) TextView textGoldCardFreeTrial;
	@Bind(R.id.text_silver_card_free_trial) TextView textSilverCardFreeTrial;

	@Bind(R.id.layout_bc_banner) ViewGroup layoutBcBanner;
	@Bind(R.id.app_bar_layout) AppBarLayout appBarLayout;

	/**
	 * Created with the fragment rather than with its view, so the same presenter is attached again
	 * whenever the view is recreated.
	 */
	@Getter private PremiumPresenter presenter = new PremiumPresenter();

	/**
	 * Reads every bound field, so it must run after ButterKnife.bind.
	 */
	private void setupViews() {
		imagePlatinumCardLogo.setImageBitmap(FbApplication.getInstance().getBitmapByName("premium_logo"));
		imageGoldCardLogo.setImageBitmap(FbApplication.getInstance().getBitmapByName("premium_logo"));
		imageSilverCardLogo.setImageBitmap(FbApplication.getInstance().getBitmapByName("premium_logo"));

		// In right-to-left layouts the mirrored badge image is used and the badge text is turned
		// -45 degrees. Otherwise the text keeps the rotation set by the layout.
		if (RtlUtils.isRtl()) {
			imageBadge.setImageBitmap(FbApplication.getInstance().getBitmapByName("platinum_badge_rtl"));
			textBadge.setRotation(-45F);
		} else {
			imageBadge.setImageBitmap(FbApplication.getInstance().getBitmapByName("platinum_badge"));
		}

		imagePlatinum.setImageBitmap(FbApplication.getInstance().getBitmapByName("premium_platinum_empty"));
		imageGold.setImageBitmap(FbApplication.getInstance().getBitmapByName("premium_gold_empty"));
		imageSilver.setImageBitmap(FbApplication.getInstance().getBitmapByName("premium_silver_empty"));

		// When trials are disabled, all three trial labels are hidden. Otherwise each tier is
		// handled separately: if its trial is available, the read-more text is replaced by the
		// trial text with its bold part; if not, only that tier's trial label is hidden. For
		// example, with silver available and gold not, silver shows its label and the trial text,
		// while gold hides its label and keeps its layout read-more text.
		if (AdConfig.isFreeTrialDisabled()) {
			textPlatinumCardFreeTrial.setVisibility(View.GONE);
			textGoldCardFreeTrial.setVisibility(View.GONE);
			textSilverCardFreeTrial.setVisibility(View.GONE);
		} else {
			if (BillingManager.getInstance().isSilverTrialAvailable()) {
				textSilverReadMore.setText(FbApplication.getInstance().getStringResource(R.string.premium_3_days_free_trial_available));
				ViewUtils3.setBoldParts(textSilverReadMore, FbApplication.getInstance().getStringResource(R.string.premium_3_days_free_trial_available_bold_part));
			} else {
				textSilverCardFreeTrial.setVisibility(View.GONE);
			}

			if (BillingManager.getInstance().isGoldTrialAvailable()) {
				textGoldReadMore.setText(FbApplication.getInstance().getStringResource(R.string.premium_3_days_free_trial_available));
				ViewUtils3.setBoldParts(textGoldReadMore, FbApplication.getInstance().getStringResource(R.string.premium_3_days_free_trial_available_bold_part));
			} else {
				textGoldCardFreeTrial.setVisibility(View.GONE);
			}

			if (BillingManager.getInstance().isPlatinumTrialAvailable()) {
				textPlatinumReadMore.setText(FbApplication.getInstance().getStringResource(R.string.premium_3_days_free_trial_available));
				ViewUtils3.setBoldParts(textPlatinumReadMore, FbApplication.getInstance().getStringResource(R.string.premium_3_days_free_trial_available_bold_part));
			} else {
				textPlatinumCardFreeTrial.setVisibility(View.GONE);
			}
		}

		// The first prices and purchase marks come from the billing singleton here. The presenter
		// can refresh them later through these same methods.
		updatePrices();
		updatePurchasedState();

		// The banner is shown only while BannerManager reports itself active, and next() is called
		// each time the view is set up.
		if (BannerManager.getInstance().isActive()) {
			layoutBcBanner.setVisibility(View.VISIBLE);
			ViewUtils3.showBcBanner(layoutBcBanner, BannerManager.getInstance().getSource(), BannerManager.getInstance().next());
		} else {
			layoutBcBanner.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns null when the fragment has no arguments. Bundle.getString also returns null when the
	 * key is absent.
	 */
	public String getAnalyticsEventName() {
		if (getArguments() == null) return null;
		return getArguments().getString("PremiumFragment.key.analytics.event.name");
	}

	@Override
	public String getScreenName() {
		return "Premium";
	}

	@Override
	public void updatePrices() {
		// Prices are shown exactly as BillingManager returns them, with no formatting here.
		textRemoveAdsPrice.setText(BillingManager.getInstance().getRemoveAdsPrice());
		textSilverPrice.setText(BillingManager.getInstance().getSilverPrice());
		textGoldPrice.setText(BillingManager.getInstance().getGoldPrice());
		textPlatinumPrice.setText(BillingManager.getInstance().getPlatinumPrice());
	}

	@Override
	public String getTitle() {
		return FbApplication.getInstance().getStringResource(R.string.renvevan_premium);
	}

	@Override
	public String getPageName() {
		return getTitle();
	}

	@Override
	public boolean isTrackingEnabled() {
		return true;
	}

	public boolean useAppBar() {
		return true;
	}

	@Override
	public void updatePurchasedState() {
		// Hides all four labels first, so a repeated call also hides the label of an item no
		// longer reported as purchased. For example, with only gold purchased, only
		// textGoldPurchased ends up visible.
		textPlatinumPurchased.setVisibility(View.GONE);
		textGoldPurchased.setVisibility(View.GONE);
		textSilverPurchased.setVisibility(View.GONE);
		textRemoveAdsPurchased.setVisibility(View.GONE);

		if (BillingManager.getInstance().isRemoveAdsPurchased()) {
			textRemoveAdsPurchased.setVisibility(View.VISIBLE);
		}
		if (BillingManager.getInstance().isSilverPurchased()) {
			textSilverPurchased.setVisibility(View.VISIBLE);
		}
		if (BillingManager.getInstance().isGoldPurchased()) {
			textGoldPurchased.setVisibility(View.VISIBLE);
		}
		if (BillingManager.getInstance().isPlatinumPurchased()) {
			textPlatinumPurchased.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onBackPressed() {
		// The presenter's result decides whether this fragment consumed the back press.
		return presenter.handleBackPress();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.screen_premium, container, false);
		// Binding must come before setupViews and setupAppBar, which both read bound fields.
		ButterKnife.bind(this, view);
		setupViews();
		// Attaching before load gives the presenter a view to call back while loading.
		presenter.attach(this);
		presenter.load();
		setupAppBar(appBarLayout, presenter);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with attach in onCreateView, so each view creation gets exactly one attach and one
		// detach.
		presenter.detach();
	}

	@OnClick(R.id.layout_remove_ads)
	public void onLayoutRemoveAds() {
		// Each tier passes its own fixed integer along with the price read from BillingManager at
		// the moment of the tap.
		presenter.purchase(62, BillingManager.getInstance().getRemoveAdsPrice());
	}

	@OnClick(R.id.layout_silver)
	public void onLayoutSilver() {
		presenter.purchase(41, BillingManager.getInstance().getSilverPrice());
	}

	@OnClick(R.id.layout_gold)
	public void onLayoutGold() {
		presenter.purchase(197, BillingManager.getInstance().getGoldPrice());
	}

	@OnClick(R.id.layout_platinum)
	public void onLayoutPlatinum() {
		presenter.purchase(205, BillingManager.getInstance().getPlatinumPrice());
	}
}
