package app.core;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Club import requests for ApiEventHandler: the user's import, and its trading, club and nation
 * pages. Failures arrive at onFailure.
 */
public class UserImportRepository {

    private final ContextHolder contextHolder;
    private Endpoints endpoints;

    public UserImportRepository(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    private synchronized Endpoints endpoints() {
        if (endpoints == null) {
            endpoints = ApiClient3.getApi().create(Endpoints.class);
        }
        return endpoints;
    }

    public void getUserImport(String year, String platform, SquadCallback callback) {
        RepositoryCalls.enqueue(endpoints().getUserImport(year, platform), forward(callback));
    }

    public void getTradingImport(String year, String platform, int page, String sort, String order, String filter, LeagueCallback callback) {
        RepositoryCalls.enqueue(endpoints().getTradingImport(year, platform, page, sort, order, filter), forward(callback));
    }

    public void getClubImport(String year, String platform, int page, String filter, ClubCallback callback) {
        RepositoryCalls.enqueue(endpoints().getClubImport(year, platform, page, filter), forward(callback));
    }

    public void getNationImport(String year, String platform, int page, String sort, String order, String filter, NationCallback callback) {
        RepositoryCalls.enqueue(endpoints().getNationImport(year, platform, page, sort, order, filter), forward(callback));
    }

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

    interface Endpoints {
        @GET("{year}/getUserImport")
        ApiCall2<UserImportResponse> getUserImport(@Path("year") String year, @Query("platform") String platform);

        @GET("{year}/getTradingImport")
        ApiCall2<ImportTradingResponse> getTradingImport(@Path("year") String year, @Query("platform") String platform, @Query("page") int page,
                                                             @Query("sort") String sort, @Query("order") String order, @Query("filters") String filter);

        @GET("{year}/getClubImport")
        ApiCall2<ApiListResponse> getClubImport(@Path("year") String year, @Query("platform") String platform, @Query("page") int page,
                                                @Query("filters") String filter);

        @GET("{year}/getNationImport")
        ApiCall2<ImportPerformanceResponse> getNationImport(@Path("year") String year, @Query("platform") String platform, @Query("page") int page,
                                                            @Query("sort") String sort, @Query("order") String order, @Query("filters") String filter);
    }
}
