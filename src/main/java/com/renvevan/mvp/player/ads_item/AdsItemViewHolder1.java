/*
 * Shows or hides the ad area of a list row backed by an AdsItem. bind keeps the item so that
 * refreshAds can run again later on the same row without a new bind. refreshAds shows ads only
 * when the item asks for them and AdsConfig does not report them removed. showAds then reveals the
 * outer container, makes one inner slot visible according to AdsConfig.getAdType, and asks
 * GlobalActivity to load the ad into that slot.
 */
package com.renvevan.mvp.player.ads_item;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import x.AdsItem;
import com.renvevan.mvp.activity.GlobalActivity;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import com.renvevan.utils.AdsConfig;
import com.google.android.gms.ads.AdView;

public class AdsItemViewHolder1 extends BaseViewHolder<AdsItem> {

	@Bind(R.id.layout_middle_ad_addaptr_1)
	ViewGroup layoutMiddelAdAddaptr1;
	@Bind(R.id.layout_middle_ad_admob)
	AdView layoutMiddelAdAdmob;
	@Bind(R.id.layout_ads_1)
	ViewGroup layoutAds1;

	private AdsItem adsItem;

	public AdsItemViewHolder1(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	private void hideAds() {
		if (layoutMiddelAdAddaptr1 != null) {
			// Drops any ad view that showAddaptrAd placed here earlier, so a hidden row holds no
			// ad content.
			layoutMiddelAdAddaptr1.removeAllViews();
		}
		layoutAds1.setVisibility(View.GONE);
		layoutMiddelAdAddaptr1.setVisibility(View.GONE);
		layoutMiddelAdAdmob.setVisibility(View.GONE);
	}

	private void showAds() {
		// The outer container is shown for every ad type. If getAdType returns neither case value
		// below, the inner slots keep whatever visibility they already had.
		layoutAds1.setVisibility(View.VISIBLE);
		// 485 selects the AdMob banner, 714 the AddApptr container
		switch (AdsConfig.getAdType()) {
			case 485:
				layoutMiddelAdAddaptr1.setVisibility(View.GONE);
				layoutMiddelAdAdmob.setVisibility(View.VISIBLE);
				// When no GlobalActivity instance exists, the slot is still made visible but
				// nothing is loaded into it.
				if (GlobalActivity.getInstance() != null) {
					GlobalActivity.getInstance().showAdmobAd(layoutMiddelAdAdmob);
				}
				break;
			case 714:
				layoutMiddelAdAddaptr1.setVisibility(View.VISIBLE);
				layoutMiddelAdAdmob.setVisibility(View.GONE);
				if (GlobalActivity.getInstance() != null) {
					GlobalActivity.getInstance().showAddaptrAd(layoutMiddelAdAddaptr1);
				}
				break;
		}

	}

	@Override
	public void bind(AdsItem item, int position, ItemClickListener callback) {
		adsItem = item;
		refreshAds();
	}

	public void refreshAds() {
		// refreshAds may be called before the first bind; with no item there is nothing to decide,
		// so the views are left as they are.
		if (adsItem == null) {
			return;
		}
		if (adsItem.isShowAds() && !AdsConfig.isAdsRemoved()) {
			showAds();
		} else {
			hideAds();
		}
	}
}
