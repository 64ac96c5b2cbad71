/*
 * Declares Retrofit calls that each return an Observable. Methods with a bare @GET or @POST take
 * the whole URL through @Url. Methods with a path in the annotation resolve against the client's
 * base URL, with {year} filled from the year argument. searchPlayers has several overloads, so the
 * argument types the caller passes decide which endpoint and parameters are used. Null query or
 * field values are left out of the request.
 */
package app.core;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The backend's player and squad endpoints (relative to ApiClient3's base URL, or the full URL
 * the caller builds with RenvevanUrls).
 */
public interface PlayerService {

    /**
     * These three calls have the same signature and result type; only the URL the caller passes
     * makes them differ.
     */
    @GET
    Observable<PlayerListResponse> getPlayer(@Url String url, @Query("id") String id, @Query("platform") String platform);

    @GET
    Observable<PlayerListResponse> getPlayerById(@Url String url, @Query("id") String id, @Query("platform") String platform);

    @GET
    Observable<PlayerListResponse> fetchPlayersByUrl(@Url String url, @Query("id") String id, @Query("platform") String platform);

    @GET
    Observable<PlayerInfoResponse> fetchPlayerInfo(@Url String url, @Query("id") String id, @Query("platform") String platform);

    /**
     * Sends the token in the Authorization header and no platform.
     */
    @GET
    Observable<PlayersResponse> getPlayerInfo(@Url String url, @Query("id") String id, @Header("Authorization") String token);

    @GET
    Observable<PlayerDetailResponse> getPlayerInformation(@Url String url, @Query("id") String id, @Query("platform") String platform);

    /**
     * Looks a record up by the "card_id" parameter, while fetchRecordByName sends "id".
     */
    @GET
    Observable<RecordResponse> fetchRecordByCardId(@Url String url, @Query("card_id") String cardId);

    @GET
    Observable<RecordResponse> fetchRecordByName(@Url String url, @Query("id") String playerId);

    @GET
    Observable<SearchPlayersResponse> searchPlayers(@Url String url, @Query("year") String year, @Query("query") String query, @Query("page") int page);

    /**
     * Each map entry is sent as its own query parameter, named by its key; Retrofit fails the call
     * on a null key or value.
     */
    @GET
    Observable<SearchPlayersResponse> searchPlayers(@Url String url, @Query("year") String year, @QueryMap Map<String, String> query, @Query("page") int page);

    /**
     * Resolves to the same endpoint as searchByYear, with the name sent as "name".
     */
    @GET("{year}/searchPlayers")
    Observable<SearchPlayersResponse> searchPlayers(@Path("year") String year, @Query("name") String name);

    @GET("{year}/searchPlayers")
    Observable<SearchPlayersResponse> searchByYear(@Path("year") String year, @Query("name") String query);

    /**
     * The same endpoint again, queried by "id" instead of "name".
     */
    @GET("{year}/searchPlayers")
    Observable<SearchPlayersResponse> fetchPlayersById(@Path("year") String year, @Query("id") String searchId);

    /**
     * Every filter and the page number go as strings; a null filter is simply left off the query.
     */
    @GET("getChemistryPlayers")
    Observable<PlayerSearchResponse> searchPlayers(@Query("ids") String playerIds, @Query("clubs") String clubs, @Query("leagues") String leagues, @Query("nations") String nations, @Query("order") String order, @Query("page") String page, @Query("version") String version, @Query("position") String position, @Query("tradeable") String tradeable);

    /**
     * The year fills the path, and each remaining filter, including the platform, is a query
     * parameter.
     */
    @GET("{year}/getFilteredPlayers")
    Observable<PlayerSearchResponse> searchPlayers(@Path("year") String year, @Query("name") String name, @Query("nation") String nation, @Query("league") String league, @Query("club") String club, @Query("order") String order, @Query("page") String page, @Query("version") String version, @Query("position") String position, @Query("tradeable") String tradeable, @Query("platform") String platform);

    @GET("{year}/getFilteredPlayers")
    Observable<PlayerSearchResponse> searchPlayersFiltered(@Path("year") String year, @Query("name") String query, @Query("version") String version, @Query("page") String page, @Query("filter") String filter, @Query("sort") String sort, @Query("attributes") String attributes);

    /**
     * Both version calls send only a key and get back a JsonReader3.
     */
    @GET("getPlayerVersions")
    Observable<JsonReader3> getPlayerVersions(@Query("key") String key);

    @GET("getRelatedVersions")
    Observable<JsonReader3> getRelatedVersions(@Query("key") String key);

    @GET("getMySquads")
    Observable<SquadsResponse> getSquads(@Header("Authorization") String token);

    /**
     * A POST with no body and no Authorization header, only the platform as a query parameter.
     */
    @POST("importSquad")
    Observable<OperationResult> importSquad(@Query("platform") String platform);

    @FormUrlEncoded
    @POST("deleteSquad")
    Observable<ActionResult> deleteSquad(@Header("Authorization") String token, @Field("id") String squadId);

    /**
     * saveSquad and postSquad post the same fields to the same path. A null squadId leaves the id
     * field out of the form.
     */
    @FormUrlEncoded
    @POST("saveSquad")
    Observable<SquadSaveResponse> saveSquad(@Header("Authorization") String token, @Field("formation") String formation, @Field("squad") String squad, @Field("name") String name, @Field("chemistry") String chemistry, @Field("rating") String rating, @Field("generations") String generations, @Field("legacy") String legacy, @Field("id") String squadId);

    @FormUrlEncoded
    @POST("saveSquad")
    Observable<SquadSaveResponse> postSquad(@Header("Authorization") String token, @Field("formation") String formation, @Field("squad") String squad, @Field("name") String name, @Field("chemistry") String chemistry, @Field("rating") String rating, @Field("generations") String generations, @Field("legacy") String legacy, @Field("id") String squadId);
}
