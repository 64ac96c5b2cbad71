/*
 * Turns EventBus request events for market index detail, graph, players and top movers into
 * repository calls, each on an EventBus async thread. Every request is bracketed by beginRequest
 * before the call and endRequest in its callback. Each callback then hands a matching "returned"
 * event to AppServices.register. On error or a null payload, the callbacks send an empty model
 * object or empty lists instead. As a result, once a request has started, a reply event is always
 * produced. When isReady() is false, no request is made and no reply is sent.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MarketIndexController  extends BaseController {
    private MarketIndexRepository repository;

    public MarketIndexController(MarketIndexRepository repository) {
        this.repository = repository;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(MarketIndexDetailEvent event) {
        if(isReady()) {
            beginRequest();
            // detailCallback is one shared instance with no per-request state.
            repository.requestDetail(event.getUrl(),event.getId(),event.getPlatform(),detailCallback);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(MarketIndexGraphEvent event) {
        if(isReady()) {
            beginRequest();
           // The graph type is captured in a new callback so the reply can carry it back to
           // subscribers.
           repository.requestGraph(event.getUrl(),event.getGraphType(),event.getPlatform(),event.getIndexType(),new DetailCallback(event.getGraphType()));
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(MarketIndexPlayersEvent event) {
        if(isReady()) {
            beginRequest();
            // Like the graph request, this passes event.getType() into the callback so the reply
            // event can carry it.
            repository.requestPlayers(event.getUrl(),event.getType(),event.getPlatform(),new MarketIndexController.SummaryCallback(event.getType()));


        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(MarketTopMoversEvent event) {
        if(isReady()) {
            beginRequest();
            // listCallback is shared across all top-movers requests.
            repository.requestTopMovers(event.getUrl(),event.getPlatform(),listCallback);


        }
    }

    MarketIndexRepository.DetailListener detailCallback = new MarketIndexRepository.DetailListener() {
        @Override
        public void onError(Throwable throwable) {
            // endRequest runs first on both paths, so it pairs with every beginRequest even if
            // building the reply fails.
            endRequest();
            throwable.printStackTrace();
            AppServices.register(new MarketIndexDetailReturnedEvent(new MarketIndexDetail()));

        }

        @Override
        public void onSuccess(MarketIndexDetailResponse response) {
            endRequest();
            MarketIndexDetail data = response.getData();
            // A response without data is answered with an empty MarketIndexDetail, so subscribers
            // see the same reply shape as on error.
            if(data==null) {
                AppServices.register(new MarketIndexDetailReturnedEvent(new MarketIndexDetail()));
                return;
            }
            AppServices.register(new MarketIndexDetailReturnedEvent(data));
        }
    };

    class SummaryCallback implements MarketIndexRepository.PlayersListener {
        /**
         * Holds the type string from MarketIndexPlayersEvent, not a value read from the response.
         */
        private String playerId;

        public SummaryCallback(String playerId) {
            this.playerId = playerId;

        }

        @Override
        public void onError(Throwable throwable) {
            endRequest();
            throwable.printStackTrace();
            AppServices.register(new MarketIndexPlayersReturnedEvent(new MarketIndexPlayers(),playerId));

        }

        @Override
        public void onSuccess(RawDataResponse response) {
            endRequest();
            MarketIndexPlayers data = response.getData();
            // A missing payload becomes an empty MarketIndexPlayers, and the original type string
            // is still attached.
            if(data==null) {

                AppServices.register(new MarketIndexPlayersReturnedEvent(new MarketIndexPlayers(),playerId));

                return;
            }
            AppServices.register(new MarketIndexPlayersReturnedEvent(data,playerId));
        }
    }

    class DetailCallback implements MarketIndexRepository.GraphListener {
        /**
         * Holds event.getGraphType() and returns it unchanged in every
         * GetMarketIndexGraphReturnedEvent.
         */
        private String playerId;

        public DetailCallback(String playerId) {
            this.playerId = playerId;

        }

        @Override
        public void onError(Throwable throwable) {
            endRequest();
            throwable.printStackTrace();
            AppServices.register(new GetMarketIndexGraphReturnedEvent(new MarketIndexGraph(),playerId));

        }

        @Override
        public void onSuccess(MarketIndexGraphResponse response) {
            endRequest();
            MarketIndexGraph data = response.getGraph();
            // A null graph still produces a reply, with an empty MarketIndexGraph.
            if(data==null) {
                AppServices.register(new GetMarketIndexGraphReturnedEvent(new MarketIndexGraph(),playerId));
                return;
            }
            AppServices.register(new GetMarketIndexGraphReturnedEvent(data,playerId));
        }
    }

    MarketIndexRepository.TopMoversListener listCallback = new MarketIndexRepository.TopMoversListener() {
        @Override
        public void onError(Throwable throwable) {
            endRequest();
            throwable.printStackTrace();
            // On failure, subscribers receive two empty lists, plus results first and minus
            // results second.
            AppServices.register(new MarketTopMoversReturnedEvent(new ArrayList<>(),new ArrayList<>()));



        }

        @Override
        public void onSuccess(MarketTopMoversResponse response) {
            endRequest();
            PlayersResponse data = response.getData();
            // When the outer data or its players object is missing, the reply is the same as on
            // error.
            if(data==null || data.getPlayers()==null) {
                AppServices.register(new MarketTopMoversReturnedEvent(new ArrayList<>(),new ArrayList<>()));

                return;
            }
            // Each list is checked separately, so a response with only plus results still sends an
            // empty minus list.
            List plusResults = data.getPlayers().getPlusResults()!=null ? data.getPlayers().getPlusResults() : new ArrayList<>();
            List minusResults = data.getPlayers().getMinusResults()!=null ? data.getPlayers().getMinusResults() : new ArrayList<>();

            AppServices.register(new MarketTopMoversReturnedEvent(plusResults,minusResults));

        }
    };

}
