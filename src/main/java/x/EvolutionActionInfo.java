package x;

import app.core.EvolutionCardJson;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * What the evolution actions menu may offer for one card: the cards to evolve from and into, the
 * card's own evolution (null when it is no evolution card), the evolution it can replace, and
 * whether it is already in my evolutions or in my watchlist.
 */
@Getter
@AllArgsConstructor
public class EvolutionActionInfo {

    private String evolveSourceId;
    private String evolveTargetId;
    private String myEvolutionId;
    private String replaceId;
    private boolean inEvolution;
    private boolean inWatchlist;

    /** The info of the user's context of a card, as the card contexts call returns it. */
    public static EvolutionActionInfo of(EvolutionCardJson card) {
        return new EvolutionActionInfo(card.getEvolveFromPlayerCardId(), card.getEvoPathId(), card.getPlayerCardId(),
                card.getReplaceFromEvoPathId(), card.isInMyEvolutions(), card.isInMyWatchlist());
    }
}
