package app.core;

import java.util.Date;
import java.util.List;

/**
 * View contract for a pack's players, filled all at once or one at a time, plus its date.
 */
public interface ScannerPackDetailsView {

    void addPlayer(PlayerInformationData data);

    void showPlayers(List<PlayerInformationData> players);

    void setDate(Date date);

    int getCount();

    void clear();

    void refresh();
}
