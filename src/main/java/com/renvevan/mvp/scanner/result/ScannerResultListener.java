package com.renvevan.mvp.scanner.result;

import com.renvevan.FbApplication;
import com.renvevan.mvp.activity.GlobalActivity;

import app.core.ItemClickListener;
import shared.ScannedCard;
import x.Player;

/**
 * Taps on the scan results: a recognised card or player opens its page, a card the scan did not
 * recognise opens the search with its name.
 */
public class ScannerResultListener implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        if (item instanceof ScannedCard) {
            onCardSelected((ScannedCard) item);
        }
    }

    public void onCardSelected(ScannedCard card) {
        if (card == null) {
            return;
        }
        FbApplication.getInstance().getDataStore().openPlayer(card.getPlayerId());
    }

    public void onPlayerClick(Player player) {
        if (player == null) {
            return;
        }
        FbApplication.getInstance().getDataStore().openPlayer(player.getPlayerId());
    }

    public void onNotRecognizedClick(String name, String detail, String id, String version) {
        GlobalActivity activity = GlobalActivity.getInstance();
        if (activity == null || name == null) {
            return;
        }
        activity.startSearch(FbApplication.getInstance().getCurrentScreenYear());
        activity.openSearchQuery(name);
    }
}
