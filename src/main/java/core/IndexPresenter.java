package core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BaseScreen;
import app.core.Countable;
import app.core.GetMarketIndexGraphReturnedEvent;
import app.core.ImageSource2;
import app.core.IndexPlayerListItem;
import app.core.MarketIndexDetailEvent;
import app.core.MarketIndexDetailReturnedEvent;
import app.core.MarketIndexGraphEvent;
import app.core.MarketIndexPlayersEvent;
import app.core.MarketIndexPlayersReturnedEvent;
import app.core.RenvevanUrls;
import app.core.ScoreComparator;

/**
 * Presenter of one market index page: its figures, its graph (live, daily or hourly) and the
 * players it is made of, sorted by the page's sort order.
 */
public class IndexPresenter extends BaseScreen {

    static final String GRAPH_LIVE = "live";
    static final String GRAPH_DAILY = "daily";
    static final String GRAPH_HOURLY = "hourly";

    private app.core.MarketIndexView view;
    private String type;
    private String playersRequest;
    private String graphType;
    private String graphTitle;
    private List<ImageSource2> players = new ArrayList<>();

    public void init(app.core.MarketIndexView view, String type, String playersRequest, String graphType, String graphTitle) {
        this.view = view;
        this.type = type;
        this.playersRequest = playersRequest;
        this.graphType = graphType;
        this.graphTitle = graphTitle;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    private String platform() {
        return FbApplication.getDataController().getPlatform();
    }

    public void loadData() {
        AppServices.register(new MarketIndexDetailEvent(RenvevanUrls.index100Url(RenvevanUrls.getVersion()), type, platform()));
        AppServices.register(new MarketIndexPlayersEvent(RenvevanUrls.player100Url(RenvevanUrls.getVersion()), playersRequest, platform()));
    }

    private void loadGraph(String mode) {
        AppServices.register(new MarketIndexGraphEvent(RenvevanUrls.marketGraphUrl(RenvevanUrls.getVersion()), mode, platform(), type));
    }

    public void loadLive() {
        loadGraph(GRAPH_LIVE);
    }

    public void loadDaily() {
        loadGraph(GRAPH_DAILY);
    }

    public void loadHourly() {
        loadGraph(GRAPH_HOURLY);
    }

    public void refresh() {
        loadData();
        loadLive();
    }

    /**
     * Sort order 770 lists the biggest risers first; any other order the biggest fallers first.
     */
    public void onSortChanged() {
        if (view == null) return;
        List<ImageSource2> sorted = new ArrayList<>(players);
        Collections.sort(sorted, new ScoreComparator());
        if (view.getCount() != 770) {
            Collections.reverse(sorted);
        }
        List<Countable> items = new ArrayList<>();
        for (ImageSource2 player : sorted) {
            items.add(new IndexPlayerListItem(player));
        }
        view.setItems(items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MarketIndexDetailReturnedEvent event) {
        // Answers for the other index pages carry their own index name.
        String name = event.getDetail() == null ? null : event.getDetail().getName();
        if (type != null && name != null && !type.equalsIgnoreCase(name)) return;
        if (view != null) view.setDetails(event.getDetail());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MarketIndexPlayersReturnedEvent event) {
        // Answers for the other index pages carry their own request type.
        if (playersRequest != null && !playersRequest.equals(event.getType())) return;
        players = event.getData() == null || event.getData().getPlayers() == null ? new ArrayList<ImageSource2>() : event.getData().getPlayers();
        onSortChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetMarketIndexGraphReturnedEvent event) {
        if (view == null || event.getData() == null || event.getData().getPoints() == null) return;
        // Graphs of the other index pages carry their own index name; the page empties the list
        // it is handed, so it gets its own copy.
        String name = event.getData().getName();
        if (type != null && name != null && !type.equalsIgnoreCase(name)) return;
        view.setScores(new ArrayList<>(event.getData().getPoints()));
    }
}
