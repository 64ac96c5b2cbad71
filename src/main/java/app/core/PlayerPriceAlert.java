package app.core;

import core.PlayerNotification;

/**
 * A player price alert as the alert dialogs and the alerts list build it.
 */
public class PlayerPriceAlert extends PlayerNotification {

    public PlayerPriceAlert(PlayerInformationData player, String type, String price, int status, boolean active, String id) {
        super(player, type, price, status, active, id);
    }
}
