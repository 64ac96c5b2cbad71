/*
 * Answers three request events on background threads by querying FbApplication's data controller
 * and passing each result to AppServices.register as a new result event. Player ids load player
 * data, card ids go to a team lookup by name, and pair ids run a player query with the second id
 * passed before the first.
 */
package app.core;

import com.renvevan.FbApplication;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class PlayerDataEventHandler extends BaseController {


    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(PlayerIdEvent event) {
        PlayerDataLoadedEvent data = new PlayerDataLoadedEvent(FbApplication.getDataController().getPlayerData(event.getPlayerId()));
        AppServices.register(data);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(CardIdEvent event) {
        SearchFilterLeaguesReturnedEvent data = new SearchFilterLeaguesReturnedEvent(FbApplication.getDataController().getTeamsByName(event.getCardId()));
        AppServices.register(data);
    }


    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(PairIdEvent event) {
        SearchFilterClubsReturnedEvent data = new SearchFilterClubsReturnedEvent(FbApplication.getDataController().getPlayersByQuery(event.getSecondId(), event.getFirstId()));
        AppServices.register(data);
    }

}
