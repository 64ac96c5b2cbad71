package app.core;

import com.renvevan.mvp.card_connections.CardConnectionsView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Draws the chemistry links of the builder's squad: each ConnectionsEvent of the pitch is handed
 * to the connections view laid over it.
 */
public class SquadState extends BaseScreen {

    private CardConnectionsView container;

    public void setContainer(CardConnectionsView container) {
        this.container = container;
        registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        container = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectionsEvent event) {
        if (container == null) {
            return;
        }
        container.setConnections(event.getAdjacency(), event.getCenters(), event.getLinks());
    }
}
