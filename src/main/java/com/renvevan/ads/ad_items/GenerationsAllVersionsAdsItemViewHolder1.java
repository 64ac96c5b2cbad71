/*
 * Shows or hides the ad slot of a row bound to an AdsListItem, using the _1 container and outer
 * layout. bind stores the item, calls updateAds, then shows the divider line only for banner
 * items. updateAds shows the slot only for a full-width item with a non-premium user. For example,
 * a premium user's full-width item still goes to hideAds.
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
import app.core.PremiumUtils;

public class GenerationsAllVersionsAdsItemViewHolder1 extends BaseViewHolder<AdsListItem> {

	@Bind(R.id.layout_middle_ad_addaptr_1)
	ViewGroup layoutMiddelAdAddaptr1;

	@Bind(R.id.layout_middle_ad_admob)
	AdView layoutMiddelAdAdmob;

	@Bind(R.id.layout_ads_1)
	ViewGroup layoutAds1;

	@Bind(R.id.vertical_line)
	View verticalLine;

	private AdsListItem adItem;

	public GenerationsAllVersionsAdsItemViewHolder1(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	/**
	 * Premium users get GONE so the row collapses; others get INVISIBLE, which keeps its height.
	 * Clearing the children stops a recycled row from keeping the previous ad.
	 */
	private void hideAds() {
		if (PremiumUtils.isPremium()) {
			layoutAds1.setVisibility(View.GONE);
		} else {
			layoutAds1.setVisibility(View.INVISIBLE);
		}

		if (layoutMiddelAdAddaptr1 != null) {
			layoutMiddelAdAddaptr1.removeAllViews();
		}
		layoutMiddelAdAddaptr1.setVisibility(View.GONE);
		layoutMiddelAdAdmob.setVisibility(View.GONE);
	}

	/**
	 * The AdView stays GONE; the container is handed to GlobalActivity only when an instance
	 * exists.
	 */
	private void showAds() {
		layoutAds1.setVisibility(View.VISIBLE);
		layoutMiddelAdAddaptr1.setVisibility(View.VISIBLE);
		layoutMiddelAdAdmob.setVisibility(View.GONE);

		if (GlobalActivity.getInstance() != null) {
			GlobalActivity.getInstance().refreshCardsForGroup(layoutMiddelAdAddaptr1);
		}
	}

	@Override
	public void bind(AdsListItem item, int position, ItemClickListener itemClickListener) {
		this.adItem = item;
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
