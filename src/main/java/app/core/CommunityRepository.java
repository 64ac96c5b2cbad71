/*
 * Declares the community HTTP calls as observables. Calls with @Url take a full address built
 * elsewhere, for example by RenvevanUrls. The two hub-list calls use the relative path
 * communityhubs and send type, the filter map and the page as query parameters. Authenticated
 * variants send the token as the Authorization header, and form posts send their values as
 * url-encoded fields.
 */
package app.core;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The community endpoints: hubs (clubs, leagues, nations) and following them, a hub's players and
 * evolutions, and its forums (topics: list, create, follow, vote, report). Calls whose method
 * annotation has no path take their address as the url parameter.
 */
public interface CommunityRepository {

    @GET("communityhubs")
    Observable<BaseValueResponse> fetchHubs(@Header("Authorization") String token, @Query("type") String type, @QueryMap Map<String, String> filters, @Query("page") int page);

    @GET("communityhubs")
    Observable<BaseValueResponse> fetchPublicHubs(@Query("type") String type, @QueryMap Map<String, String> filters, @Query("page") int page);

    /**
     * Declares the same request shape as followCommunityHub below; the hub home presenter calls
     * that one.
     */
    @FormUrlEncoded
    @POST
    Observable<JsonReader3> followHub(@Url String url, @Header("Authorization") String token, @Field("follow") boolean follow);

    @FormUrlEncoded
    @POST
    Observable<JsonReader3> followCommunityHub(@Url String url, @Header("Authorization") String token, @Field("follow") boolean follow);

    @GET
    Observable<CommunitySquadsResponse> getSquads(@Url String url, @Query("page") int page);

    @GET
    Observable<PlayersResponse> getPlayers(@Url String url);

    /**
     * The force flag is sent as an int query value.
     */
    @GET
    Observable<CommunityResponse> getCommunityEvolutions(@Url String url, @Query("force") int forceHubLoading);

    @GET
    Observable<TopicsResponse> getTopics(@Url String url, @Query("page") int page);

    @GET
    Observable<TopicsResponse> getTopicsWithToken(@Url String url, @Header("Authorization") String token, @Query("page") int page);

    @FormUrlEncoded
    @POST
    Observable<CreateTopicResponse> createTopic(@Url String url, @Header("Authorization") String token, @Field("title") String title, @Field("body") String body);

    @FormUrlEncoded
    @POST
    Observable<JsonReader3> subscribeTopic(@Url String url, @Header("Authorization") String token, @Field("subscribe") boolean subscribe);

    @GET
    Observable<PageResponse> fetchPublic(@Url String url);

    @GET
    Observable<PageResponse> fetchAuthenticated(@Url String url, @Header("Authorization") String token);

    /**
     * Posts no form fields; only the address and the token header identify the report.
     */
    @POST
    Observable<ReportResponse> reportTopicRequest(@Url String url, @Header("Authorization") String token);

    @FormUrlEncoded
    @POST
    Observable<SubmitResponse> voteRequest(@Url String url, @Header("Authorization") String token, @Field("option") String optionId);

    @GET
    Observable<CommunityHomeResponse> getCommunityHome(@Url String url);

    @GET
    Observable<CommunityHomeResponse> getCommunityHomeWithToken(@Url String url, @Header("Authorization") String token);

    /**
     * The achievement key is sent under the field name key.
     */
    @FormUrlEncoded
    @POST
    Observable<JsonReader3> claimAchievementToken(@Url String url, @Header("Authorization") String token,
                                                  @Field("achievementId") String achievementId, @Field("key") String achievementKey);
}
