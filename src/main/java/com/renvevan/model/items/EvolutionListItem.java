package com.renvevan.model.items;

import com.renvevan.R;
import com.renvevan.gateway.response.EvolutionResponse;

import app.core.Countable;
import lombok.Getter;

/**
 * One evolution of the player's info evolutions strip, and whether a divider follows it.
 */
@Getter
public class EvolutionListItem implements Countable {

    private final EvolutionResponse evolution;
    private final boolean divider;

    public EvolutionListItem(EvolutionResponse evolution, boolean divider) {
        this.evolution = evolution;
        this.divider = divider;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_screen_evolutions;
    }
}
