package com.renvevan.mvp.player.evolutions;

import com.renvevan.mvp.player.evolution_new.PlayerEvolutionsFragmentNew;

public class PlayerEvolutionsPresenter {


    public void attachView(PlayerEvolutionsFragmentNew p0) {
    }

    public void attachView(PlayerEvolutionsFragment p0) {
    }

    public void loadEvolutions(String p0, String p1) {
    }

    public void detachView() {
    }

    public void destroy() {
    }
}
