/*
 * Connects PremiumFragment's inflated layout to its view fields and click handlers. bind looks up
 * twenty-five views by id and stores each in its field, then attaches listeners to four tier
 * layouts, each calling the matching fragment method. unbind later sets the stored fields to null.
 * bind must have run before the fragment reads any field, and after unbind every field is null
 * again. Each lookup is required, so a layout missing any id or holding a view of the wrong type
 * stops binding with an error naming the field or method.
 */
package com.renvevan.mvp.premium;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

public class PremiumFragment$$ViewBinder<T extends PremiumFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// castView checks the found view against the field's type. For example, layoutMain must be
		// a ViewGroup, so a plain View under layout_main fails here rather than when the fragment
		// first uses it.
		target.layoutMain = finder.<ViewGroup>castView(finder.<View>findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
		target.imagePlatinum = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.image_platinum, "field 'imagePlatinum'"), R.id.image_platinum, "field 'imagePlatinum'");
		target.imageBadge = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.image_badge, "field 'imageBadge'"), R.id.image_badge, "field 'imageBadge'");
		target.imageGold = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.image_gold, "field 'imageGold'"), R.id.image_gold, "field 'imageGold'");
		target.imageSilver = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.image_silver, "field 'imageSilver'"), R.id.image_silver, "field 'imageSilver'");
		target.textPlatinumPrice = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.text_platinum_price, "field 'textPlatinumPrice'"), R.id.text_platinum_price, "field 'textPlatinumPrice'");
		target.textGoldPrice = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.text_gold_price, "field 'textGoldPrice'"), R.id.text_gold_price, "field 'textGoldPrice'");
		target.textSilverPrice = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.text_silver_price, "field 'textSilverPrice'"), R.id.text_silver_price, "field 'textSilverPrice'");
		target.textRemoveAdsPrice = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.text_remove_ads_price, "field 'textRemoveAdsPrice'"), R.id.text_remove_ads_price, "field 'textRemoveAdsPrice'");
		target.textPlatinumPurchased = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.text_platinum_purchased, "field 'textPlatinumPurchased'"), R.id.text_platinum_purchased, "field 'textPlatinumPurchased'");
		target.textGoldPurchased = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.text_gold_purchased, "field 'textGoldPurchased'"), R.id.text_gold_purchased, "field 'textGoldPurchased'");
		target.textSilverPurchased = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.text_silver_purchased, "field 'textSilverPurchased'"), R.id.text_silver_purchased, "field 'textSilverPurchased'");
		target.textRemoveAdsPurchased = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.text_remove_ads_purchased, "field 'textRemoveAdsPurchased'"), R.id.text_remove_ads_purchased, "field 'textRemoveAdsPurchased'");
		target.textPlatinumReadMore = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.text_platinum_read_more, "field 'textPlatinumReadMore'"), R.id.text_platinum_read_more, "field 'textPlatinumReadMore'");
		target.textGoldReadMore = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.text_gold_read_more, "field 'textGoldReadMore'"), R.id.text_gold_read_more, "field 'textGoldReadMore'");
		target.textSilverReadMore = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.text_silver_read_more, "field 'textSilverReadMore'"), R.id.text_silver_read_more, "field 'textSilverReadMore'");
		target.textBadge = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.text_badge, "field 'textBadge'"), R.id.text_badge, "field 'textBadge'");
		target.imagePlatinumCardLogo = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.image_platinum_card_logo, "field 'imagePlatinumCardLogo'"), R.id.image_platinum_card_logo, "field 'imagePlatinumCardLogo'");
		target.imageGoldCardLogo = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.image_gold_card_logo, "field 'imageGoldCardLogo'"), R.id.image_gold_card_logo, "field 'imageGoldCardLogo'");
		target.imageSilverCardLogo = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.image_silver_card_logo, "field 'imageSilverCardLogo'"), R.id.image_silver_card_logo, "field 'imageSilverCardLogo'");
		target.textPlatinumCardFreeTrial = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.text_platinum_card_free_trial, "field 'textPlatinumCardFreeTrial'"), R.id.text_platinum_card_free_trial, "field 'textPlatinumCardFreeTrial'");
		target.textGoldCardFreeTrial = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.text_gold_card_free_trial, "field 'textGoldCardFreeTrial'"), R.id.text_gold_card_free_trial, "field 'textGoldCardFreeTrial'");
		target.textSilverCardFreeTrial = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.text_silver_card_free_trial, "field 'textSilverCardFreeTrial'"), R.id.text_silver_card_free_trial, "field 'textSilverCardFreeTrial'");
		// The banner container is typed as ViewGroup because the fragment shows or hides it and
		// fills it as a whole.
		target.layoutBcBanner = finder.<ViewGroup>castView(finder.<View>findRequiredView(source, R.id.layout_bc_banner, "field 'layoutBcBanner'"), R.id.layout_bc_banner, "field 'layoutBcBanner'");
		// The app bar is bound like the others and is needed before the fragment sets up its app
		// bar.
		target.appBarLayout = finder.<AppBarLayout>castView(finder.<View>findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
		// Click targets are looked up but not kept in fields; only their listeners refer to the
		// fragment. DebouncingOnClickListener drops a repeat click that arrives before the
		// previous one has been processed, so rapid taps do not reach the handler several times at
		// once.
		finder.<View>findRequiredView(source, R.id.layout_remove_ads, "method 'onLayoutRemoveAds'").setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
					View view
			) {
				// target is final and captured, so this listener always calls onLayoutRemoveAds on
				// the fragment instance passed to this bind call.
				target.onLayoutRemoveAds();
			}
		});
		// Same pattern for the silver tier layout, calling onLayoutSilver.
		finder.<View>findRequiredView(source, R.id.layout_silver, "method 'onLayoutSilver'").setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
					View view
			) {
				target.onLayoutSilver();
			}
		});
		// Same pattern for the gold tier layout, calling onLayoutGold.
		finder.<View>findRequiredView(source, R.id.layout_gold, "method 'onLayoutGold'").setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
					View view
			) {
				target.onLayoutGold();
			}
		});
		// Same pattern for the platinum tier layout, calling onLayoutPlatinum.
		finder.<View>findRequiredView(source, R.id.layout_platinum, "method 'onLayoutPlatinum'").setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
					View view
			) {
				target.onLayoutPlatinum();
			}
		});
	}

	/**
	 * Sets each of the twenty-five fields that bind filled back to null. The four click listeners
	 * are not removed here and stay attached to their views.
	 */
	@Override
	public void unbind(T target) {
		target.layoutMain = null;
		target.imagePlatinum = null;
		target.imageBadge = null;
		target.imageGold = null;
		target.imageSilver = null;
		target.textPlatinumPrice = null;
		target.textGoldPrice = null;
		target.textSilverPrice = null;
		target.textRemoveAdsPrice = null;
		target.textPlatinumPurchased = null;
		target.textGoldPurchased = null;
		target.textSilverPurchased = null;
		target.textRemoveAdsPurchased = null;
		target.textPlatinumReadMore = null;
		target.textGoldReadMore = null;
		target.textSilverReadMore = null;
		target.textBadge = null;
		target.imagePlatinumCardLogo = null;
		target.imageGoldCardLogo = null;
		target.imageSilverCardLogo = null;
		target.textPlatinumCardFreeTrial = null;
		target.textGoldCardFreeTrial = null;
		target.textSilverCardFreeTrial = null;
		target.layoutBcBanner = null;
		target.appBarLayout = null;
	}
}
