package app.core;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The price ranges endpoint: one page of ranges for a platform and the chosen filters.
 */
public interface FilterRepository {

    @GET
    Observable<PriceRangesResponse> fetchPlayers(@Url String url, @Query("platform") String platform, @QueryMap Map<String, String> filters, @Query("page") int page);
}
