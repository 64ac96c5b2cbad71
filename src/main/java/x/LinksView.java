package x;

import java.util.List;

import app.core.PlayerInformationData;
import core.PlayerListItem;

/**
 * The linked players screen, as LinksPresenter fills it.
 */
public interface LinksView {

    void showPlayerCard(PlayerInformationData item);

    void showPlayers(List<PlayerListItem> players);

    boolean shouldShowToolbar();
}
