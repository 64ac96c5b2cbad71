package com.renvevan.mvp.player.evolution_new;

import java.util.List;

import app.core.ListItem;

/**
 * The player's evolutions screen, as PlayerEvolutionsPresenter fills it.
 */
public interface PlayerEvolutionsView {

    void showEvolutions(List<ListItem> items);
}
