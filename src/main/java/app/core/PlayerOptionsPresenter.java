/*
 * Drives a player options panel from event-bus events, each delivered on the main thread.
 * Selecting a player opens the panel if needed and loads that player. A card reset hides the
 * panel, and updates or refreshes touch it only while it is shown. A chemistry change writes the
 * chemistry style and stats onto the displayed player and passes a PlayerChangedEvent to
 * AppServices.register. Every handler first checks the view, which unregisterScreen sets to null.
 */
package app.core;

import com.renvevan.mvp.player_options.PlayerOptionsView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayerOptionsPresenter extends BaseScreen {

   private PlayerOptionsView playerOptionsView;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // The view is cleared after the base unregister, so any event that still arrives finds no
        // view and returns early.
        playerOptionsView = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerSelectedEvent event) {
        if (playerOptionsView == null) return;
        if (!playerOptionsView.isPanelVisible()) {
            playerOptionsView.showPanel();
        }
        playerOptionsView.setPlayer(event.getPlayer());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardResetEvent event) {
        if (playerOptionsView != null && playerOptionsView.isPanelVisible()) {
            playerOptionsView.hidePanel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChemistryChangedEvent event) {
        if (playerOptionsView == null) return;
        // With no player on the panel, nothing is written or posted, but the sticky event below is
        // still removed.
        if (playerOptionsView.getPlayer() != null) {
            if (event.getChemStyleItem() != null) {
                playerOptionsView.getPlayer().setChemStyle(event.getChemStyleItem().getChemStyle().getName());
            } else {
                playerOptionsView.getPlayer().setChemStyle(null);
            }

            if (event.getChemStats() != null) {
                playerOptionsView.getPlayer().setChemStats(event.getChemStats());
            } else {
                playerOptionsView.getPlayer().setChemStats(null);
            }

            AppServices.register(new PlayerChangedEvent(playerOptionsView.getPlayer()));
        }
        // Removing the sticky chemistry event here keeps it from being delivered again to a later
        // subscriber.
        AppServices.removeStickyEvent(ChemistryChangedEvent.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OptionsRefreshEvent event) {
        if (playerOptionsView == null) return;
        playerOptionsView.refreshPositionText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerUpdatedEvent event) {
        if (playerOptionsView != null && playerOptionsView.isPanelVisible()) {
            playerOptionsView.setPlayer(event.getPlayer());
        }
    }
}
