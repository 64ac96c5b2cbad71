package com.renvevan.mvp.player.evolution_new;

import app.core.EvolutionRowsClickListener;

/**
 * Taps on the player's evolution rows: a card opens the player, an evolution name the evolution.
 */
public class PlayerEvolutionsListener extends EvolutionRowsClickListener {
}
