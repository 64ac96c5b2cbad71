/*
 * Turns player actions into calls on shared services. A player or a page index is wrapped in a
 * PlayerInfoEvent or PageIndexEvent and handed to AppServices.register. selectSquad passes the
 * player's computed id to the application data store's select.
 */
package app.core;

import com.renvevan.FbApplication;

public class SquadEventBridge implements ItemClickListener<PlayerInformationData> {
    public void postSquadEvent(PlayerInformationData playerInformationData) {
        PlayerInfoEvent event = new PlayerInfoEvent(playerInformationData);
        AppServices.register(event);
    }

    @Override
    public void onItemClick(PlayerInformationData item) {

    }

    public void selectSquad(PlayerInformationData item) {
        FbApplication.getInstance().getDataStore().select(item.getComputedId());
    }

    public void postPageIndex(int index) {
        PageIndexEvent event = new PageIndexEvent(index);
        AppServices.register(event);
    }
}
