package app.core;

import com.renvevan.mvp.notifications.players.add_player.dialog.NotificationPlayerOptionsDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to open the options of a player price alert in this mode.
 */
@Getter
@AllArgsConstructor
public class NotificationPlayerOptionsEvent {
    private PlayerPriceAlert player;
    private int mode;
    private NotificationPlayerOptionsDialog.Listener listener;
}
