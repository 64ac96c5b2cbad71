package app.core;

import java.util.List;

public interface PlayersView {

    void showPlayers(List<NotificationItem> p0);
}
