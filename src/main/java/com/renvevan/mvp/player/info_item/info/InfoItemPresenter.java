package com.renvevan.mvp.player.info_item.info;

/**
 * Presenter of a row of the player's info section: the row is painted in the theme's colours
 * when it is attached.
 */
public class InfoItemPresenter {

    private InfoItemView view;

    public void attachView(InfoItemView view) {
        this.view = view;
        view.applyTheme();
    }
}
