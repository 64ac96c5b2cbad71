package com.renvevan.mvp.player.evolutions;

public class PlayerEvolutionsViewHolderFactory {

}
