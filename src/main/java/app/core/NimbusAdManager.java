package app.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valtator.render.AdController;
import com.valtator.render.VideoEvent;

/**
 * Nimbus side of the bottom slot and of the interstitial: GamAdManager asks here when GAM has no
 * ad. A bottom request loads into a hidden view in the slot's container, shown only when it
 * renders; a failed one is dropped and whatever the slot showed stays.
 */
public class NimbusAdManager {
    private static NimbusAdManager instance;

    /** The Nimbus ad shown in the bottom slot; null when none is. */
    private ViewContainer currentAd;
    /** Hidden view of the bottom request still waiting for its answer. */
    private ViewContainer pendingAd;
    private boolean interstitialInProgress = false;

    public static synchronized NimbusAdManager getInstance() {
        if (instance == null) {
            instance = new NimbusAdManager();
        }
        return instance;
    }

    public boolean hasCurrentAd() {
        return currentAd != null;
    }

    public boolean isLoading() {
        return pendingAd != null;
    }

    public boolean isInterstitialInProgress() {
        return interstitialInProgress;
    }

    /**
     * At most one request at a time. On render the new ad replaces any GAM or older Nimbus ad.
     */
    public void requestBanner(ViewGroup container) {
        if (container == null || pendingAd != null) {
            return;
        }
        ViewContainer view = new ViewContainer(container.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setVisibility(View.INVISIBLE);
        container.addView(view);
        pendingAd = view;
        AdSlotLogger.log("BOTTOM", "Nimbus request (new hidden view)");
        boolean started = NimbusHelper.getInstance().loadAd(view, false, "bottom_banner", new NimbusCallbacks.Listener() {
            @Override
            public void onAdResponse(@NonNull com.valtator.request.g response) {
                AdResponseTracker.track("BOTTOM", response);
            }

            @Override
            public void onAdRendered(@NonNull AdController adController) {
                if (pendingAd != view) {
                    AdSlotLogger.log("BOTTOM", "Nimbus rendered for a stale request -> destroyed");
                    adController.load();
                    NimbusHelper.getInstance().destroyAd(view);
                    return;
                }
                pendingAd = null;
                ViewContainer previous = currentAd;
                currentAd = view;
                view.setTag(adController);
                view.setVisibility(View.VISIBLE);
                GamAdManager.getInstance().replaceWithNimbus();
                if (previous != null) {
                    if (previous.getTag() instanceof AdController) {
                        ((AdController) previous.getTag()).load();
                    }
                    NimbusHelper.getInstance().destroyAd(previous);
                }
                AdSlotLogger.log("BOTTOM", "Nimbus filled -> Nimbus shown");
            }

            @Override
            public void onError(@NonNull RenderError adError) {
                if (pendingAd != view) {
                    return;
                }
                pendingAd = null;
                NimbusHelper.getInstance().destroyAd(view);
                AdSlotLogger.log("BOTTOM", "Nimbus failed (" + adError.getMessage() + "), current ad kept");
            }
        });
        if (!started) {
            pendingAd = null;
            NimbusHelper.getInstance().destroyAd(view);
            AdSlotLogger.log("BOTTOM", "Nimbus request not started");
        }
    }

    /**
     * Drops the shown Nimbus ad and any request still out.
     */
    public void destroyCurrent() {
        if (pendingAd != null) {
            NimbusHelper.getInstance().destroyAd(pendingAd);
            pendingAd = null;
        }
        if (currentAd != null) {
            if (currentAd.getTag() instanceof AdController) {
                ((AdController) currentAd.getTag()).load();
            }
            NimbusHelper.getInstance().destroyAd(currentAd);
            currentAd = null;
        }
    }

    /**
     * Shows a Nimbus interstitial over activity when one fills; otherwise the callback hears that it
     * was skipped. EmptyRecord is posted once the interstitial is gone or never came.
     */
    public void showInterstitial(Activity activity, GamAdManager.InterstitialCallback callback) {
        if (interstitialInProgress) {
            if (callback != null) callback.onInterstitialSkipped();
            return;
        }
        interstitialInProgress = true;
        boolean started = NimbusHelper.getInstance().loadInterstitial(activity, "interstitial", new NimbusCallbacks.Listener() {
            @Override
            public void onAdResponse(@NonNull com.valtator.request.g response) {
                AdResponseTracker.track("INTERSTITIAL", response);
            }

            @Override
            public void onAdRendered(@NonNull AdController adController) {
                adController.listeners().add(new AdController.AdControllerListener() {
                    @Override
                    public void onEvent(@NonNull VideoEvent event) {
                        if (event == VideoEvent.DESTROYED) {
                            onInterstitialEnded();
                        }
                    }

                    @Override
                    public void onError(@NonNull RenderError error) {
                        adController.load();
                    }
                });
                if (callback != null) callback.onInterstitialShown();
            }

            @Override
            public void onError(@NonNull RenderError adError) {
                AdLog.log("Nimbus interstitial failed (" + adError.getMessage() + ")");
                onInterstitialEnded();
                if (callback != null) callback.onInterstitialSkipped();
            }
        });
        if (!started) {
            onInterstitialEnded();
            if (callback != null) callback.onInterstitialSkipped();
        }
    }

    private void onInterstitialEnded() {
        interstitialInProgress = false;
        AppServices.register(new EmptyRecord());
    }
}
