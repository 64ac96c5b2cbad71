/*
 * Builds an ad manager each time this layout is attached to a window and destroys it, along with
 * any pending manager, when the layout is detached. The public fields for placement, size spec,
 * reference, understitial and fullscreen are read only in onAttachedToWindow, so they must be set
 * before attachment to affect that manager. If no tracker was set, a logging tracker is used. When
 * loading finishes, that tracker either lets the manager show an understitial or swaps the
 * manager's view into this layout. Understitial mode uses a fixed ad size and an anchor view found
 * in the view hierarchy. Inline mode parses a size string of the form "<width>x<height>".
 */
package com.zendelia.visx.sdk.adview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.RelativeLayout;

import com.zendelia.visx.sdk.VisxAdManager;
import com.zendelia.visx.sdk.adview.effect.AnchorViewResolver;
import com.zendelia.visx.sdk.adview.tracker.ActionTracker;
import com.zendelia.visx.sdk.model.adsize.AdFormat;
import com.zendelia.visx.sdk.model.adsize.AdSize;

public class VisxAd extends RelativeLayout {

    /**
     * Index of the width in the split size string; the height is read at DEFAULT_INDEX + 1.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public VisxAdManager adManager;
    /**
     * Nothing in this class assigns it; it is only destroyed on detach, and only when it is
     * non-null.
     */
    public VisxAdManager pendingAdManager;

    public String placementId = "";
    public String adSizeSpec = "";
    public String adReference = "";

    /**
     * Read once at attach time; while it is null, getActionTracker supplies a logging fallback
     * instead.
     */
    public ActionTracker actionTracker;
    public boolean understitialEnabled = false;
    public boolean allowFullscreen = false;

    public View anchorView = null;

