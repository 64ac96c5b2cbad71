/*
 * Creates banner ad units, choosing between a mediated banner and an SDK banner through
 * AdUnitFactory. The SDK path maps subtype "video" to BannerVideo and "html" to BannerHtml; any
 * other subtype gives null. Both variants fall back to 320x50 when the ad data gives no size.
 * BannerVideo must be rendered before getView. Rendering wraps the player view in a cover layout
 * with sound and CTA controls, and tracks viewability to drive impressions and playback. When the
 * video ends, it either loops or is replaced, once, by a fading-in end card.
 */
package com.calsavex.ads.ads;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.calsavex.ads.ads.components.BaseMediaPlayer;
import com.calsavex.ads.ads.components.VideoBehaviorController;
import com.calsavex.ads.ads.components.ViewabilityMeasurer;
import com.calsavex.ads.ads.supers.InfeedAdInterface;
import com.calsavex.ads.ads.supers.VideoAd;
import com.calsavex.ads.containers.BannerVideoCoverLayout;
import com.calsavex.ads.exceptions.AdViewException;
import com.calsavex.ads.exceptions.DioSdkInternalException;
import com.calsavex.ads.mediation.MediatedBanner;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class Banner {
    /**
     * Default width and height used when the ad data gives 0.
     */
    public static final int BANNER_WIDTH = 320;
    public static final int BANNER_HEIGHT = 50;

    private static AdUnit createAdUnit(final JSONObject adUnitData) {
        String subtype = adUnitData.optString("subtype");
        switch (subtype) {
            case "video":
                return new BannerVideo(adUnitData);
            case "html":
                return new BannerHtml(adUnitData);
            default:
                return null;
        }
    }

    public static AdUnit factory(final JSONObject adUnitData) {
        return AdUnitFactory.createWithMediationCheck(adUnitData, MediatedBanner::new, Banner::createAdUnit);
    }


    public static class BannerVideo extends VideoAd implements InfeedAdInterface {
        private final int ctaHide;
        private String ctaText;
        private BannerVideoCoverLayout coverLayout;
        private ViewabilityMeasurer viewabilityMeasurer;

        public BannerVideo(JSONObject adData) {
            super(adData);

            this.adUnitType = AdUnitType.BANNER;
            this.ctaHide = adData.optInt("ctaHide");
            // Falls back to "LEARN MORE" when the ad data has no ctaText.
            this.ctaText = adData.optString("ctaText", "LEARN MORE");
        }

        @Override
        public View getView() throws AdViewException {

            // Both are set only by render, so calling getView before render, or after close,
            // throws.
            if (this.player == null || this.coverLayout == null) {
                throw new AdViewException();
            }

            return this.coverLayout;
        }

        @Override
        public int getHeight() {
            return this.height == 0 ? BANNER_HEIGHT : this.height;
        }

        @Override
        public int getWidth() {
            return this.width == 0 ? BANNER_WIDTH : this.width;
        }

        @Override
        public boolean isRewarded() {
            return false;
        }

        @Override
        public boolean isHeadline() {
            return false;
        }

        public boolean isShowButton() {
            // Hidden when ctaHide is 1 or there is no click URL.
            return ctaHide != 1 && !clickUrl.isEmpty();
        }

        @Override
        public void render(Context context) throws DioSdkInternalException {
            // Replaces the base-class context so click handling opens URLs from the rendering
            // context.
            this.context = new WeakReference<>(context);
            this.player.render(context);

            this.addOmAdSession();

            // A null text tells the cover layout there is no CTA.
            this.coverLayout = new BannerVideoCoverLayout(context, this.isShowButton() ? this.ctaText : null);
            this.coverLayout.addMediaView(this.player.getView());
            //sound control
            this.coverLayout.alignSoundControl(this.defaultMute == 0);
            this.coverLayout.setSoundControlListener(this::toggleSound);
            if (this.isShowButton()) {
                this.coverLayout.getCtaButton().setOnClickListener(this::onCtaClicked);
            }
            this.beenRendered = true;

            int MINIMUM_START_TRACKING_VISIBILITY_PERCENT = 50;
            this.viewabilityMeasurer = new ViewabilityMeasurer(50);
            this.viewabilityMeasurer.addOnViewabilityChangeListener(new ViewabilityMeasurer.OnViewabilityChangeListener() {
                @Override
                public void onViewabilityChange(int viewability, ViewabilityMeasurer.POSITION position) {
                    // Playback counts as viewable only at 50 percent or more and when the player
                    // view itself is visible.
                    boolean viewable = viewability >= MINIMUM_START_TRACKING_VISIBILITY_PERCENT;
                    //You need 50% to actually check for viewability
                    if(viewable) viewable = ViewabilityMeasurer.isVisible(player.getView());
                    // The impression threshold is checked on its own, apart from the 50 percent
                    // rule. At 40 percent with impTrackingInView 30, the ad is impressed but the
                    // player is treated as not viewable.
                    if (!impressed && viewability >= impTrackingInView) {
                        markImpressed();
                        // Check viewability again after 2 seconds before the OMID impression
                        registerMRCImpression(BannerVideo.this.viewabilityMeasurer, 2000);
                    }
                    // Called on every viewability change, so playback follows what is on screen.
                    player.handleState(viewable);
                }
            });
            this.viewabilityMeasurer.track(this.player.getView());
        }

        @Override
        protected void setVideoFeatures() {
            this.player.setShowSoundControl(false);
            this.player.setShowTimer(false);
            this.player.addOnCompleteListener(new BaseMediaPlayer.OnCompletionListener() {
                @Override
                public void onComplete() {
                    if (isEndCardAvailable()) {
                        // The listener removes itself first, so the end-card swap happens once.
                        player.removeOnCompleteListener(this);
                        replaceVideoWithEndcard();
                    } else {
                        // Without an end card, the video restarts, so it loops for as long as the
                        // banner is shown.
                        player.setVideoBehaviorController(VideoBehaviorController.factory(0));
                        player.reStart();
                    }
                }
            });
        }

        @Override
        protected void replaceVideoWithEndcard() {
            super.replaceVideoWithEndcard();
            // Tracking stops first, so the viewability listener no longer drives the player once
            // it is stopped.
            if(this.viewabilityMeasurer != null) this.viewabilityMeasurer.stopTracking();
            this.player.stop();

            if (this.coverLayout != null) {
                // The end card view is taken now; adding it to the layout is posted to a later
                // pass of this thread's message loop.
                View ecView = endCard.getView();
                new Handler().post(() -> showEndCard(ecView));
            }
        }

        @Override
        public void close() {
            // Base close runs first so onClosed and the OM session finish happen before the layout
            // is dropped; getView throws afterwards.
            super.close();
            if(this.viewabilityMeasurer != null) this.viewabilityMeasurer.stopTracking();
            if(this.coverLayout != null) {
                this.coverLayout.destroyDrawingCache();
                this.coverLayout = null;
            }
        }

        @Override
        public void toggleSound(boolean on) {
            super.toggleSound(on);
            // Keeps the on-screen sound icon in step with the player's sound state.
            if(this.coverLayout != null) {
                this.coverLayout.alignSoundControl(on);
            }
        }

        @Override
        public void updateCTAButtonText(String text) {
            // Stored even before render; a layout created later is built from this text.
            this.ctaText = text;
            if (this.coverLayout != null) {
                this.coverLayout.updateCtaButtonText(text);
            }
        }

        private void onCtaClicked(View v) {
            this.redirect(this.clickUrl);
            // The player event is signalled after the redirect has been attempted.
            this.player.signalEvent("click");
        }

        private void showEndCard(View ec) {
            Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
            // The end card fades from fully transparent to opaque over 1000 ms, inside the same
            // cover layout as the video.
            fadeInAnimation.setDuration(1000);
            ec.setAnimation(fadeInAnimation);
            this.coverLayout.addMediaView(ec);
        }
    }

    /**
     * Uses the infeed HTML behaviour, with only the type and the default size changed.
     */
    public static class BannerHtml extends Infeed.InfeedHtml {
        public BannerHtml(JSONObject adData) {
            super(adData);

            this.adUnitType = AdUnitType.BANNER;
        }

        @Override
        public int getHeight() {
            return this.height == 0 ? BANNER_HEIGHT : this.height;
        }

        @Override
        public int getWidth() {
            return this.width == 0 ? BANNER_WIDTH : this.width;
        }

    }
}
