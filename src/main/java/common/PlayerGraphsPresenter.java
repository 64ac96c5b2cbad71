/*
 * Drives the full-screen graphs of one player. loadPlayer fetches the player's versions and hands
 * them to the activity. The period and time zone pickers live in a PlayerGraphFragment that calls
 * back through the PlayerGraphPresenter methods here, and those pass the period, the date range
 * and redraw requests on to the activity. init must run before the pickers are used, since it
 * attaches them to this presenter, and release unregisters them. Every callback does nothing once
 * the view is gone.
 */
package common;

import com.renvevan.FbApplication;
import com.renvevan.mvp.player_graps_activity.PlayerGraphsActivity;

import java.util.Date;

import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.BaseScreen;
import app.core.PlayerGraphFragment;
import app.core.PlayerGraphPresenter;
import app.core.PlayerInformationData;
import app.core.PlayerListResponse;
import app.core.PlayerService;
import app.core.RenvevanUrls;
import app.core.SafeObserver;
import app.core.Schedulers;
import app.core.Disposable;

/**
 * Drives the full-screen graphs of one player: loads the player's versions for the graph pages,
 * and opens the period (zoom) and time zone pickers, whose picks come back through
 * PlayerGraphFragment as a new date range or a redraw.
 */
public class PlayerGraphsPresenter extends BaseScreen implements PlayerGraphPresenter {

    private PlayerGraphsActivity view;
    private final PlayerGraphFragment pickers = new PlayerGraphFragment();
    private PlayerService playerService;
    private String period;

    /**
     * The service is created on first use and reused after that.
     */
    private PlayerService players() {
        if (playerService == null) {
            playerService = ApiClient3.getApi().create(PlayerService.class);
        }
        return playerService;
    }

    public void attachView(PlayerGraphsActivity view) {
        this.view = view;
    }

    public void init() {
        super.registerEventBus();
        pickers.attach(this);
    }

    public void loadPlayer(String playerId, String year) {
        if (view == null || playerId == null || !checkConnectionPanel()) {
            return;
        }
        // With no year given, the current version is used for the address, for the platform lookup
        // and as the fallback year below.
        final String version = year != null ? year : RenvevanUrls.getVersion();
        Disposable d = players().getPlayer(RenvevanUrls.playerInfoUrl(version), playerId, FbApplication.getDataController().getPlatformForSquad(version))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<PlayerListResponse>(true) {
                    @Override
                    public void onNext(PlayerListResponse response) {
                        // A response that lands after release finds view null and is dropped, and
                        // so is a response without a players list.
                        if (view == null || response.getPlayers() == null) {
                            return;
                        }
                        // Players returned without a year are stamped with the version that was
                        // asked for, so every bound player carries one.
                        for (PlayerInformationData player : response.getPlayers()) {
                            if (player.getYear() == null) {
                                player.setYear(version);
                            }
                        }
                        view.bindPlayers(response.getPlayers());
                    }
                });
        disposables.add(d);
    }

    /**
     * The pickers stop listening and the screen is let go; called after detach when the screen
     * closes.
     */
    public void release() {
        pickers.unregisterScreen();
        view = null;
    }

    public void onZoom() {
        pickers.showPeriodPicker();
    }

    public void onTimeZone() {
        pickers.showTimezonePicker();
    }

    /**
     * The player id comes from the activity's intent, and is null once the view is released.
     */
    @Override
    public String getPlayerData() {
        return view != null ? view.getPlayerIdFromIntent() : null;
    }

    /**
     * Holds the last period given to setPeriod, and is null until then.
     */
    @Override
    public String getPeriod() {
        return period;
    }

    @Override
    public void setPeriod(String period) {
        this.period = period;
    }

    @Override
    public void showDateRange(String rangeFrom, String rangeTo) {
        if (view != null) {
            view.setDateRangeText(rangeFrom, rangeTo);
        }
    }

    @Override
    public void refreshGraph() {
        if (view != null) {
            view.refreshPlayerItems();
        }
    }

    @Override
    public void reloadGraph() {
        if (view != null) {
            view.refresh();
        }
    }

    @Override
    public void setDateRange(Date from, Date to) {
        if (view != null) {
            view.updateDateRange(from, to);
        }
    }
}
