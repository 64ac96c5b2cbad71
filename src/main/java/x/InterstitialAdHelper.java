package x;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.Date;

import app.core.FeatureFlags2;
import app.core.Logger;
import app.core.PreferencesManager;
import app.core.PremiumUtils;

/**
 * One preloaded interstitial for screens that show it at a decision point (the draft chooser).
 * Premium users get no interstitials; between two interstitials at least the configured gap
 * passes, shared with the other interstitials of the app.
 */
public final class InterstitialAdHelper {

    private static final String AD_UNIT = "/YOUR_NETWORK_CODE/example_app/example_app_interstitial_player_pages_android";

    private static InterstitialAdHelper instance;

    private final Context context;
    private AdManagerInterstitialAd interstitialAd;
    private boolean loading;
    private AdListener listener;

    private InterstitialAdHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized InterstitialAdHelper getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialAdHelper(context);
        }
        return instance;
    }

    /**
     * Sets who hears the ad opening and closing. False when no interstitial can be used now (a
     * premium user or no screen), in which case the caller goes on without one.
     */
    public boolean setAdListener(AdListener listener) {
        if (PremiumUtils.isPremium() || GlobalActivity.getInstance() == null) {
            this.listener = null;
            return false;
        }
        this.listener = listener;
        if (interstitialAd == null) {
            load();
        }
        return true;
    }

    /** Whether an interstitial is due: not premium, and the gap since the last one has passed. */
    public boolean shouldShow() {
        if (PremiumUtils.isPremium()) {
            return false;
        }
        Date last = PreferencesManager.getInterstitialTimestamp();
        return last == null || System.currentTimeMillis() > last.getTime() + FeatureFlags2.getInterstitialGap();
    }

    public boolean isLoaded() {
        return interstitialAd != null;
    }

    /** Preloads an interstitial; does nothing while one is loading or ready. */
    public void load() {
        Activity activity = GlobalActivity.getInstance();
        if (PremiumUtils.isPremium() || activity == null || loading || interstitialAd != null) {
            return;
        }
        loading = true;
        AdManagerInterstitialAd.load(activity, AD_UNIT, new AdManagerAdRequest.Builder().build(),
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AdManagerInterstitialAd ad) {
                        loading = false;
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        loading = false;
                        interstitialAd = null;
                        Logger.log("Interstitial failed to load: " + error.getMessage());
                        if (listener != null) {
                            listener.onAdFailedToLoad(error);
                        }
                    }
                });
    }

    /** Shows the loaded interstitial and records the time; the listener hears open and close. */
    public void show() {
        Activity activity = GlobalActivity.getInstance();
        AdManagerInterstitialAd ad = interstitialAd;
        if (ad == null || activity == null) {
            return;
        }
        interstitialAd = null;
        final AdListener current = listener;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (current != null) {
                    current.onAdOpened();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (current != null) {
                    current.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                Logger.log("Interstitial failed to show: " + error.getMessage());
                if (current != null) {
                    current.onAdOpened();
                    current.onAdClosed();
                }
            }

            @Override
            public void onAdClicked() {
                if (current != null) {
                    current.onAdClicked();
                }
            }
        });
        PreferencesManager.setInterstitialTimestamp(new Date());
        ad.show(activity);
    }
}
