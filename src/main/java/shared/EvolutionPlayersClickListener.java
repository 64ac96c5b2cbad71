package shared;

import app.core.EvolutionPlayersItemListener;

/**
 * Taps in the builder's evolution popup: a card opens its player, an evolution name its evolution.
 */
public class EvolutionPlayersClickListener extends EvolutionPlayersItemListener {
}
