/*
 * Shows an infeed ad unit as a banner of a fixed 320 by 50 size, centered inside a wrapping
 * RelativeLayout. The wrapper is built lazily on the first bindTo and reused afterwards, and it is
 * detached from any earlier parent before being added to the new one.
 */
package com.calsavex.ads.containers;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calsavex.ads.ads.AdUnit;
import com.calsavex.ads.ads.supers.InfeedAdInterface;
import com.calsavex.ads.exceptions.DioSdkException;
import com.calsavex.ads.placements.Placement;

public class BannerContainer extends InlineContainer {
    private AdUnit ad;
    private RelativeLayout centeredLayout;

    public BannerContainer(Placement placement, String requestId) {
        super(placement, requestId);
    }

    /**
     * Any exception while fetching or loading the ad leaves centeredLayout null, so
     * getCenteredLayout tries again on the next bind.
     */
    private void prepareLayout(Context context) {
        try {
            loadAd(placement.getAdRequestById(requestId).getAd(), context);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if (ad == null || adView == null) {
            return;
        }

        // Both sizes go through AdUnit.getPxToDp, and the rule centers the ad in the wrapper.
        RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(AdUnit.getPxToDp(320), AdUnit.getPxToDp(50));
        adViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        adView.setLayoutParams(adViewLayoutParams);
        centeredLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        centeredLayout.setLayoutParams(containerParams);
        // adView may still belong to an earlier parent, and Android refuses to add a view that
        // already has one.
        if (adView.getParent() != null) {
            ((ViewGroup)adView.getParent()).removeView(adView);
        }

        centeredLayout.addView(adView);
    }

    private View getCenteredLayout(Context context) {
        if (centeredLayout == null) {
            prepareLayout(context);
        }
        return centeredLayout;
    }


    @Override
    public void bindTo(ViewGroup v) {
        super.bindTo(v);
        View view = getCenteredLayout(v.getContext());
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup)view.getParent()).removeView(view);
            }
            v.addView(view);
        }
    }

    /**
     * Rejects ads that do not implement InfeedAdInterface, and does nothing for a null ad.
     * Rendering happens only once per ad, so later binds reuse the rendered view. A failure is
     * logged and leaves adView as it was, which prepareLayout then checks.
     */
    private void loadAd(AdUnit ad, Context context) throws DioSdkException {
        if (ad != null) {
            if (!(ad instanceof InfeedAdInterface)) {
                throw new DioSdkException("trying to load a non-infeed ad as infeed");
            }
            this.ad = ad;

            try {
                if (!this.ad.hasBeenRendered()) {
                    this.ad.render(context);
                }
                adView = ((InfeedAdInterface)this.ad).getView();
            } catch (Exception e) {
                Log.e(this.getClass().getSimpleName(), e.getLocalizedMessage() );
            }
        }
    }
}
