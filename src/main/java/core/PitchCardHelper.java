package core;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.Card;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.cardview.player.BasePlayerCardPresenter;

/**
 * Card presenter of read-only pitch cards (the team of the week substitutes): cards can't be
 * dragged or emptied, and tapping a player opens that player.
 */
public class PitchCardHelper extends BasePlayerCardPresenter {

    @Override
    public boolean allowsDrag() {
        return false;
    }

    @Override
    protected boolean allowsEmptySelection() {
        return false;
    }

    @Override
    protected boolean usesFilterSort() {
        return false;
    }

    @Override
    protected String getBuilderKey() {
        return "totw_subs";
    }

    /** Opens the tapped player; an empty card does nothing. */
    @Override
    protected void openPlayerSelection(SearchPlayer player, Card card, boolean fullSuggestions) {
        if (player == null || player.getId() == null) {
            return;
        }
        FbApplication.getInstance().getDataStore().openPlayer(player.getId(), player.getYear());
    }
}
