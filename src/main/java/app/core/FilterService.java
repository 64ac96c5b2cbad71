package app.core;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The tracker's player lists: a page of tracked players or of upgrades for the chosen filters.
 */
public interface FilterService {

    @GET
    Observable<SearchResponse> getPlayers(@Url String url, @QueryMap Map<String, String> filters, @Query("page") int page);
}
