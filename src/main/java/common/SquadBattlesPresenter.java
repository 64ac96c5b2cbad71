/*
 * Fetches one Squad Battles section from that section's URL for the user's platform and turns the
 * answer into list rows and two formatted update times. All three loaders go through load, which
 * stamps each request from a counter; an answer whose stamp is no longer the latest is dropped.
 * The view is set by setView and cleared by destroy, and every answer checks it before use.
 * Subscriptions go into the base screen's disposables.
 */
package common;

import com.renvevan.FbApplication;
import com.renvevan.mvp.activity.GlobalActivity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.BaseScreen;
import app.core.Disposable;
import app.core.Observable;
import app.core.PreferencesManager;
import app.core.RenvevanUrls;
import app.core.SafeObserver;
import app.core.Schedulers;
import core.SquadBattlesRewardTier;
import core.SquadBattlesRewardTierItem;
import core.SquadBattlesTop200Item;
import core.SquadBattlesTopPlayer;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;
import x.ChemistryItem;
import x.SquadBattlesFeaturedItem;
import x.SquadBattlesPlayer;

/**
 * Presenter of the Squad Battles screen: the week's reward tiers, its top 200 (drawn against the
 * highest points) or the featured squads, for the user's platform, and when the competition
 * updates. Only the answer of the section asked for last is shown.
 */
public class SquadBattlesPresenter extends BaseScreen {

    public interface SquadBattlesApi {
        @GET
        Observable<SquadBattlesResponse> fetch(@Url String url, @Query("week") String week, @Query("platform") String platform);
    }

    private final SquadBattlesApi api = ApiClient3.getApi().create(SquadBattlesApi.class);
    private SquadBattlesView view;
    /**
     * Number of loads started so far; only the answer carrying the same number is shown.
     */
    private int request;

    public void setView(SquadBattlesView view) {
        this.view = view;
    }

    public void destroy() {
        unregisterScreen();
        view = null;
    }

    public void loadRewardTires(String week) {
        load(RenvevanUrls.squadBattlesRewardsUrl(RenvevanUrls.getVersion()), week);
    }

    public void loadTop200(String week) {
        load(RenvevanUrls.squadBattlesTopUrl(RenvevanUrls.getVersion()), week);
    }

    public void loadFeaturedSquads() {
        // The featured list takes no week, so null leaves the week parameter out of the request.
        load(RenvevanUrls.squadBattlesFeaturedUrl(RenvevanUrls.getVersion()), null);
    }

    /**
     * A section switch refreshes the forced bottom ad, as a tab switch does.
     */
    public void onSectionChanged() {
        if (PreferencesManager.isBottomAdForce() && GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().onTabChanged();
        }
    }

    private void load(String url, String week) {
        // When checkConnectionPanel returns false nothing is requested and the counter is not
        // advanced, so an answer still pending counts as the latest.
        if (!checkConnectionPanel()) {
            return;
        }
        // Example: tiers are asked for (stamp 1), then the top 200 (stamp 2); when the tiers
        // answer arrives current is 1 and request is 2, so it is discarded.
        final int current = ++request;
        disposables.add((Disposable) api.fetch(url, week, FbApplication.getDataController().getPlatform())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<SquadBattlesResponse>(true) {
                    @Override
                    public void onNext(SquadBattlesResponse response) {
                        // A null view means destroy already ran; the answer is dropped.
                        if (view == null || current != request) {
                            return;
                        }
                        view.showSquads(toItems(response));
                        view.showNextUpdate(formatTime(response.getNextUpdate()));
                        view.showLastUpdate(formatTime(response.getLastUpdate()));
                    }
                }));
    }

    /**
     * Rows are appended as tiers, then players, then squads; a null list adds nothing, and an
     * answer with several lists yields all their rows in that order.
     */
    private List<ChemistryItem> toItems(SquadBattlesResponse response) {
        List<ChemistryItem> items = new ArrayList<>();
        if (response.getTiers() != null) {
            for (SquadBattlesRewardTier tier : response.getTiers()) {
                items.add(new SquadBattlesRewardTierItem(tier));
            }
        }
        if (response.getPlayers() != null) {
            // Every top-200 row gets the same maximum. Example: points 900, 600 and 300 give 900
            // to each row; starting at 0 means an empty list needs no special case and negative
            // points still leave 0.
            float maxPoints = 0;
            for (SquadBattlesTopPlayer player : response.getPlayers()) {
                maxPoints = Math.max(maxPoints, player.getPoints());
            }
            for (SquadBattlesTopPlayer player : response.getPlayers()) {
                items.add(new SquadBattlesTop200Item(player, maxPoints));
            }
        }
        if (response.getSquads() != null) {
            for (SquadBattlesPlayer squad : response.getSquads()) {
                items.add(new SquadBattlesFeaturedItem(squad));
            }
        }
        return items;
    }

    /**
     * The seconds are widened to milliseconds in long arithmetic and formatted with a medium date
     * and short time in the device's default locale and time zone.
     */
    private static String formatTime(long seconds) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(seconds * 1000L));
    }
}
