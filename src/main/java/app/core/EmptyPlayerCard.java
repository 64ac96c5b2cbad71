/*
 * Player-card presenter variant that forbids empty selection, uses filter sorting and has its own
 * builder key. Choosing a player does nothing here. Opening a selection for a non-null player only
 * records that player's id as the selected player in the application's data store.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.Card;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.cardview.player.BasePlayerCardPresenter;
import com.renvevan.mvp.cardview.player.PlayerPitchCardLayout;

public class EmptyPlayerCard extends BasePlayerCardPresenter {
    @Override
    protected boolean allowsEmptySelection() {
        return false;
    }

    @Override
    protected String getBuilderKey() {
        return "empty_card_default";
    }

    @Override
    protected void onPlayerSelected(SearchPlayer player, Card card) {
    }

    @Override
    protected boolean usesFilterSort() {
        return true;
    }

    @Override
    protected void onCardsSwapped(PlayerPitchCardLayout first, PlayerPitchCardLayout second) {
        super.onCardsSwapped(first, second);
    }

    @Override
    protected void openPlayerSelection(SearchPlayer player, Card card, boolean reset) {
        // A null player opens nothing and leaves the stored selection unchanged.
        if (player == null) {
            return;
        }

        FbApplication.getInstance().getDataStore().setSelectedPlayer(player.getId());
    }
}
