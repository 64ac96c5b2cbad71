/*
 * Retrofit GET calls to caller-supplied URLs: a player listing, and player history with a
 * startDate query parameter.
 */
package app.core;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ListingApi {
    @GET
    Observable<DataContainer> getPlayerListing(@Url String url);

    @GET
    Observable<FeedResponse> getPlayerHistory(@Url String url, @Query("startDate") String startDate);
}
