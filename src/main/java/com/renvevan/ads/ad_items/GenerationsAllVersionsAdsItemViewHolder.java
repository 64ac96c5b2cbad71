/*
 * Shows or hides the ad slot of a row bound to an AdsListItem and sets a divider line. bind stores
 * the item, runs updateAds, then shows the divider only for banner items. updateAds shows the slot
 * when isFullWidth is true and the user is not premium, and hides it otherwise. For example, a
 * banner that is not full width hides its ad slot but still shows the divider.
 */
package com.renvevan.ads.ad_items;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.gms.ads.AdView;

import app.core.AdsListItem;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.Logger;
import app.core.PremiumUtils;

public class GenerationsAllVersionsAdsItemViewHolder extends BaseViewHolder<AdsListItem> {

	@Bind(R.id.layout_middle_ad_addaptr)
	ViewGroup layoutMiddelAdAddaptr;

	@Bind(R.id.layout_middle_ad_admob)
	AdView layoutMiddelAdAdmob;

	@Bind(R.id.layout_ads)
	ViewGroup layoutAds;

	@Bind(R.id.vertical_line)
	View verticalLine;

	private AdsListItem adItem;

	public GenerationsAllVersionsAdsItemViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	/**
	 * The AdView is kept GONE whenever the slot is shown, so only the addaptr container carries
	 * the ad.
	 */
	private void showAds() {
		layoutAds.setVisibility(View.VISIBLE);
		layoutMiddelAdAddaptr.setVisibility(View.VISIBLE);
		layoutMiddelAdAdmob.setVisibility(View.GONE);

		if (GlobalActivity.getInstance() != null) {
			GlobalActivity.getInstance().refreshCardsForGroup(layoutMiddelAdAddaptr);
		}
	}

	/**
	 * Premium collapses the outer layout with GONE; others get INVISIBLE, which keeps the row's
	 * space. The container's children are cleared so a reused row drops the previous ad.
	 */
	public void hideAds() {
		if (PremiumUtils.isPremium()) {
			layoutAds.setVisibility(View.GONE);
		} else {
			layoutAds.setVisibility(View.INVISIBLE);
		}

		if (layoutMiddelAdAddaptr != null) {
			layoutMiddelAdAddaptr.removeAllViews();
		}
		layoutMiddelAdAddaptr.setVisibility(View.GONE);
		layoutMiddelAdAdmob.setVisibility(View.GONE);
	}

	@Override
	public void bind(AdsListItem item, int position, ItemClickListener itemClickListener) {
		this.adItem = item;
		Logger.log("player screen -> onBindViewHolder");
		updateAds();
		if (item.isBanner()) {
			verticalLine.setVisibility(View.VISIBLE);
		} else {
			verticalLine.setVisibility(View.GONE);
		}
	}

	public void updateAds() {
		if (adItem == null) {
			return;
		}

		if (adItem.isFullWidth() && !PremiumUtils.isPremium()) {
			showAds();
		} else {
			hideAds();
		}
	}

}
