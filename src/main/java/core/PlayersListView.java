package core;

import com.renvevan.model.not_obfuscated.SearchPlayer;
import java.util.List;

public interface PlayersListView {

    void refreshCurrentPage();
    void showProgress();
    void onPlayersLoaded(List<SearchPlayer> players);
}
