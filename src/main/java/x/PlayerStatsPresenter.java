package x;

import com.renvevan.mvp.builder.player_stats_chem.PlayersStatsChemDialog;

public class PlayerStatsPresenter {


    public void clearChemStyle() {
    }

    public void detachView() {
    }

    public void attachView(PlayersStatsChemDialog p0) {
    }

    public void requestPlayerData(String p0, String p1) {
    }
}
