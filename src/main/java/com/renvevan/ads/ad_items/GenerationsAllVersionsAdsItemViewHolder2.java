/*
 * Shows or hides the ad slot of a row bound to an AdsListItem, using the _2 container and outer
 * layout. bind stores the item, calls updateAds, then shows the divider line only for banner
 * items. updateAds shows the slot only for a full-width item with a non-premium user. For example,
 * a non-premium user's item that is not full width goes to hideAds.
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

public class GenerationsAllVersionsAdsItemViewHolder2 extends BaseViewHolder<AdsListItem> {

	@Bind(R.id.layout_middle_ad_addaptr_2)
	ViewGroup layoutMiddelAdAddaptr2;

	@Bind(R.id.layout_middle_ad_admob)
	AdView layoutMiddelAdAdmob;

	@Bind(R.id.layout_ads_2)
	ViewGroup layoutAds2;

	@Bind(R.id.vertical_line)
	View verticalLine;

	private AdsListItem adItem;

	public GenerationsAllVersionsAdsItemViewHolder2(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	/**
	 * Premium users get GONE so the row collapses; others get INVISIBLE, which keeps its height.
	 * The children are removed so a recycled row drops the previous ad.
	 */
	private void hideAds() {
		if (PremiumUtils.isPremium()) {
			layoutAds2.setVisibility(View.GONE);
		} else {
			layoutAds2.setVisibility(View.INVISIBLE);
		}

		if (layoutMiddelAdAddaptr2 != null) {
			layoutMiddelAdAddaptr2.removeAllViews();
		}

		layoutMiddelAdAddaptr2.setVisibility(View.GONE);
		layoutMiddelAdAdmob.setVisibility(View.GONE);
	}

	/**
	 * The AdView stays GONE; the container is handed to GlobalActivity only when an instance
	 * exists.
	 */
	private void showAds() {
		layoutAds2.setVisibility(View.VISIBLE);
		layoutMiddelAdAddaptr2.setVisibility(View.VISIBLE);
		layoutMiddelAdAdmob.setVisibility(View.GONE);

		if (GlobalActivity.getInstance() != null) {
			GlobalActivity.getInstance().refreshCardsForGroup(layoutMiddelAdAddaptr2);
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
