/*
 * Retrofit interface for paged market GETs; @Url replaces the base URL on each call, and the other
 * arguments are sent as query parameters.
 */
package app.core;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MarketApi {

    @GET
    Observable<MarketPage> getPlayersByType(@Url String baseURL, @Query("id") String type1, @Query("type") String type2, @Query("page") int page);

    @GET
    Observable<MarketPage> getPagedItems(@Url String baseURL, @Query("page") int page);

}
