/*
 * Builds, in code, the view for an in-feed native ad. A RelativeLayout holds the media, icon,
 * advertiser name, body text, social context, call-to-action button and an ad-options control, and
 * is placed inside this NativeAdLayout. The constructor lays everything out, fills the texts from
 * the NativeAd, then registers the layout with the ad so the SDK handles interaction on the media
 * and button. Sizes are given in dp and converted to pixels with the display density. Touch events
 * pass through a touch-detection utility before normal dispatch.
 */
package com.calsavex.ads.facebookadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint's ViewConstructor warning is suppressed because the only constructor takes a NativeAd, so
 * this view can be created in code but not inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class NativeInfeedView extends NativeAdLayout {
    /**
     * Public handles to the child views, assigned once in inflateView.
     */
    public TextView adTitle;
    public TextView adBody;
    public Button callToActionButton;
    public TextView adSocialContext;
    public LinearLayout adChoicesContainer;
    public MediaView adMedia;
    public MediaView adIconView;

    /**
     * The provider builds this only from onAdLoaded, so the texts read during construction come
     * from a loaded ad.
     */
    public NativeInfeedView(Context context, NativeAd nativeAd) {
        super(context);
        inflateView(context, nativeAd);
    }

    private void inflateView(Context context, NativeAd nativeAd) {
        RelativeLayout contentContainerView = new RelativeLayout(context);
        contentContainerView.setBackgroundColor(NativeAdViewAttributes.BODY_COLOR);

        adChoicesContainer = new LinearLayout(context);
        adChoicesContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Generated ids let the RelativeLayout rules below (BELOW, RIGHT_OF, LEFT_OF) refer to
        // siblings. Each id must be set before another view's rule reads it.
        adChoicesContainer.setId(View.generateViewId());
        RelativeLayout.LayoutParams adChoicesContainerParams;

        adChoicesContainerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adChoicesContainerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        adChoicesContainerParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        contentContainerView.addView(adChoicesContainer, adChoicesContainerParams);

        // 158dp tall across the full width, less 10dp on each side. At density 2.0 that is 316
        // pixels high with 20-pixel side margins.
        int mediaContainerHeight = dp(158);
        adMedia = new MediaView(context);
        adMedia.setId(View.generateViewId());
        RelativeLayout.LayoutParams adMediaParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mediaContainerHeight);
        adMediaParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        adMediaParams.setMargins(dp(10), 0, dp(10), 0);

        contentContainerView.addView(adMedia, adMediaParams);

        adIconView = new MediaView(context);
        adIconView.setId(View.generateViewId());
        RelativeLayout.LayoutParams adIconViewParams =
                new RelativeLayout.LayoutParams(dp(40), dp(40));

        adIconViewParams.setMargins(dp(5), dp(10), 0, 0);

        adIconViewParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        // Places the icon under the media view at the start edge.
        adIconViewParams.addRule(RelativeLayout.BELOW, adMedia.getId());
        contentContainerView.addView(adIconView, adIconViewParams);

        adTitle = new TextView(context);
        adTitle.setId(View.generateViewId());
        adTitle.setTextColor(Color.BLACK);
        adTitle.setTextSize(15);
        adTitle.setMaxLines(1);
        adTitle.setEllipsize(TextUtils.TruncateAt.END);
        adTitle.setTypeface(Typeface.DEFAULT_BOLD);

        RelativeLayout.LayoutParams adTitleParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adTitleParams.setMargins(dp(10), 0, dp(8), 0);
        // The title sits between the icon and the ad-options container and lines up with the
        // icon's top edge. It is limited to one line, ending in an ellipsis when too long.
        adTitleParams.addRule(RelativeLayout.RIGHT_OF, adIconView.getId());
        adTitleParams.addRule(RelativeLayout.LEFT_OF, adChoicesContainer.getId());
        adTitleParams.addRule(RelativeLayout.ALIGN_TOP, adIconView.getId());
        contentContainerView.addView(adTitle, adTitleParams);

        adBody = new TextView(context);
        adBody.setId(View.generateViewId());
        adBody.setTextColor(Color.DKGRAY);
        adBody.setTextSize(12);
        adBody.setMaxLines(1);
        adBody.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams adBodyParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adBodyParams.addRule(RelativeLayout.BELOW, adTitle.getId());
        adBodyParams.addRule(RelativeLayout.RIGHT_OF, adIconView.getId());
        adBodyParams.setMargins(dp(10), dp(2), dp(10), 0);
        contentContainerView.addView(adBody, adBodyParams);


        callToActionButton = new Button(context);
        callToActionButton.setId(View.generateViewId());
        // Placeholder text, replaced by the ad's own call to action once the ad data is bound
        // below.
        callToActionButton.setText("Learn More");
        callToActionButton.setTextColor(Color.WHITE);
        callToActionButton.setTextSize(16);
        callToActionButton.setPadding(dp(3), 0, dp(3), 0);
        callToActionButton.setMaxLines(1);
        callToActionButton.setEllipsize(TextUtils.TruncateAt.END);

        GradientDrawable shape = new GradientDrawable();
        shape.setColor(NativeAdViewAttributes.BUTTON_COLOR);
        shape.setCornerRadius(dp(2));
        callToActionButton.setBackground(shape);

        // A fixed 110x30dp button pinned to the bottom-end corner. The social context text stops
        // at its start edge.
        RelativeLayout.LayoutParams callToActionButtonParams = new RelativeLayout.LayoutParams(dp(110), dp(30));
        callToActionButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        callToActionButtonParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        callToActionButtonParams.setMargins(0, 0, dp(5), dp(5));
        contentContainerView.addView(callToActionButton, callToActionButtonParams);

        adSocialContext = new TextView(context);
        adSocialContext.setId(View.generateViewId());
        adSocialContext.setTextColor(Color.DKGRAY);
        adSocialContext.setTextSize(14);
        adSocialContext.setMaxLines(1);
        adSocialContext.setEllipsize(TextUtils.TruncateAt.END);
        adSocialContext.setTypeface(Typeface.DEFAULT_BOLD);

        RelativeLayout.LayoutParams adSocialContextParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adSocialContextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adSocialContextParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        adSocialContextParams.addRule(RelativeLayout.LEFT_OF, callToActionButton.getId());
        adSocialContextParams.setMargins(dp(10), 0, dp(8), dp(10));
        contentContainerView.addView(adSocialContext, adSocialContextParams);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(contentContainerView, params);

        // The container is emptied before adding, so it holds exactly one options view, at index
        // 0.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, this);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // The title line shows the advertiser name.
        adTitle.setText(nativeAd.getAdvertiserName());
        adBody.setText(nativeAd.getAdBodyText());
        adSocialContext.setText(nativeAd.getAdSocialContext());
        callToActionButton.setText(nativeAd.getAdCallToAction());


        // Only the media and the button are clickable. Taps on the title, body, icon or social
        // context are not registered as ad clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adMedia);
        clickableViews.add(callToActionButton);

        // Registers this layout with the SDK last, after every child view exists and holds its
        // text.
        nativeAd.registerViewForInteraction(
                this,
                adMedia,
                adIconView,
                clickableViews
        );
    }

    /**
     * Converts dp to pixels by multiplying by the display density and truncating toward zero. At
     * density 1.5, dp(5) gives 7.5 and returns 7.
     */
    private int dp(int input) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (input * scale);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is first reported to the touch-detection utility under the given identifier,
        // then dispatched normally, and the result of normal dispatch is returned.
        DetectTouchUtils.viewOnTouch("io.display.sdk", this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean didLoaded = true;
        if (didLoaded) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(0, 0);
        }
    }
}
