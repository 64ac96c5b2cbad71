/*
 * Sends club import and SBC analyser requests through a Retrofit endpoint interface that is
 * created on first use and then shared. Each public method builds its call from the arguments and
 * hands it to RepositoryCalls.enqueue. Alongside the call goes an adapter, so the outcome reaches
 * the caller's ImportCallback. The typed callback interfaces only fix the response type for each
 * request.
 */
package app.core;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Club import requests for ApiEventHandler: the user's import, and its trading, club and nation
 * pages. Failures arrive at onFailure.
 */
public class UserImportRepository {

    private final ContextHolder contextHolder;
    /**
     * Null until endpoints() first runs, then reused by every request.
     */
    private Endpoints endpoints;

    public UserImportRepository(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and create separate
     * proxies; later calls return the cached one.
     */
    private synchronized Endpoints endpoints() {
        if (endpoints == null) {
            endpoints = ApiClient3.getApi().create(Endpoints.class);
        }
        return endpoints;
    }

    /**
     * The year goes in the path and the platform as a query parameter; no Authorization header is
     * sent.
     */
    public void getUserImport(String year, String platform, SquadCallback callback) {
        RepositoryCalls.enqueue(endpoints().getUserImport(year, platform), forward(callback));
    }

    /**
     * The filter string is sent unchanged as the filters query parameter, and page as an integer
     * query value.
     */
    public void getTradingImport(String year, String platform, int page, String sort, String order, String filter, LeagueCallback callback) {
        RepositoryCalls.enqueue(endpoints().getTradingImport(year, platform, page, sort, order, filter), forward(callback));
    }

    public void getClubImport(String year, String platform, int page, String filter, ClubCallback callback) {
        RepositoryCalls.enqueue(endpoints().getClubImport(year, platform, page, filter), forward(callback));
    }

    public void getNationImport(String year, String platform, int page, String sort, String order, String filter, NationCallback callback) {
        RepositoryCalls.enqueue(endpoints().getNationImport(year, platform, page, sort, order, filter), forward(callback));
    }

    /**
     * The token travels in the Authorization header; only the credits, analyze and analysis
     * requests send one.
     */
    public void getUserCredits(String year, String token, ImportCallback<UserCreditsResponse> callback) {
        RepositoryCalls.enqueue(endpoints().getUserCredits(year, token), forward(callback));
    }

    public void analyzeImport(String year, String token, ImportCallback<ImportAnalysisResponse> callback) {
        RepositoryCalls.enqueue(endpoints().analyzeImport(year, token), forward(callback));
    }

    /** The analysed SBCs of the user's club, with the chosen filters as a JSON object. */
    public void getImportAnalysis(String year, String token, String filters, ImportCallback<ImportChallengesResponse> callback) {
        RepositoryCalls.enqueue(endpoints().getImportAnalysis(year, token, filters), forward(callback));
    }

    /**
     * Adapts an ImportCallback to a SuccessErrorCallback. A response is passed straight to
     * onSuccess, and an error becomes onFailure with the same Throwable.
     */
    private static <T> SuccessErrorCallback<T> forward(final ImportCallback<T> callback) {
        return new SuccessErrorCallback<T>() {
            @Override
            public void onSuccess(T response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable t) {
                callback.onFailure(t);
            }
        };
    }

    /**
     * The base callback, which the four interfaces below extend to fix T to one response type per
     * request.
     */
    public interface ImportCallback<T> {
        void onSuccess(T response);

        void onFailure(Throwable t);
    }

    public interface SquadCallback extends ImportCallback<UserImportResponse> {
    }

    public interface ClubCallback extends ImportCallback<ApiListResponse> {
    }

    public interface LeagueCallback extends ImportCallback<ImportTradingResponse> {
    }

    public interface NationCallback extends ImportCallback<ImportPerformanceResponse> {
    }

    /**
     * Package-private Retrofit declarations. Each relative path starts with the year and is
     * resolved against the client that ApiClient3.getApi returns.
     */
    interface Endpoints {
        @GET("{year}/getUserCredits")
        Call<UserCreditsResponse> getUserCredits(@Path("year") String year, @Header("Authorization") String token);

        @GET("{year}/analyzeImport")
        Call<ImportAnalysisResponse> analyzeImport(@Path("year") String year, @Header("Authorization") String token);

        @GET("{year}/getImportAnalysis")
        Call<ImportChallengesResponse> getImportAnalysis(@Path("year") String year, @Header("Authorization") String token,
                                                            @Query("filters") String filters);

        @GET("{year}/getUserImport")
        Call<UserImportResponse> getUserImport(@Path("year") String year, @Query("platform") String platform);

        /**
         * Retrofit omits a query parameter whose value is null, so a null sort, order or filter is
         * simply left out of the request.
         */
        @GET("{year}/getTradingImport")
        Call<ImportTradingResponse> getTradingImport(@Path("year") String year, @Query("platform") String platform, @Query("page") int page,
                                                             @Query("sort") String sort, @Query("order") String order, @Query("filters") String filter);

        @GET("{year}/getClubImport")
        Call<ApiListResponse> getClubImport(@Path("year") String year, @Query("platform") String platform, @Query("page") int page,
                                                @Query("filters") String filter);

        @GET("{year}/getNationImport")
        Call<ImportPerformanceResponse> getNationImport(@Path("year") String year, @Query("platform") String platform, @Query("page") int page,
                                                            @Query("sort") String sort, @Query("order") String order, @Query("filters") String filter);
    }
}
