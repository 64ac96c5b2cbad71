/*
 * Decides whether an achievement token image is shown on a player screen tab, loads and animates
 * it, and sends the claim request when it is tapped. showTokenForTab shows the token only when the
 * data's placement string, parsed by parseTab, names the given tab and canShowToken passes;
 * otherwise it calls hideToken. A tap goes through the presenter's runWithConnection, which gets
 * hideToken as its callback. claimToken subscribes to the claim call on an IO thread and observes
 * on the main thread, and on success records the token id in preferences, so canShowToken rejects
 * that id from then on. The static claimRunning flag is shared by every caller, so only one claim
 * runs at a time.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.renvevan.FbApplication;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.Locale;

/**
 * Shared achievement token view helpers for screens that place the shared token in one tab.
 */
public class AchievementTokenUtils {
    /**
     * Set just before the claim is subscribed and cleared in doFinally, so taps that arrive while
     * a claim is in flight return early.
     */
    private static boolean claimRunning;

    // Shows the token only on the tab it is placed on and only while it can still be claimed; otherwise hides it.
    public static void showTokenForTab(ImageView token, @Nullable PlayerInformationData data, TokenTab tab,
                                       @Nullable PlayerPresenter presenter) {
        AchievementToken achievementToken = data == null ? null : data.getAchievementToken();
        // The data null check is safe to skip here: a null data yields a null achievementToken,
        // and the short circuit stops before getAchievementTokenPlacement is called. For example,
        // placement " Stats " is trimmed and lowercased to "stats", giving STATS, so the token
        // shows only when tab is STATS.
        if (presenter == null || achievementToken == null || parseTab(data.getAchievementTokenPlacement()) != tab
                || !canShowToken(achievementToken)) {
            hideToken(token);
            return;
        }
        Logger.log("Achievement tokens: -> AchievementTokenUtils: player " + data.getComputedId()
                + " token on tab " + tab + " (placement " + data.getAchievementTokenPlacement() + ")");
        final AchievementToken currentToken = achievementToken;
        // Passing false means no wiggle on bind. The click listener hands the token and hideToken
        // to the presenter.
        showToken(token, achievementToken, false, v -> presenter.runWithConnection(currentToken,
                () -> hideToken(token)));
    }

