/*
 * Builds one retrofit call per market index request and hands it to RepositoryCalls.enqueue with
 * the caller's listener, so results arrive through the four SuccessErrorCallback listener types.
 * Every call takes its full URL from the caller, and the request methods only add query parameters
 * such as id, type, platform and index. The Endpoints proxy is created on first use and then
 * shared by all requests.
 */
package app.core;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Market index requests for MarketIndexController: an index's detail, its graph, its players and the
 * top movers, each at the URL the screen passes, for the given platform.
 */
public class MarketIndexRepository {

    private final ContextHolder contextHolder;
    private Endpoints endpoints;

    public MarketIndexRepository(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    /**
     * Synchronized so that concurrent first requests, such as those from the background event
     * handlers, create a single proxy rather than racing.
     */
    private synchronized Endpoints endpoints() {
        if (endpoints == null) {
            endpoints = ApiClient3.getApi().create(Endpoints.class);
        }
        return endpoints;
    }

    public void requestDetail(String url, String id, String platform, DetailListener listener) {
        RepositoryCalls.enqueue(endpoints().getDetail(url, id, platform), listener);
    }

    /**
     * graphType is sent as the type query and indexType as index, so swapping the two arguments
     * still compiles but asks for a different graph.
     */
    public void requestGraph(String url, String graphType, String platform, String indexType, GraphListener listener) {
        RepositoryCalls.enqueue(endpoints().getGraph(url, graphType, platform, indexType), listener);
    }

    public void requestPlayers(String url, String type, String platform, PlayersListener listener) {
        RepositoryCalls.enqueue(endpoints().getPlayers(url, type, platform), listener);
    }

    public void requestTopMovers(String url, String platform, TopMoversListener listener) {
        RepositoryCalls.enqueue(endpoints().getTopMovers(url, platform), listener);
    }

    public interface DetailListener extends SuccessErrorCallback<MarketIndexDetailResponse> {
    }

    public interface GraphListener extends SuccessErrorCallback<MarketIndexGraphResponse> {
    }

    public interface PlayersListener extends SuccessErrorCallback<RawDataResponse> {
    }

    public interface TopMoversListener extends SuccessErrorCallback<MarketTopMoversResponse> {
    }

    interface Endpoints {
        @GET
        Call<MarketIndexDetailResponse> getDetail(@Url String url, @Query("id") String id, @Query("platform") String platform);

        @GET
        Call<MarketIndexGraphResponse> getGraph(@Url String url, @Query("type") String graphType, @Query("platform") String platform, @Query("index") String indexType);

        /**
         * Players come back as a RawDataResponse, which is the type PlayersListener expects.
         */
        @GET
        Call<RawDataResponse> getPlayers(@Url String url, @Query("type") String type, @Query("platform") String platform);

        @GET
        Call<MarketTopMoversResponse> getTopMovers(@Url String url, @Query("platform") String platform);
    }
}
