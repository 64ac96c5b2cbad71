package com.renvevan.mvp.evolution_details.preview;

import app.core.PlayerDataClickListener;

/**
 * A tap on one of the evolution preview's popular players opens that player.
 */
class PlayersAdapterListener extends PlayerDataClickListener {
}
