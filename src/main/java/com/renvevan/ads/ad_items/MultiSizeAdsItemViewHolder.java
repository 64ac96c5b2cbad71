/*
 * Shows or hides the ad container of a row bound to a MultiSizeAdItem. bind stores the item and
 * calls updateAds, which shows the container when shouldShowAds is true and the user is not
 * premium, and hides it otherwise. Besides making the container visible, showAds can ask
 * GlobalActivity to place an ad in it, depending on the platform value.
 */
package com.renvevan.ads.ad_items;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import core.MultiSizeAdItem;
import app.core.PremiumUtils;

public class MultiSizeAdsItemViewHolder extends BaseViewHolder<MultiSizeAdItem> {

	@Bind(R.id.layout_middle_ad_addaptr)
	ViewGroup layoutMiddelAdAddaptr;

	private MultiSizeAdItem adItem;

	public MultiSizeAdsItemViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	private void showAds() {
		layoutMiddelAdAddaptr.setVisibility(View.VISIBLE);
		int platform = PremiumUtils.getPlatform();
		// the ad is only loaded when the platform value is neither 582 nor 485
		if (platform != 582 && platform != 485) {
			// Skipped when there is no GlobalActivity instance, which leaves the container visible
			// with whatever children it already has.
			if (GlobalActivity.getInstance() != null) {
				GlobalActivity.getInstance().showAdInGroup(layoutMiddelAdAddaptr);
			}
		}
	}

	/**
	 * Premium gives GONE so the row collapses; others get INVISIBLE, which keeps its height. All
	 * children are then removed.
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
	public void bind(MultiSizeAdItem item, int position, ItemClickListener itemClickListener) {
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
