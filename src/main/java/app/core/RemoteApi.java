/*
 * Retrofit service in which every method takes a full @Url, so each call's address replaces the
 * base URL. The three GET methods send subscriptionId and platform as query parameters. The POST
 * methods are form-encoded, so their @Field values travel in the request body. Retrofit rejects
 * @Field without @FormUrlEncoded when the method is used.
 */
package app.core;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The price alerts of one push subscription: player, market and SBC alerts listed, added and
 * removed. Every call names the subscription and the platform.
 */
public interface RemoteApi {

    /**
     * Lists the player alerts of the subscription.
     */
    @GET
    Call<NotificationPlayersResponse> load(@Url String url, @Query("subscriptionId") String subscriptionId, @Query("platform") String platform);

    @GET
    Call<NotificationMarketsResponse> search(@Url String url, @Query("subscriptionId") String subscriptionId, @Query("platform") String platform);

    @GET
    Call<SbcsResponse> getSbcs(@Url String url, @Query("subscriptionId") String subscriptionId, @Query("platform") String platform);

    /**
     * Sends the alert id together with the player and the price and term values.
     */
    @POST
    @FormUrlEncoded
    Call<ApiResponse10> addPlayerAlert(@Url String url, @Field("subscriptionId") String subscriptionId, @Field("id") String id, @Field("playerId") String playerId,
                                           @Field("price") String price, @Field("term") String term, @Field("platform") String platform);

    /**
     * Same form as addPlayerAlert, but with marketId and percent in place of playerId and price.
     */
    @POST
    @FormUrlEncoded
    Call<ApiResponse10> addMarketAlert(@Url String url, @Field("subscriptionId") String subscriptionId, @Field("id") String id, @Field("marketId") String marketId,
                                           @Field("percent") String percent, @Field("term") String term, @Field("platform") String platform);

    /**
     * Sends an item id, a price and a type instead of a term.
     */
    @POST
    @FormUrlEncoded
    Call<ApiResponse10> addSbcAlert(@Url String url, @Field("subscriptionId") String subscriptionId, @Field("id") String id, @Field("itemId") String itemId,
                                        @Field("price") String price, @Field("type") String type, @Field("platform") String platform);

    /**
     * Needs only the alert id and answers with SuccessResponse, unlike the other two removals.
     */
    @POST
    @FormUrlEncoded
    Call<SuccessResponse> removePlayerAlert(@Url String url, @Field("subscriptionId") String subscriptionId, @Field("id") String id, @Field("platform") String platform);

    /**
     * Besides the alert id, also sends an index field.
     */
    @POST
    @FormUrlEncoded
    Call<MarketNotificationDeleteResponse> removeMarketAlert(@Url String url, @Field("subscriptionId") String subscriptionId, @Field("id") String id,
                                                                 @Field("index") String index, @Field("platform") String platform);

    /**
     * Besides the alert id, also sends the alert type.
     */
    @POST
    @FormUrlEncoded
    Call<SbcNotificationDeleteResponse> removeSbcAlert(@Url String url, @Field("subscriptionId") String subscriptionId, @Field("id") String id,
                                                           @Field("type") String type, @Field("platform") String platform);
}
