package app.core;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The cheapest players by rating for a platform, narrowed by the chosen filters.
 */
public interface CheapestApi {

    @GET
    Observable<CheapestByRatingResponse> getCheapest(@Url String url, @Query("platform") String platform, @QueryMap Map<String, String> filters);
}
