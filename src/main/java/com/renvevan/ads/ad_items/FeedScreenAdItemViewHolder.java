/*
 * Shows or hides the ad container of a feed row. bind stores the FeedScreenAdItem and calls
 * updateAds, which shows the container when shouldShowAds is true and the user is not premium, and
 * hides it otherwise; before the first bind, updateAds does nothing.
 */
package com.renvevan.ads.ad_items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import core.FeedScreenAdItem;
import app.core.ItemClickListener;
import app.core.PremiumUtils;

public class FeedScreenAdItemViewHolder extends BaseViewHolder<FeedScreenAdItem> {

	@Bind(R.id.layout_middle_ad_addaptr)
	ViewGroup layoutMiddelAdAddaptr;

	@Bind(R.id.image_logo)
	ImageView imageLogo;

	private FeedScreenAdItem adItem;

	public FeedScreenAdItemViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	/**
	 * Only changes visibility; no ad is requested here, so the container shows whatever children
	 * it already holds.
	 */
	private void showAds() {
		layoutMiddelAdAddaptr.setVisibility(View.VISIBLE);
	}

	/**
	 * Premium gives GONE so the row collapses; others get INVISIBLE, which keeps its height. The
	 * children are removed in both cases.
	 */
	public void hideAds() {
		if (PremiumUtils.isPremium()) {
			layoutMiddelAdAddaptr.setVisibility(View.GONE);
		} else {
			layoutMiddelAdAddaptr.setVisibility(View.INVISIBLE);
		}
		layoutMiddelAdAddaptr.removeAllViews();
	}

	@Override
	public void bind(FeedScreenAdItem item, int position, ItemClickListener itemClickListener) {
		this.adItem = item;
		updateAds();
	}

	public void updateAds() {
		if (adItem == null) {
			return;
		}

		if (adItem.shouldShowAds() && !PremiumUtils.isPremium()) {
			showAds();
		} else {
			hideAds();
		}
	}

}
