package app.core;

import core.PlayerNotification;

import java.util.List;

/**
 * The player price alerts page as its presenter sees it.
 */
public interface PlayersView {

    void showPlayers(List<NotificationItem> p0);

    /**
     * players is the list after the change; changedItem the alert that went.
     */
    void onNotificationChanged(List<NotificationItem> players, PlayerNotification changedItem);
}
