package app.core;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Loads the players of one Team of the Week squad (fetchTOTW, the squad named by its league, with
 * the prices of the platform) for MarketRequestHandler.
 */
public class MarketDataLoader {

    private final ContextHolder contextHolder;
    private Endpoints endpoints;

    public MarketDataLoader(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    private synchronized Endpoints endpoints() {
        if (endpoints == null) {
            endpoints = ApiClient3.getApi().create(Endpoints.class);
        }
        return endpoints;
    }

    public void load(String url, String squad, String platform, Callback callback) {
        RepositoryCalls.enqueue(endpoints().getPlayers(url, squad, platform), callback);
    }

    public interface Callback extends SuccessErrorCallback<MarketDataResponse> {
    }

    interface Endpoints {
        @GET
        Call<MarketDataResponse> getPlayers(@Url String url, @Query("league") String squad, @Query("platform") String platform);
    }
}
