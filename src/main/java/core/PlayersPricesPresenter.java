/*
 * Turns the players of each PitchPlayersEvent into price rows for the attached dialog. attachView
 * registers on the event bus; onDismiss unregisters and then drops the view.
 */
package core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseScreen;
import app.core.PlayerPriceListItem;
import app.core.PitchPlayersEvent;

/**
 * Fills the squad prices dialog with the players the pitch reports (a PitchPlayersEvent, the
 * answer to the PlayersRequestEvent posted when the dialog opens).
 */
public class PlayersPricesPresenter extends BaseScreen {

    private PlayersPricesView view;

    public void attachView(PlayersPricesView view) {
        this.view = view;
        super.registerEventBus();
    }

    public void onDismiss() {
        unregisterScreen();
        view = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PitchPlayersEvent event) {
        // Events that arrive before attach or after dismissal find no view and are ignored.
        if (view == null) {
            return;
        }
        List<PlayerPriceListItem> items = new ArrayList<>();
        if (event.getPlayers() != null) {
            for (SearchPlayer player : event.getPlayers()) {
                // Null players are skipped, and a null player list yields an empty list, so the
                // view always receives a list, possibly empty.
                if (player != null) {
                    items.add(new PlayerPriceListItem(player));
                }
            }
        }
        view.setPlayers(items);
    }
}
