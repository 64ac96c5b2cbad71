/*
 * Shows or hides the ad slot of a list row. bind keeps the item and calls updateAds, which runs
 * showAds only when the item's isShowAds is true and the user is not premium, and runs hideAds in
 * every other case. updateAds returns early until bind has stored an item, and can be called again
 * later to re-check the slot.
 */
package com.renvevan.ads.ad_items;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.gms.ads.AdView;

import app.core.BaseViewHolder;
import app.core.GenericListItemAds;
import app.core.ItemClickListener;
import app.core.Logger;
import app.core.PremiumUtils;

public class AdsItemViewHolder extends BaseViewHolder<GenericListItemAds> {

	@Bind(R.id.layout_middle_ad_addaptr)
	ViewGroup layoutMiddelAdAddaptr;

	@Bind(R.id.layout_middle_ad_admob)
	AdView layoutMiddelAdAdmob;

	@Bind(R.id.layout_ads)
	ViewGroup layoutAds;

	private GenericListItemAds adItem;

	public AdsItemViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	/**
	 * Premium users get GONE, so the row collapses; others get INVISIBLE, which keeps its space.
	 * Removing the container's children keeps a recycled row from showing an earlier ad.
	 */
	private void hideAds() {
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

	/**
	 * The AdView stays GONE here, so only the addaptr container is shown; it goes to
	 * GlobalActivity only when an instance exists.
	 */
	private void showAds() {
        layoutAds.setVisibility(View.VISIBLE);
		layoutMiddelAdAddaptr.setVisibility(View.VISIBLE);
		layoutMiddelAdAdmob.setVisibility(View.GONE);

		if (GlobalActivity.getInstance() != null) {
			GlobalActivity.getInstance().refreshCardsForGroup(layoutMiddelAdAddaptr);
		}
	}

	@Override
	public void bind(GenericListItemAds item, int position, final ItemClickListener itemClickListener) {
		this.adItem = item;
		Logger.log("player screen -> onBindViewHolder");
		updateAds();
	}

	public void updateAds() {
		if (adItem == null) {
			return;
		}

		if (adItem.isShowAds() && !PremiumUtils.isPremium()) {
			showAds();
		} else {
			hideAds();
		}
	}

}
