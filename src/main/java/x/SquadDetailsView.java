package x;

import com.renvevan.mvp.player_options.PlayerOptionsView;
import com.renvevan.mvp.squad_menu.SquadOptionsMenuView;

/**
 * The community squad screen as its presenter drives it: the builder's pitch, bench, header and
 * price bar, with its player options, squad menu, background and update-old-squad prompt.
 */
public interface SquadDetailsView extends SquadBuilderView {

    void onSquadReset();

    void onSquadClear();

    void onSquadLoadDone();

    void setBackgroundImage();

    PlayerOptionsView getPlayerOptionsView();

    SquadOptionsMenuView getSquadOptionsMenuView();

    void setUpdateOldSquadVisible(boolean visible);

    boolean isCommunity();
}
