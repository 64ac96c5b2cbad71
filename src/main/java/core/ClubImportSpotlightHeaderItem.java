package core;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.Collections;
import java.util.List;

import app.core.Countable;
import app.core.PlayerStatsEntry;
import lombok.Getter;

/**
 * The card row at the top of a club player's spotlight: the player's card for the game year.
 */
@Getter
public class ClubImportSpotlightHeaderItem implements Countable {
    private final CardPlayers players;
    private final int playerIndex;
    private final String playerId;

    public ClubImportSpotlightHeaderItem(PlayerStatsEntry entry, String year) {
        this.players = entry.getCardData() == null ? null
                : new CardPlayers(Collections.singletonList(entry.getCardData().getSearchPlayer(year)));
        this.playerIndex = 0;
        this.playerId = entry.getPlayerCardId();
    }

    @Override
    public int getCount() {
        return R.layout.item_club_import_spotlight_header;
    }

    /** The cards the header can show. */
    public static class CardPlayers {
        private final List<SearchPlayer> cards;

        CardPlayers(List<SearchPlayer> cards) {
            this.cards = cards;
        }

        public SearchPlayer getPlayerAt(int index) {
            return cards.get(index);
        }
    }
}
