package com.renvevan.mvp.comparison;

import com.renvevan.model.Player;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.comparison_three.ComparisonPlayersPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.PlayerInformationData;

/**
 * The two-player comparison (ComparisonFragment_toBeDeleted): a picked player takes the place of
 * the one its card showed, an empty card the first free place; once both places are filled the
 * pair is shown.
 */
public class ComparisonPresenter extends ComparisonPlayersPresenter {

    private ComparisonView view;
    private Player player1;
    private Player player2;
    private Player replacing;

    public void attachView(ComparisonView view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void detachView() {
        unregisterScreen();
        disposables.clear();
        view = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerSelectionHandler.ReplaceEvent event) {
        replacing = event.shown;
    }

    @Override
    protected boolean isAttached() {
        return view != null;
    }

    @Override
    protected void onPlayerLoaded(SearchPlayer picked, PlayerInformationData record) {
        Player player = Player.from(record);
        if (player1 == null || (replacing != null && replacing == player1)) {
            player1 = player;
        } else {
            player2 = player;
        }
        if (player1 != null && player2 != null) {
            view.showComparison(player1, player2);
        }
    }
}