    // Sends the claim; on success the token is stored locally so it is not shown again.
    public static void claimToken(BasePresenter presenter, @Nullable AchievementToken token, @Nullable Runnable onShown) {
        if (claimRunning) {
            // A claim is already in flight, so this tap is ignored.
            Logger.log("Achievement tokens: -> AchievementTokenUtils: claim already running, tap ignored");
            return;
        }
        // These early returns leave claimRunning unset and log nothing.
        if (token == null || !token.isClaimable() || !FbApplication.getDataController().isLoggedIn()) return;
        Logger.log("Achievement tokens: -> AchievementTokenUtils: claim " + token);
        Observable<JsonReader3> o = ApiClient3.getApi().create(AccountApi.class)
                .getChecks(RenvevanUrls.claimAchievementUrl(RenvevanUrls.getVersion()),
                        FbApplication.getDataController().getSession().getSessionId(), token.getClaimKey(),
                        token.getId());
        // The flag is raised before the refresh and subscription so a re-entrant tap is already
        // blocked. requestPlayerRefresh runs before any response arrives, whatever the outcome.
        claimRunning = true;
        presenter.requestPlayerRefresh();
        presenter.getDisposables().add(o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> claimRunning = false)
                .subscribeWith(new SafeObserver<JsonReader3>(true) {
                    @Override
                    public void onNext(JsonReader3 response) {
                        Logger.log("Achievement tokens: -> AchievementTokenUtils: claim done " + token.getId());
                        // Recording the id here makes canShowToken return false for this token on
                        // the next bind.
                        PreferencesManager.addShownAchievementToken(token.getId());
                        if (onShown != null) onShown.run();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("Achievement tokens: -> AchievementTokenUtils: claim failed " + e);
                        // onShown is not run on failure, so the id is not recorded and the token
                        // can show again.
                        super.onError(e);
                    }
                }));
    }

    /**
     * Blank or null input falls back to PLAYER, and unrecognised text gives NONE. Lowercasing with
     * Locale.ENGLISH keeps the match independent of the device locale, where a letter such as "I"
     * can lowercase differently.
     */
    public static TokenTab parseTab(@Nullable String tab) {
        if (tab == null || tab.trim().isEmpty()) return TokenTab.PLAYER;
        switch (tab.trim().toLowerCase(Locale.ENGLISH)) {
            case "player": return TokenTab.PLAYER;
            case "stats": return TokenTab.STATS;
            case "market": return TokenTab.MARKET;
            case "info": return TokenTab.INFO;
            case "reviews": return TokenTab.REVIEWS;
            case "comments": return TokenTab.COMMENTS;
            case "playstyles": return TokenTab.PLAYSTYLES;
            case "evolutions": return TokenTab.EVOLUTIONS;
            case "tracker": return TokenTab.TRACKER;
            default: return TokenTab.NONE;
        }
    }

    public static void hideToken(ImageView token) {
        // The pending Picasso load is cancelled first so a late image cannot be set into the view
        // after it is cleared and hidden.
        Picasso.get().cancelRequest(token);
        token.animate().cancel();
        token.setImageDrawable(null);
        token.setVisibility(View.GONE);
        token.setOnClickListener(null);
    }

    public interface TokenClickListener {
        void onTokenClick(AchievementToken token, Runnable onShown);
    }

    public interface TokenCondition {
        boolean isEnabled();
    }

    public enum TokenTab {
        PLAYER, STATS, MARKET, INFO, PLAYSTYLES, REVIEWS, COMMENTS, EVOLUTIONS, TRACKER, NONE
    }

    /**
     * A token shows only if it is non-null and claimable, a user is logged in, and its id has not
     * been stored as shown.
     */
    public static boolean canShowToken(@Nullable AchievementToken token) {
        if (token == null || !token.isClaimable() || !FbApplication.getDataController().isLoggedIn()) return false;
        return !PreferencesManager.isAchievementTokenShown(token.getId());
    }

    public static void showToken(ImageView token, AchievementToken achievementToken, boolean wiggleOnShow,
                                 View.OnClickListener clickListener) {
        final String imageUrl = achievementToken.getImageUrl();
        // With a null or empty URL no load starts and the view keeps whatever drawable it already
        // has.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Picasso.get().load(imageUrl).into(token, new Callback() {
                @Override
                public void onSuccess() {
                    Logger.log("Achievement tokens: -> AchievementTokenUtils: image loaded " + imageUrl);
                }

                @Override
                public void onError(Exception e) {
                    Logger.log("Achievement tokens: -> AchievementTokenUtils: image failed " + imageUrl + " " + e);
                }
            });
        }
        token.setOnClickListener(clickListener);
        // Cancelling the animation and resetting alpha, scale and rotation undoes any state a
        // previous wiggle or animation left mid-way before the view becomes visible.
        token.animate().cancel();
        token.setAlpha(1f);
        token.setScaleX(1f);
        token.setScaleY(1f);
        token.setRotation(0f);
        token.setVisibility(View.VISIBLE);
        if (wiggleOnShow) wiggle(token);
        Logger.log("Achievement tokens: -> AchievementTokenUtils: token shown " + achievementToken.getClaimKey());
    }

    public static void wiggle(ImageView token) {
        if (token == null || token.getVisibility() != View.VISIBLE) {
            return;
        }
        Logger.log("Achievement tokens: -> AchievementTokenUtils: wiggle");
        // CycleInterpolator(2) maps the 0 to 10 range onto two sine cycles over 400 ms. The view
        // swings between +10 and -10 degrees and ends back at 0.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(token, "rotation", 0, 10);
        rotation.setDuration(400);
        rotation.setInterpolator(new CycleInterpolator(2));
        rotation.start();
    }

    /**
     * Returns whether a wiggle started. It is false for a null view or one that is not VISIBLE.
     */
    public static boolean wiggleIfVisible(@Nullable ImageView token) {
        if (token == null || token.getVisibility() != View.VISIBLE) return false;
        wiggle(token);
        return true;
    }
}
