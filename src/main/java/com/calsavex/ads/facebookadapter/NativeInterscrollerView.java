/*
 * Builds a fixed Facebook Audience Network native ad card in code and binds one NativeAd to it
 * when constructed. The constructor lays out a RelativeLayout with the icon and ad-choices row at
 * the top and the call-to-action button pinned near the bottom. The body, social text and media
 * view are stacked upward from that button. It then fills the text views from the ad and registers
 * the layout with the ad for impressions and clicks. Each touch is also passed to a
 * DetectTouchUtils hook before normal dispatch.
 */
package com.calsavex.ads.facebookadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

@SuppressLint("ViewConstructor")
public class NativeInterscrollerView extends NativeAdLayout {

    /**
     * Public view fields are assigned once in the constructor and are the same instances handed to
     * the ad for binding and click registration.
     */
    public MediaView adIconView;
    public LinearLayout adChoicesContainer;
    public TextView adTitle;
    public TextView adSocialContext;
    public TextView adBody;
    public Button callToActionButton;
    public MediaView adMedia;
    public TextView sponsoredLabel;
    public NativeInterscrollerView(Context context, NativeAd ad) {
        super(context);

        // Inner container holding every ad element, so positioning rules can refer to sibling view
        // ids; it fills this layout.
        RelativeLayout containerLayout = new RelativeLayout(context);
        containerLayout.setBackgroundColor(NativeAdViewAttributes.BODY_COLOR);
        // All sizes go through dp(), so at density 2.0 this padding is 20 px on each side.
        int padding = dp(10);
        containerLayout.setPadding(padding, padding, padding, padding);

        adIconView = new MediaView(context);
        // Generated ids are required because the title, label and media rules reference this view
        // by id.
        adIconView.setId(View.generateViewId());
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(dp(35), dp(35));
        iconParams.setMargins(dp(10), dp(10), 0, 0);
        // The icon is anchored at the top-start corner and is the horizontal reference for the
        // title and the sponsored label.
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        containerLayout.addView(adIconView, iconParams);

        // This empty row is filled later with an AdOptionsView built from the ad; it sits at the
        // top-end corner.
        adChoicesContainer = new LinearLayout(context);
        adChoicesContainer.setOrientation(LinearLayout.HORIZONTAL);
        adChoicesContainer.setId(View.generateViewId());
        RelativeLayout.LayoutParams choicesParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        choicesParams.setMargins(0, dp(10), dp(10), 0);
        choicesParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        choicesParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        containerLayout.addView(adChoicesContainer, choicesParams);

        adTitle = new TextView(context);
        adTitle.setId(View.generateViewId());
        adTitle.setTextColor(Color.BLACK);
        adTitle.setTextSize(15);
        adTitle.setMaxLines(1);
        adTitle.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(dp(8), 0, dp(8), 0);
        // Title is squeezed between the icon and the ad-choices row, and a single line with an end
        // ellipsis keeps long names from overlapping either.
        titleParams.addRule(RelativeLayout.RIGHT_OF, adIconView.getId());
        titleParams.addRule(RelativeLayout.LEFT_OF, adChoicesContainer.getId());
        titleParams.addRule(RelativeLayout.ALIGN_TOP, adIconView.getId());
        containerLayout.addView(adTitle, titleParams);

        sponsoredLabel = new TextView(context);
        sponsoredLabel.setId(View.generateViewId());
        sponsoredLabel.setTextColor(Color.DKGRAY);
        sponsoredLabel.setTextSize(12);
        sponsoredLabel.setMaxLines(1);
        sponsoredLabel.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(dp(8), dp(2), dp(8), 0);
        // The sponsored label sits under the title in the same horizontal band, and the media
        // view's top edge is pinned below it.
        labelParams.addRule(RelativeLayout.BELOW, adTitle.getId());
        labelParams.addRule(RelativeLayout.RIGHT_OF, adIconView.getId());
        labelParams.addRule(RelativeLayout.LEFT_OF, adChoicesContainer.getId());
        containerLayout.addView(sponsoredLabel, labelParams);

        callToActionButton = new Button(context);
        callToActionButton.setId(View.generateViewId());
        // This placeholder text is replaced by the ad's own call-to-action once the ad is bound.
        callToActionButton.setText("Learn More");
        callToActionButton.setTextColor(Color.WHITE);
        callToActionButton.setTextSize(16);
        callToActionButton.setMaxLines(1);
        callToActionButton.setEllipsize(TextUtils.TruncateAt.END);
        callToActionButton.setPadding(dp(3), 0, dp(3), 0);

        // A rounded background using the shared button color replaces the platform button styling.
        GradientDrawable callToActionButtonBack = new GradientDrawable();
        callToActionButtonBack.setColor(NativeAdViewAttributes.BUTTON_COLOR);
        callToActionButtonBack.setCornerRadius(dp(8));

        callToActionButton.setBackground(callToActionButtonBack);
        // Full-width, 40 dp high, bottom-aligned with a 50 dp bottom margin; the body, social text
        // and media are positioned relative to it.
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40));
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonParams.setMargins(0, 0, 0, dp(50));
        containerLayout.addView(callToActionButton, buttonParams);

        adBody = new TextView(context);
        adBody.setId(View.generateViewId());
        adBody.setTextColor(Color.DKGRAY);
        adBody.setTextSize(12);
        adBody.setMaxLines(2);
        adBody.setEllipsize(TextUtils.TruncateAt.END);
        adBody.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams bodyParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Body text sits directly above the button, so the lower stack is built bottom-up.
        bodyParams.addRule(RelativeLayout.ABOVE, callToActionButton.getId());
        bodyParams.setMargins(0, 0, 0, dp(8));
        containerLayout.addView(adBody, bodyParams);

        adSocialContext = new TextView(context);
        adSocialContext.setId(View.generateViewId());
        adSocialContext.setTextColor(Color.DKGRAY);
        adSocialContext.setTextSize(14);
        adSocialContext.setMaxLines(1);
        adSocialContext.setEllipsize(TextUtils.TruncateAt.END);
        adSocialContext.setTypeface(Typeface.DEFAULT_BOLD);
        adSocialContext.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams socialParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Social context goes above the body and forms the lower bound of the media area.
        socialParams.addRule(RelativeLayout.ABOVE, adBody.getId());
        socialParams.setMargins(0, 0, 0, dp(8));
        containerLayout.addView(adSocialContext, socialParams);

        adMedia = new MediaView(context);
        adMedia.setId(View.generateViewId());
        // Height 0 with both BELOW and ABOVE rules makes the media stretch to fill whatever space
        // remains between the sponsored label and the social text.
        RelativeLayout.LayoutParams mediaParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        mediaParams.addRule(RelativeLayout.BELOW, sponsoredLabel.getId());
        mediaParams.addRule(RelativeLayout.ABOVE, adSocialContext.getId());
        mediaParams.setMargins(0, dp(8), 0, dp(8));
        containerLayout.addView(adMedia, mediaParams);

        this.addView(containerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The options view is given this layout as its NativeAdLayout; the container is cleared
        // first so a single options view is held at index 0.
        AdOptionsView choicesView = new AdOptionsView(context, ad, this);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(choicesView, 0);

        adTitle.setText(ad.getAdvertiserName());
        sponsoredLabel.setText(ad.getSponsoredTranslation());
        adBody.setText(ad.getAdBodyText());
        adSocialContext.setText(ad.getAdSocialContext());
        callToActionButton.setText(ad.getAdCallToAction());

        // Only the media and the button are passed as click targets, so taps on the title, body or
        // icon are not registered as ad clicks through this list.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adMedia);
        clickableViews.add(callToActionButton);

        // Binding uses this layout as the ad view, with separate media views for the main creative
        // and the icon.
        ad.registerViewForInteraction(this, adMedia, adIconView, clickableViews);
    }

    /**
     * Converts dp to pixels by multiplying by display density and truncating, e.g. 35 dp at
     * density 1.5 gives 52 px, not 53.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is reported with a fixed package string before the superclass handles it, so
        // dispatch results are unchanged.
        DetectTouchUtils.viewOnTouch("io.display.sdk", this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
