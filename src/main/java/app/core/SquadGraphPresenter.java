/*
 * Loads price-history graph data for one player into a SquadGraphView. attachView stores the view,
 * a key and the graph type and registers for events; loadGraph then picks one of three requests by
 * type: daily, a daily-and-hourly range, or an hourly request that takes the key as tactic number.
 * Each request runs on an IO thread, delivers on the main thread and calls unregisterScreen after
 * a response or an error, clearing the view, key and type. The presenter therefore has to be
 * attached again before the next loadGraph.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.mvp.player.pager.graph.SingleGraphFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquadGraphPresenter extends BasePresenter {

    private SquadGraphView view;
    private final PlayerRepository repo = ApiClient3.getApi().create(PlayerRepository.class);
    /**
     * Sent as the tactic number when the graph type is neither DAILY nor DAILY_AND_HOURLY.
     */
    private String key;
    private SingleGraphFragment.GraphType graphType;

    private void loadDailyAndHourly(String year, String resourceId, int position) {
        Observable<GraphResponse> call = repo.fetchHourlyRange(
                RenvevanUrls.hourlyGraphRangeUrl(FbApplication.getInstance().getCurrentScreenYear()),
                FbApplication.getDataController().getPlatform(),
                resourceId
        );
        // Without a connection nothing is subscribed and unregisterScreen is not called, so the
        // view stays attached.
        if (!checkConnectionPanel()) {
            return;
        }
        disposables.add(call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<GraphResponse>() {
                    @Override
                    public void onNext(GraphResponse response) {
                        if (view == null) return;
                        List<PriceHistoryEntry> entries = new ArrayList<>();
                        if (response.getEntries() != null && response.getEntries().size() > 0) {
                            // Entries are copied in reverse, so the last received entry comes
                            // first; a null or empty list gives the view an empty list.
                            for (int i = response.getEntries().size() - 1; i >= 0; i--) {
                                entries.add(response.getEntries().get(i));
                            }
                        }
                        view.setGraphData(entries, position);
                        // Detaches after one delivery; more results need another attachView.
                        unregisterScreen();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors do not reach the view here; the presenter only detaches.
                        unregisterScreen();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void loadDaily(String year, String resourceId, final int position) {
        // The given year picks both the URL and the data year, unlike the other two requests,
        // which use the current screen year.
        Observable<GraphResponse> call = repo.fetchDaily(
                RenvevanUrls.dailyGraphUrl(year),
                FbApplication.getDataController().getPlayerDataYear(year),
                resourceId
        );
        if (!checkConnectionPanel()) return;
        disposables.add(call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<GraphResponse>(false) {
                    @Override
                    public void onNext(GraphResponse response) {
                        // Entries are passed in received order, null included, unlike the range
                        // request, which reverses them.
                        view.setGraphData(response.getEntries(), position);
                        // The same entries are also published as a GraphDataEvent, as onGraphData
                        // does for DAILY graphs.
                        AppServices.register(new GraphDataEvent(response.getEntries()));
                        unregisterScreen();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        unregisterScreen();
                    }
                }));
    }

    private void loadByTactic(String year, String resourceId, String tacticNum, final int position) {
        Observable<GraphResponse> call = repo.fetchHourly(
                RenvevanUrls.hourlyGraphUrl(FbApplication.getInstance().getCurrentScreenYear()),
                FbApplication.getDataController().getPlatform(),
                resourceId,
                tacticNum
        );
        // The hourly request is subscribed only when the connection check passes; otherwise the
        // presenter stays attached.
        if (checkConnectionPanel()) {
            disposables.add(call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<GraphResponse>() {
                        @Override
                        public void onNext(GraphResponse response) {
                            // A null entry list becomes an empty one so the view always receives a
                            // list.
                            if (response.getEntries() == null) {
                                view.setGraphData(new ArrayList<>(), position);
                            } else {
                                view.setGraphData(response.getEntries(), position);
                            }
                            unregisterScreen();
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            unregisterScreen();
                        }
                    }));
        }
    }

    @Override
    public void unregisterScreen() {
        // Base cleanup runs first, then the graph state is cleared, so a later loadGraph without
        // attachView sees a null type.
        super.unregisterScreen();
        view = null;
        key = null;
        graphType = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        view.refresh();
    }

    /**
     * Only DAILY graphs republish data handed in from outside; other types ignore it.
     */
    public void onGraphData(List<PriceHistoryEntry> data) {
        if (graphType == SingleGraphFragment.GraphType.DAILY) {
            AppServices.register(new GraphDataEvent(data));
        }
    }

    public void loadGraph(PlayerInformationData data, int position) {
        // Missing data or resource id makes no request and detaches at once; any other type, null
        // included, takes the tactic request with the stored key.
        if (data != null && data.getResourceId() != null) {
            if (graphType == SingleGraphFragment.GraphType.DAILY) {
                loadDaily(data.getYear(), data.getResourceId(), position);
            } else if (graphType == SingleGraphFragment.GraphType.DAILY_AND_HOURLY) {
                loadDailyAndHourly(data.getYear(), data.getResourceId(), position);
            } else {
                loadByTactic(data.getYear(), data.getResourceId(), key, position);
            }
        } else unregisterScreen();
    }

    /**
     * Must run before loadGraph, since the branch chosen there and the tactic key both come from
     * here.
     */
    public void attachView(SquadGraphView view, String key, SingleGraphFragment.GraphType graphType) {
        this.key = key;
        this.graphType = graphType;
        this.view = view;
        super.registerEventBus();
    }
}
