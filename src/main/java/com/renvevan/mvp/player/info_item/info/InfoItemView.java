package com.renvevan.mvp.player.info_item.info;

/**
 * A row of the player's info section, as InfoItemPresenter sees it.
 */
public interface InfoItemView {

    void applyTheme();
}
