package com.renvevan.mvp.comparison_three;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.PlayerInformationData;

/**
 * The three-player comparison screen (ComparisonThreeFragment): a picked player fills the card
 * that asked for one, with the names it was picked under; a chemistry style picked for a card
 * keeps the card's chemistry values.
 */
public class ComparisonPresenter extends ComparisonPlayersPresenter {

    private ComparisonView view;

    public void attachView(ComparisonView view) {
        this.view = view;
        registerEventBus();
        if (view.getPlayer1() != null) {
            loadRatings(view.getPlayer1(), view::setPlayerRatings);
        }
    }

    @Override
    public void detachView() {
        unregisterScreen();
        disposables.clear();
        view = null;
    }

    public void showChemStyleDialog(int cardPosition, String position) {
        showChemStyleList(cardPosition, position, (style, card) -> view.setChemStyle(style, view.getRating(card), view.getLevel(card), card));
    }

    @Override
    protected boolean isAttached() {
        return view != null;
    }

    @Override
    protected void onPlayerLoaded(SearchPlayer picked, PlayerInformationData player) {
        view.setPlayer(player);
        view.updatePlayerNames(player.getId(), picked.getPlayerName(), picked.getCommonName());
        loadRatings(player, view::setPlayerRatings);
    }
}
