package app.core;

import x.SquadListItem;
import java.util.List;

/**
 * The squad price alerts page as its presenter sees it.
 */
public interface SquadsView {

    void showSquads(List<SquadListItem> squads);
    void toggleItemState(int position);
    void refreshItem(int position);
    void showLoginMessage();
    void showNoSquadsMessage();
}
