package com.renvevan.mvp.player.info_item;

import com.renvevan.FbApplication;
import com.renvevan.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BaseScreen;
import app.core.InstallFcmEvent;
import app.core.PlayerDataEvent;
import app.core.PriceHistoryEvent;
import app.core.RefreshGraphEvent;
import app.core.ShowToastEvent;
import app.core.TrackUserActionEvent;

/**
 * The player details block's actions that reach beyond it: the loaded price history's range and
 * graph refreshes come back to the block, full screen opens the graphs screen, a missing companion
 * app is offered for install.
 */
public class PlayerTabController extends BaseScreen {

    private PlayerInfoCallbacks view;

    public void setView(PlayerInfoCallbacks view) {
        this.view = view;
        registerEventBus();
    }

    public void onTabClicked() {
        AppServices.register(new TrackUserActionEvent("Player", "Player tab clicked"));
    }

    public void onStatsTabClicked() {
        AppServices.register(new TrackUserActionEvent("Player", "Player stats tab clicked"));
    }

    public void onNameCopied() {
        AppServices.register(new ShowToastEvent(FbApplication.getDataController().getString(R.string.player_name_copied), 896));
    }

    public void onFcmAppMissing() {
        AppServices.register(new InstallFcmEvent());
    }

    public void onFullScreenClicked() {
        if (view != null) {
            AppServices.post(new PlayerDataEvent(view.getPlayerId()));
        }
    }

    /** The first and last entries give the range, so entries come in date order. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PriceHistoryEvent event) {
        if (view == null || event.getItems() == null || event.getItems().isEmpty()) {
            return;
        }
        view.setDateRange(event.getItems().get(0).getDate(), event.getItems().get(event.getItems().size() - 1).getDate());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshGraphEvent event) {
        if (view != null) {
            view.refreshGraphItems();
        }
    }
}
