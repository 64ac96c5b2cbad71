/*
 * Holds the views of a feed row that shows a native ad, filled by ButterKnife in the constructor.
 * bind ignores its item, position and listener and only unregisters the ad's asset views from the
 * NativeAdView. clearAdView does the same and then removes all of the container's children.
 * refreshAd passes the request on to PremiumUtils. setViewHolderVisible logs a visibility flag and
 * stores it.
 */
package com.renvevan.mvp.feed.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import core.AdFeedItem;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.Logger;
import app.core.PremiumUtils;

public class AdFeedViewHolder extends BaseViewHolder<AdFeedItem> {

    @Bind(R.id.layout_native_ad_view)
    NativeAdView layoutNativeAdView;
    @Bind(R.id.image_main)
    MediaView imageMain;
    @Bind(R.id.image_icon)
    ImageView imageIcon;
    @Bind(R.id.text_cta)
    TextView textCta;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_description)
    TextView textDescription;
    @Bind(R.id.text_advertiser)
    TextView textAdvertiser;
    @Bind(R.id.image_logo)
    ImageView imageLogo;
    @Bind(R.id.group_content)
    Group groupContent;

    /**
     * Stays false until setViewHolderVisible is called.
     */
    private boolean viewHolderVisible = false;

    public AdFeedViewHolder(View itemView) {
        super(itemView);
        // Runs after super so every bound field is set before bind or clearAdView can use it.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Detaches six asset roles: headline, body, icon, media, call-to-action and advertiser. The
     * views stay in the layout, and imageLogo and groupContent are not touched.
     */
    private void resetAdViews() {
        layoutNativeAdView.setHeadlineView(null);
        layoutNativeAdView.setBodyView(null);
        layoutNativeAdView.setIconView(null);
        layoutNativeAdView.setMediaView(null);
        layoutNativeAdView.setCallToActionView(null);
        layoutNativeAdView.setAdvertiserView(null);
    }

    public void refreshAd() {
        PremiumUtils.refresh();
    }

    public void clearAdView() {
        resetAdViews();
        if (layoutNativeAdView != null) {
            // Removes every child of the ad container; the bound fields still point at those
            // now-detached views.
            layoutNativeAdView.removeAllViews();
        }
    }

    /**
     * Row data is not used here; only the asset registrations are cleared.
     */
    @Override
    public void bind(AdFeedItem data, int position, ItemClickListener itemClickListener) {
        resetAdViews();
    }

    public void setViewHolderVisible(boolean viewHolderVisible) {
        // Logs each change of the flag before storing it.
        Logger.log("feed ad -> setViewHolderVisible " + viewHolderVisible);
        this.viewHolderVisible = viewHolderVisible;
    }
}
