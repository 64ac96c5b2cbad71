/*
 * Places an infeed ad's view into a host ViewGroup, sizing it by placement and ad type. For
 * headline ads it also attaches scroll tracking to the enclosing RecyclerView. bindTo loads and
 * renders the ad, empties the host and adds the view. It then starts tracking at once if the host
 * is attached to a window, or waits until the ad view attaches. The current RecyclerView and its
 * listener are kept so that a later binding can unregister the old listener.
 */
package com.calsavex.ads.containers;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavex.ads.Controller;
import com.calsavex.ads.ads.AdUnit;
import com.calsavex.ads.ads.supers.InfeedAdInterface;
import com.calsavex.ads.exceptions.AdViewException;
import com.calsavex.ads.exceptions.DioSdkException;
import com.calsavex.ads.exceptions.DioSdkInternalException;
import com.calsavex.ads.listeners.InfeedScrollListener;
import com.calsavex.ads.placements.InfeedPlacement;
import com.calsavex.ads.placements.Placement;

public class InfeedContainer extends InlineContainer {
    private AdUnit ad;
    private RecyclerView scrollRecyclerView;
    private RecyclerView.OnScrollListener scrollListener;

    public InfeedContainer(Placement placement, String requestId) {
        super(placement, requestId);
    }

    @Override
    public void bindTo(ViewGroup v) {
        super.bindTo(v);
        Context context = v.getContext();
        try {
            // A non-infeed ad only gets logged here, and the checks below stop the bind when no ad
            // or view has been set.
            loadAd(placement.getAdRequestById(requestId).getAd(), context);
        } catch (DioSdkException e) {
            Log.e(this.getClass().getSimpleName(), e.getLocalizedMessage());
        }

        if (ad == null || adView == null) {
            return;
        }

        RelativeLayout.LayoutParams adViewLayoutParams;
        // Full-width video ads use WRAP_CONTENT. Full-width non-video ads fill the width with a
        // 300:250 height, and other placements get a fixed 300 by 250 size through getPxToDp.
        if (((InfeedPlacement)placement).isFullWidth()) {
            if (ad.isVideo()) {
                adViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                // Multiplying before dividing keeps integer precision: a 1080 px width gives
                // 1080*250 = 270000, and 270000/300 = 900 px of height.
                int height = Controller.getInstance().deviceDescriptor.getPxWidth() * 250 / 300;
                adViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
        } else {
            adViewLayoutParams = new RelativeLayout.LayoutParams(AdUnit.getPxToDp(300), AdUnit.getPxToDp(250));
        }

        adViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        adView.setLayoutParams(adViewLayoutParams);

        ViewGroup existingChild;
        // The ad view may still sit in its previous host, and Android refuses to add a view that
        // has a parent.
        if ((existingChild = (ViewGroup) adView.getParent()) != null) {
            existingChild.removeView(adView);
        }

        // Emptied so that a rebound host holds only this ad view.
        if (v.getChildCount() > 0) {
            v.removeAllViews();
        }

        v.addView(adView);

        if (((InfeedAdInterface)ad).isHeadline()) {
            if (ViewCompat.isAttachedToWindow(v)) {
                trackHeadlineScroll(v);
            } else {
                // The parent chain up to the RecyclerView exists only once the view is attached,
                // so this one-shot listener removes itself after the first attach. The walk then
                // starts from adView itself, which must be a ViewGroup for the cast.
                adView.addOnAttachStateChangeListener(
                        new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View view) {
                                trackHeadlineScroll((ViewGroup) view);
                                view.removeOnAttachStateChangeListener(this);
                            }

                            @Override
                            public void onViewDetachedFromWindow(View v) {
                            }
                        }
                );
            }
        }
    }

    /**
     * Renders the ad only once. Only DioSdkInternalException and AdViewException are caught here,
     * so other runtime exceptions propagate out of bindTo.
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
            } catch (DioSdkInternalException | AdViewException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Walks up the parents to the nearest RecyclerView and records the layout position of the
     * direct child that holds the ad. Nothing is registered if there is no RecyclerView or the
     * position is -1. Each call replaces the scroll listener registered by the previous one.
     */
    private void trackHeadlineScroll(ViewGroup view) {
        try {
            ViewGroup child = view;
            ViewGroup parent = (ViewGroup)view.getParent();
            int lastChildPosition = -1;

            // Climbs one level per pass. When a RecyclerView is found, child is its direct child,
            // which is the item view whose layout position is read.
            while (true) {
                if (parent instanceof RecyclerView) {
                    lastChildPosition = ((RecyclerView)parent).getChildLayoutPosition(child);
                    break;
                } else if (parent == null) {
                    break;
                }

                child = parent;
                parent = (ViewGroup)parent.getParent();
            }

            // -1 covers both a missing RecyclerView and RecyclerView.NO_POSITION.
            if (lastChildPosition == -1) { return; }

            RecyclerView rv = (RecyclerView)parent;
            if (scrollRecyclerView != null && scrollListener != null) {
                scrollRecyclerView.removeOnScrollListener(scrollListener);
            }
            scrollListener = new InfeedScrollListener((InfeedAdInterface)this.ad, lastChildPosition);
            scrollRecyclerView = rv;
            rv.addOnScrollListener(scrollListener);
        } catch (Exception e) {}
    }

}
