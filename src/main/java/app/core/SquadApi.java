package app.core;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import app.core.uq8;
import retrofit2.http.Url;

public interface SquadApi {

    /**
     * Only fetchMainNews fixes its target, main_news, in the annotation; every other call needs a
     * url argument.
     */
    @GET
    uq8<ManagerResponse> fetchManager(@Url String url);

    @GET
    uq8<HubPlayersResponse> fetchFormation(@Url String url);

    @GET
    uq8<HubPlayersResponse> fetchPlayers(@Url String url);

    @GET
    uq8<SquadResponse> fetchSquad(@Url String url);

    @GET
    uq8<List<SbcSetResponse>> fetchLatestSbcs(@Url String url);

    @GET("main_news")
    uq8<HomeResponse> fetchMainNews();

    @GET
    uq8<DataResponse3> saveSquad(@Url String url, @Query("platform") String platform, @QueryMap Map<String, String> body);
}
