package app.core;

import com.renvevan.mvp.player_options.PlayerOptionsView;
import com.renvevan.mvp.squad_menu.SquadOptionsMenuView;

/**
 * The older generations builder screen: its player options, squad menu, background and the
 * update-old-squad prompt, and the squad's load and save.
 */
public interface ScreenView {

    void onSquadLoaded();

    void onSquadSaved();

    void updateBackground();

    PlayerOptionsView getPlayerOptionsView();

    SquadOptionsMenuView getSquadOptionsMenuView();

    void setUpdateOldSquadVisible(boolean visible);
}
