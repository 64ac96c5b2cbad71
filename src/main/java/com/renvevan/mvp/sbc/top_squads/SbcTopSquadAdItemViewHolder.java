/*
 * Decides on each bind whether a list row shows a web ad, and if so sizes its container and loads
 * the HTML from the stored ad config into the web view. The ad appears only for a non-premium user
 * with an enabled config, a passing frequency check and a random draw within the config's weight.
 * Every other case collapses the container with GONE.
 */
package com.renvevan.mvp.sbc.top_squads;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.AdConfig;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PremiumUtils;
import app.core.PreferencesManager;
import app.SbcTopSquadAdItem;
import app.core.ViewUtils3;

public class SbcTopSquadAdItemViewHolder extends BaseViewHolder<SbcTopSquadAdItem> {

    @Bind(R.id.layout_bc_ads)
    ViewGroup layoutBCAds;
    @Bind(R.id.webview_bc_ads)
    WebView webViewBCAds;

    private boolean adShown = false;

    public SbcTopSquadAdItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    private void hideAd() {
        layoutBCAds.setVisibility(View.GONE);
    }

    private void loadAd(AdConfig adsOverview) {
        ViewUtils3.loadWebContent(layoutBCAds, webViewBCAds, adsOverview.getHtml(),
                adsOverview.getBaseUrl(), adsOverview.getMimeType());
    }

    private void updateAdVisibility() {
        if (PremiumUtils.isPremium()) {
            hideAd();
            return;
        }
        AdConfig adsOverview = PreferencesManager.getBcAdsSbc();

        if (adsOverview != null && adsOverview.isEnabled()) {

            // The ad goes ahead only when this call returns true; a false result hides the
            // container.
            boolean shouldShowAds = PreferencesManager.isAdFrequencyCapReached();

            if (!shouldShowAds) {
                hideAd();
            } else {
                // The draw is compared with the config weight: with weight 30, a draw of 45 hides
                // the ad and a draw of 20 shows it.
                int randomNumber = ViewUtils3.randomInt(0, 100);

                // the weight is the percentage of binds that show the ad
                if (adsOverview.getWeight() < randomNumber) {
                    hideAd();
                } else {
                    // Height is 16% of the screen width minus 16dp; for a 1080 px width and 48 px
                    // for 16dp, that gives round(1032 * 0.16) = 165.
                    int layoutHeight = Math.round((ViewUtils3.getScreenWidth() - ViewUtils3.dpToPx(16.0f)) * 0.16f);
                    ViewUtils3.setLayoutHeight(layoutBCAds, layoutHeight);
                    // Posting defers the web load until the queued message runs, after the new
                    // height has been set.
                    layoutBCAds.post(() -> loadAd(adsOverview));
                    PreferencesManager.incrementBcAdsShowedNumber();
                    adShown = true;
                }
            }
        } else {
            hideAd();
        }
    }

    @Override
    public void bind(SbcTopSquadAdItem item, int position, ItemClickListener listener) {
        if (item.isVisible()) {
            updateAdVisibility();
        } else {
            hideAd();
        }
    }
}
