/*
 * Declares the SBC endpoints as Retrofit GET methods. Each method takes its full address at call
 * time through @Url and sends its filters as query parameters. Most methods return an Observable
 * of the parsed answer. fetchCommunity returns a raw Call instead, and the default getCommunity
 * enqueues that call and turns its result into a single onSuccess or onFailure on a typed
 * callback.
 */
package app.core;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The SBC endpoints of the card-site API: sets, challenges, completions, votes, favourites, best
 * values and community solutions. Every call takes its URL from RenvevanUrls; the session goes in
 * the Authorization header.
 */
public interface SbcApi {

    @GET
    Observable<PayloadEnvelope> fetchObjectives(@Url String url);

    /** Sets the user's reached level of a season (0 resets it); the answer is not read. */
    @GET
    Observable<JsonReader3> fetchChallenges(@Url String url, @Header("Authorization") String token, @Query("level") int level);

    /** The user's reached level of a season. */
    @GET
    Observable<ResponseWrapper> fetchChallengeDetails(@Url String url, @Header("Authorization") String token);

    /**
     * Categories, set lists and challenge lists send no Authorization header. Calls about the
     * user's own progress, votes and favourites do.
     */
    @GET
    Observable<SbcCategoriesResult> getCategories(@Url String url);

    @GET
    Observable<SbcSetListResponse> getSbcSets(@Url String url, @Query("category") String category);

    @GET
    Observable<List<SbcSetResponse>> getSets(@Url String url, @Query("ids") String ids, @Query("category") String category);

    /**
     * The set id goes out under the "ids" parameter, the same name getSets uses for its list of
     * ids.
     */
    @GET
    Observable<List<SbcSetResponse>> getSetsByIds(@Url String url, @Query("ids") String setId, @Query("challengeId") String challengeId);

    @GET
    Observable<ChallengesResponse> getChallengesBySet(@Url String url, @Query("setId") String setId);

    @GET
    Observable<StreamlinedCandidatesResponse> getStreamlinedCandidates(@Url String url, @Query("setId") String setId, @Query("challengeId") String challengeId, @Query("platform") String platform);

    /**
     * Retrofit leaves a null query value out of the URL, so a null challengeId sends no
     * challengeId parameter at all.
     */
    @GET
    Observable<SbcTopSquadsResponse> getTopSquads(@Url String url, @Query("challengeId") Long challengeId);

    @GET
    Observable<CompletedChallengesResponse> getCompletedChallenges(@Url String url, @Header("Authorization") String token);

    /**
     * Clears the completions of the one set given by setId, not of every set.
     */
    @GET
    Observable<GenericResponse> resetCompletedChallenges(@Url String url, @Header("Authorization") String token, @Query("setId") String setId);

    /**
     * status "0" marks the challenge completed, "1" not completed.
     */
    @GET
    Observable<GenericResponse> updateCompletedChallenges(@Url String url, @Header("Authorization") String token, @Query("setId") String setId, @Query("challengeId") String challengeId, @Query("status") String status);

    @GET
    Observable<SbcVotesResponse> getSbcVotes(@Url String url);

    /**
     * voteType is sent under the query name "vote".
     */
    @GET
    Observable<SbcVoteResponse> voteSbcSet(@Url String url, @Header("Authorization") String token, @Query("setId") String setId, @Query("vote") String voteType);

    @GET
    Observable<SbcFavoritesResponse> getFavoriteSets(@Url String url, @Header("Authorization") String token);

    /**
     * value "0" adds the set to the favourites, "1" removes it.
     */
    @GET
    Observable<GenericResponse> updateFavoriteSets(@Url String url, @Header("Authorization") String token, @Query("setId") String setId, @Query("value") String value);

    /**
     * The filters map is added to the query string next to page, platform, sort and order.
     * Retrofit rejects a null key or value in a QueryMap with an exception.
     */
    @GET
    Observable<BestValuesResponse> getBestValues(@Url String url, @Query("page") int page, @Query("platform") String platform, @Query("sort") String sort, @Query("order") String order, @QueryMap Map<String, String> filters);

    @GET
    Observable<SbcCommunityResponse> getSbcCommunity(@Url String url, @Query("page") int page, @Query("limit") int limit, @QueryMap Map<String, String> filters);

    /**
     * Has the same query shape as getSbcCommunity but parses into CommunityResponse. It returns a
     * Call so that getCommunity can run it with a callback.
     */
    @GET
    Call<CommunityResponse> fetchCommunity(@Url String url, @Query("page") int page, @Query("limit") int limit, @QueryMap Map<String, String> filters);

    /**
     * Loads a page of community solutions and hands the answer, or the failure, to the callback.
     */
    default void getCommunity(String url, int page, int limit, Map<String, String> filters, CommunityCallback callback) {
        fetchCommunity(url, page, limit, filters).enqueue(new Callback<CommunityResponse>() {
            @Override
            public void onResponse(Call<CommunityResponse> call, Response<CommunityResponse> response) {
                // A 2xx answer with no body also counts as a failure, so onSuccess never receives
                // null.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    // Any non-success status becomes one exception carrying its code. For example,
                    // a 404 reaches the callback as "HTTP 404".
                    callback.onFailure(new IllegalStateException("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<CommunityResponse> call, Throwable t) {
                // Network and parsing failures reach the caller unchanged, on the same onFailure
                // path as HTTP errors.
                callback.onFailure(t);
            }
        });
    }

    /**
     * getCommunity calls exactly one of these two methods for each request.
     */
    interface ResultCallback<T> {
        void onSuccess(T response);

        void onFailure(Throwable t);
    }

    /**
     * The named subinterfaces fix the answer type, so callers implement one interface without type
     * parameters.
     */
    interface CommunityCallback extends ResultCallback<CommunityResponse> {
    }

    interface ItemsCallback extends ResultCallback<ItemsResponse> {
    }

    interface ClubsCallback extends ResultCallback<ClubsResponse> {
    }

    interface LeagueCallback extends ResultCallback<LeagueResponse> {
    }

    interface NationsCallback extends ResultCallback<NationsResponse> {
    }
}
