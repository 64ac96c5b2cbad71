package com.renvevan.mvp.player.evolutions;

import java.util.List;

import app.core.Countable;

/**
 * The player's evolutions list, as PlayerEvolutionsPresenter fills it.
 */
public interface PlayerEvolutionsView {

    void showEvolutions(List<Countable> listItems);
}
