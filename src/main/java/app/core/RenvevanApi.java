package app.core;

import java.util.Map;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The player search endpoint: the filters go as query parameters, the cache key as a header so
 * the response cache keeps one entry per search.
 */
public interface RenvevanApi {

    @GET
    Call<SearchPlayersResponse> searchPlayers(@Url String url, @Header("X-Cache-Key") String cacheKey,
                                                  @QueryMap Map<String, String> params, @Query("limit") int limit);
}
