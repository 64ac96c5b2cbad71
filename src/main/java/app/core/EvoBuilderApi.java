/*
 * Declares the Retrofit service behind the evolution screens; the presenters get an instance from
 * Retrofit's create, and each method returns an RxJava Observable that sends its request when
 * subscribed. Every method except the name search takes its full address in the @Url parameter,
 * which replaces the client's base URL. Reads are GETs with query parameters, and changes are
 * POSTs with form-encoded fields. Several calls in each group also carry an Authorization header.
 */
package app.core;

import java.util.List;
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
 * The evolution endpoints: evolution lists and details, the evolution builder's search, the
 * evolution hub (my evolutions, saved evolutions, watchlist) and its actions (add, remove,
 * evolve, replace). Calls whose method annotation has no path take their address as the url
 * parameter.
 */
public interface EvoBuilderApi {

    /**
     * Has the same request shape as the one-argument fetchEvolutions below: a GET of the given
     * address, read as a list of requirement sets.
     */
    @GET
    Observable<List<EvolutionRequirementSet>> fetchByUrl(@Url String url);

    @GET
    Observable<List<EvolutionRequirementSet>> fetchEvolutions(@Url String url);

    /**
     * This overload adds the id query, and its answer is a single evolution's detail rather than a
     * list.
     */
    @GET
    Observable<EvolutionCardData> fetchEvolutions(@Url String url, @Query("id") String evolutionId);

    @GET
    Observable<EvoBuilderResponse> fetchMyEvolutions(@Url String url, @Query("platform") String platform, @Query("page") int page);

    @GET
    Observable<EvoBuilderResponse> fetchSavedEvolutions(@Url String url, @Query("platform") String platform, @Query("page") int page);

    /**
     * Retrofit leaves out query values that are null, so each filter is sent only when the caller
     * sets it. Booleans go out as "true" or "false".
     */
    @GET
    Observable<EvoBuilderPathResponse> getEvolutions(@Url String url, @Query("id") String itemId, @Query("categories") String categories,
                                            @Query("evolutions") String evolutions, @Query("eligibleOnly") Boolean eligibleOnly,
                                            @Query("freeOnly") Boolean freeOnly, @Query("excludeExpired") Boolean excludeExpired,
                                            @Query("sort") String sort, @Query("order") String order);

    /**
     * Each filters entry becomes its own query parameter alongside platform and page.
     */
    @GET
    Observable<SearchPlayersResponse> searchEvolutions(@Url String url, @Query("platform") String platform, @QueryMap Map<String, String> filters, @Query("page") int page);

    /**
     * EvoBuilderSearchPresenter calls this overload with a one-entry map holding the name, plus
     * the year code and a page counted from 1.
     */
    @GET
    Observable<SearchPlayersResponse> searchEvoPlayers(@Url String url, @Query("year") String year, @QueryMap Map<String, String> filters, @Query("page") int page);

    /**
     * The only call with a fixed path: it sends name, year and evolution to getFilteredEvoPlayers
     * under the client's base URL instead of a passed address.
     */
    @GET("getFilteredEvoPlayers")
    Observable<SearchPlayersResponse> searchEvoPlayers(@Query("name") String query, @Query("year") String year, @Query("evolution") String evolution);

    @GET
    Observable<HubPlayersResponse> getPopularPlayers(@Url String url);

    @GET
    Observable<EvoPathData> getPathway(@Url String url, @Query("platform") String platform, @Query("playerId") String playerId,
                                       @Query("evolutionId") String evolutionId, @Query("path") String pathCode);

    @GET
    Observable<EvolutionPlayersResponse> getEvoPlayers(@Url String url, @Query("platform") String platform, @Query("page") int page);

    /**
     * The token is sent in the Authorization header exactly as given; no prefix is added here.
     */
    @GET
    Observable<EvolutionPlayersResponse> getEvolutionPlayers(@Url String url, @Header("Authorization") String token, @Query("page") int page, @Query("sort") String sortBy);

    @GET
    Observable<DataEnvelope> getEvolutionHub(@Url String url, @Header("Authorization") String token);

    @GET
    Observable<EvoPlayersResponse> getMyEvolutions(@Url String url, @Header("Authorization") String token, @Query("page") int page);

    @GET
    Observable<EvoPlayersResponse> getWatchlist(@Url String url, @Header("Authorization") String token, @Query("page") int page);

    /**
     * Form-encoded, so the fields travel in the POST body rather than the query string.
     */
    @FormUrlEncoded
    @POST
    Observable<DataResponse> addEvolutionPlayer(@Url String url, @Header("Authorization") String token, @Field("evoPathId") String evoPathId);

    @FormUrlEncoded
    @POST
    Observable<DataResponse> addWatchlistPlayer(@Url String url, @Header("Authorization") String token, @Field("id") String playerId);

    @FormUrlEncoded
    @POST
    Observable<DataResponse> addToMyEvolutions(@Url String url, @Header("Authorization") String token, @Field("evoPathId") String evoPathId);

    /**
     * Whatever is passed as platformOrToken is sent under the form field name platform.
     */
    @FormUrlEncoded
    @POST
    Observable<DataResponse> addToWatchlist(@Url String url, @Field("platform") String platformOrToken, @Field("id") String playerId);

    @FormUrlEncoded
    @POST
    Observable<DataResponse> addEvolution(@Url String url, @Field("platform") String platform, @Field("evoPathId") String evoPathId);

    @FormUrlEncoded
    @POST
    Observable<ActionResponse> addToSavedEvolutions(@Url String url, @Field("platform") String platform, @Field("evoPathId") String evoPathId);

    @FormUrlEncoded
    @POST
    Observable<ActionResponse> removeFromMyEvolutions(@Url String url, @Field("platform") String platform, @Field("id") String playerId);

    @FormUrlEncoded
    @POST
    Observable<ActionResponse> removeFromWatchlist(@Url String url, @Field("platform") String platform, @Field("id") String playerId);

    @FormUrlEncoded
    @POST
    Observable<ActionResponse> removeFromSavedEvolutions(@Url String url, @Field("platform") String platform, @Field("id") String playerId);

    /**
     * Takes the same fields as evolveReplacing, so only the address decides which action runs.
     */
    @FormUrlEncoded
    @POST
    Observable<ActionResponse> evolve(@Url String url, @Field("platform") String platform, @Field("cardId") String cardId, @Field("evolutionId") String evolutionId);

    @FormUrlEncoded
    @POST
    Observable<ActionResponse> evolveReplacing(@Url String url, @Field("platform") String platform, @Field("cardId") String cardId, @Field("evolutionId") String evolutionId);

    @FormUrlEncoded
    @POST
    Observable<ActionResponse> replaceEvolution(@Url String url, @Field("platform") String platform, @Field("mainId") String mainId, @Field("addedId") String addedId);

    /**
     * Sends the same platform, mainId and addedId as replaceEvolution, but as a GET query, and
     * reads the answer as a pair.
     */
    @GET
    Observable<EvolutionPair> checkReplace(@Url String url, @Query("platform") String platform, @Query("mainId") String mainId, @Query("addedId") String addedId);

    /**
     * loadEvolutionCards and loadWatchlistCards share parameters and answer type; only the address
     * tells them apart.
     */
    @GET
    Observable<UserPlayerCardContext> loadEvolutionCards(@Url String url, @Query("platform") String platform, @Query("id") String playerId);

    @GET
    Observable<UserPlayerCardContext> loadWatchlistCards(@Url String url, @Query("platform") String platform, @Query("id") String playerId);
}
