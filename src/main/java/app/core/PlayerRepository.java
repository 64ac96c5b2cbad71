/*
 * Declares Retrofit calls that each return an Observable. @Url replaces the client's base URL, so
 * every method needs the complete endpoint from the caller. The other arguments become query
 * parameters, or form fields for the vote. Retrofit leaves out a query parameter whose value is
 * null.
 */
package app.core;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The backend's price, sales, graph, chemistry and vote endpoints for players; every call takes
 * the full URL the caller builds with RenvevanUrls.
 */
public interface PlayerRepository {

    /**
     * Takes one card id, while fetchPrices sends several ids in one "ids" string.
     */
    @GET
    Observable<PriceResponse> getPrices(@Url String url, @Query("platform") String platform, @Query("id") String cardId);

    @GET
    Observable<PlayerRatingsResponse> getPlayerStats(@Url String url);

    @GET
    Observable<List<AccelerateRecord>> fetchChemistry(@Url String url, @Query("id") String playerId);

    @GET
    Observable<PriceUpdateResponse> fetchPrices(@Url String url, @Query("ids") String ids, @Query("platform") String platform);

    /**
     * A form-encoded POST: the token goes in the Authorization header, and id, key and vote go in
     * the body.
     */
    @FormUrlEncoded
    @POST
    Observable<PlayerVoteResponse> votePlayer(@Url String url, @Header("Authorization") String token, @Field("id") String playerId, @Field("key") String key, @Field("vote") String vote);

    @GET
    Observable<PriceHistoryResponse> getDailySalesGraph(@Url String url, @Query("id") String resourceId, @Query("platform") String platform);

    @GET
    Observable<SalesHistoryResponse> getLiveSalesGraph(@Url String url, @Query("id") String resourceId, @Query("platform") String platform);

    @GET
    Observable<LatestSalesData> getPlayerSales(@Url String url, @Query("id") String resourceId, @Query("platform") String platform);

    /**
     * Here platform comes before the id, the reverse of the sales graph calls. Arguments are
     * positional, so swapping them sends each value under the other name.
     */
    @GET
    Observable<GraphResponse> fetchHourlyRange(@Url String url, @Query("platform") String platform, @Query("id") String resourceId);

    @GET
    Observable<GraphResponse> fetchDaily(@Url String url, @Query("platform") String platform, @Query("id") String resourceId);

    @GET
    Observable<GraphResponse> fetchHourly(@Url String url, @Query("platform") String platform, @Query("id") String resourceId, @Query("tactic") String tactic);
}