    /**
     * The constructor only passes arguments to RelativeLayout; all ad configuration comes from the
     * public fields before attachment.
     */
    public VisxAd(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A caller-set tracker is returned as is; otherwise a new anonymous tracker is created on
     * every call. In this class, only the fallback's onAdLoadingFinished adds the loaded ad to the
     * screen.
     */
    private ActionTracker getActionTracker() {
        if (actionTracker != null) {
            return actionTracker;
        } else {
            return new ActionTracker() {
                @Override
                public void onAdClicked() {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdClicked");
                }

                @Override
                public void onAdClosed() {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdClosed");
                }

                @Override
                public void onAdLeftApplication() {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdLeftApplication");
                }

                @Override
                public void onAdLoadingFailed(final String message, final int errorCode, final boolean isFinal) {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdLoadingFailed: " + message + " errorCode: " + errorCode + " is final: " + isFinal);
                }

                @Override
                public void onAdLoadingFinished(final VisxAdManager adManager, final String markup) {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdLoadingFinished: " + markup);
                    /**
                     * After loading the ad, expose view to container
                     * */
                    addAdViewAdContainer(adManager);
                }

                @Override
                public void onAdLoadingStarted(final VisxAdManager adManager) {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdLoadingStarted");
                }

                @Override
                public void onAdRequestStarted(final VisxAdManager adManager) {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdRequestStarted");
                }

                @Override
                public void onAdResponseReceived(final VisxAdManager adManager, final String url) {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdResponseReceived: " + url);
                }

                @Override
                public void onAdResumeApplication() {
                    Log.i("VISX_AD_BANNER:", "onAdResumeApplication()");
                }

                @Override
                public void onAdSizeChanged(final int widthDp, final int heightDp) {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdSizeChanged");
                }

                @Override
                public void onAdViewable() {
                    Log.i("VISX_AD_BANNER:", "onAdViewable()");
                }

                @Override
                public void onEffectChange(final String effect) {
                    Log.i("VISX_AD_BANNER:", "onEffectChange() -> effect: " + effect);
                }

                @Override
                public void onInterstitialClosed() {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onInterstitialClosed");
                }

                @Override
                public void onInterstitialWillBeClosed() {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onInterstitialWillBeClosed");
                }

                @Override
                public void onLandingPageOpened(final boolean inExternalBrowserApp) {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onLandingPageOpened in external browser: " + inExternalBrowserApp);
                }

                @Override
                public void onVideoFinished() {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onVideoFinished");
                }
            };
        }
    }

    /**
     * A null manager is ignored. In understitial mode, the manager is asked to show the ad and
     * this layout's children are left untouched.
     */
    private void addAdViewAdContainer(final VisxAdManager adManager) {
        if (adManager == null) {
            return;
        }

        if (understitialEnabled) {
            adManager.showUnderstitial();
        } else {
            setVisibility(View.VISIBLE);
            // Clearing old children first means a repeated load replaces the previous ad view
            // instead of stacking a second one.
            removeAllViews();
            addView(adManager.getView());
        }
    }

    /**
     * Resolved on first call and cached afterwards. Resolution only runs while understitial is
     * on, so with it off this returns whatever was assigned to anchorView directly, possibly null.
     */
    public View getAnchorView() {
        if (anchorView == null && understitialEnabled) {
            // A null result leaves anchorView null and logs a warning, so the next call tries
            // resolving again.
            if (AnchorViewResolver.resolve(VisxAd.this) != null) {
                anchorView = AnchorViewResolver.resolve(VisxAd.this);
            } else {
                Log.w("VISX_SDK --->", "Understitial effect cannot be applied. There is no AnchorView in the view hierarchy as a parent view");
            }
        }
        return anchorView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A fresh builder and manager are made on every attach, so re-attaching after a detach,
        // which destroyed the old manager, replaces the adManager field.
        final VisxAdManager.Builder builder = new VisxAdManager.Builder();
        builder.setContext(getContext());
        builder.setActionTracker(getActionTracker());
        builder.setPlacementId(placementId);
        AdSize adSize;
        // Understitial mode ignores adSizeSpec and always uses the fixed UNDERSTITIAL size.
        if (understitialEnabled) {
            adSize = AdSize.UNDERSTITIAL;
        } else {
            adSize = new AdSize(parseSize(adSizeSpec), AdFormat.INLINE);
        }
        builder.setAdSize(adSize);
        builder.setAdReference(adReference);
        builder.setAllowFullscreen(allowFullscreen);
        // In inline mode getAnchorView does no resolving, so only an anchorView assigned directly
        // is passed, possibly null.
        builder.setAnchorView(getAnchorView());
        adManager = builder.build();
    }

    @Override
    public void onDetachedFromWindow() {
        // Both managers are released before the superclass handles detachment; either one may be
        // null.
        if (adManager != null) {
            adManager.destroy();
        }
        if (pendingAdManager != null) {
            pendingAdManager.destroy();
        }
        super.onDetachedFromWindow();
    }

    // Parses a size given as "<width>x<height>"; a width parsed before a failure is kept.
    private Size parseSize(final String sizeString) {
        // TextUtils.isEmpty is true for both null and "", so either gives a 0x0 size.
        if (TextUtils.isEmpty(sizeString)) {
            Log.w("VISX_SDK --->", "VISX_AD_BANNER: AdSize incorrect");
            return new Size(0, 0);
        } else {
            // The limit of -1 keeps trailing empty parts, so "300x" splits into ["300", ""]. The
            // height parse then fails, and the result is 300x0.
            final String[] sizeValues = sizeString.split("x", -1);
            int width = 0;
            try {
                // For example, "320x50" gives 320 and 50. "320" has no element at index 1, so it
                // throws after the width is set and yields 320x0. "abcx50" fails on the width and
                // yields 0x0.
                width = Integer.parseInt(sizeValues[DEFAULT_INDEX]);
                int height = Integer.parseInt(sizeValues[DEFAULT_INDEX + 1]);
                return new Size(width, height);
            } catch (Exception e) {
                // Any failure lands here, whether a non-numeric part or a missing height, and the
                // code falls through to the partial size below.
                Log.i("VISX_SDK --->", "VISX_AD_BANNER: exception: " + e.getCause());
            }
            return new Size(width, 0);
        }
    }

    /**
     * The tracker only takes effect if it is set before onAttachedToWindow runs, because the
     * builder reads it there.
     */
    public void setActionTracker(final ActionTracker actionTracker) {
        this.actionTracker = actionTracker;
    }

}
