package app.core;

import com.renvevan.mvp.cardview.CardViewData;

/**
 * Base of the updaters that hand a card's images and name to a card view, one update method each.
 */
public abstract class CardDataUpdater {

    protected final Refreshable cardView;

    public CardDataUpdater(Refreshable cardView, CardViewData cardViewData, String playerId) {
        this.cardView = cardView;
    }

    protected abstract void updateLeagueImage();

    protected abstract void updateName();

    protected abstract void updateNationImage();
}
