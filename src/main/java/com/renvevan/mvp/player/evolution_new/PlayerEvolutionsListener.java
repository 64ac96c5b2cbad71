package com.renvevan.mvp.player.evolution_new;

public class PlayerEvolutionsListener {

}
