/*
 * Presenter that connects one graph view to the app event bus and fills it from price data events.
 * setGraphParams stores the view, key and graph type and then registers for events, so it must run
 * before any handler fires, because every handler dereferences graphView. Handlers run on the main
 * thread and leave a view that already shows data untouched.
 */
package com.renvevan.mvp.player.pager.graph;

import com.renvevan.FbApplication;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BaseScreen;
import org.greenrobot.eventbus.Subscribe;
import app.core.GraphDataEvent;
import app.core.GraphUpdateEvent;
import app.core.PlayerGraphView;
import app.core.PriceHistoryEntry;
import app.core.PriceHistoryEvent;
import app.core.RefreshEvent;

public class PlayerGraphPresenter extends BaseScreen {
    private PlayerGraphView graphView;
    private String graphKey;
    private SingleGraphFragment.GraphType graphType;

    @Override
    public void unregisterScreen() {
        // Fields are cleared after the base teardown so the view is not retained; setGraphParams
        // must be called again before the presenter is reused.
        super.unregisterScreen();
        graphView = null;
        graphKey = null;
        graphType = null;
    }

    /**
     * Post graph data
     *
     * @param items the items to post
     */
    public void postGraphData(List<PriceHistoryEntry> items) {
        AppServices.post(new PriceHistoryEvent(items));
    }

    public void setGraphParams(PlayerGraphView graphView, String graphKey, SingleGraphFragment.GraphType graphType) {
        this.graphView = graphView;
        this.graphKey = graphKey;
        this.graphType = graphType;
        // Registration comes last so an event delivered right away already sees all three fields
        // set.
        super.registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GraphDataEvent event) {
        if (FbApplication.getInstance().getMode() == 458) {
            return;
        }
        // A view whose data provider already holds data takes no more events.
        if (!graphView.isEmpty()) { // Contains data
            return;
        }

        // Daily graphs take only events with no key and re-post their items as a
        // PriceHistoryEvent; hourly graphs take only events whose key equals graphKey, which must
        // then be non-null.
        if (graphType == SingleGraphFragment.GraphType.DAILY && event.getGraphKey() == null) {
            graphView.showItems(event.getItems());
            AppServices.post(new PriceHistoryEvent(event.getItems()));
        } else if (graphType == SingleGraphFragment.GraphType.HOURLY && graphKey.equals(event.getGraphKey())) { // Only same graph
            graphView.showItems(event.getItems());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Hides loading on any refresh, without the mode or empty-view checks the other handlers
        // make.
        graphView.hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GraphUpdateEvent event) {
        if (FbApplication.getInstance().getMode() == 458) {
            return;
        }
        if (!graphView.isEmpty()) { // Contains data
            return;
        }
        if (graphType == SingleGraphFragment.GraphType.DAILY) {
            throw null;
        } else if (graphType == SingleGraphFragment.GraphType.HOURLY) {
            throw null;
        }
    }
}
