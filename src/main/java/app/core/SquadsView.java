package app.core;

import x.SquadListItem;
import java.util.List;

public interface SquadsView {

    void showSquads(List<SquadListItem> squads);
    void toggleItemState(int position);
    void refreshItem(int position);
}
