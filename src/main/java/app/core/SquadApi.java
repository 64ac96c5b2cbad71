/*
 * Retrofit interface for squad, SBC and news requests. Every method except fetchMainNews takes a
 * full address through @Url, while fetchMainNews resolves "main_news" against the client's base
 * URL.
 */
package app.core;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface SquadApi {

    @GET
    Observable<ManagerResponse> fetchManager(@Url String url);

    @GET
    Observable<HubPlayersResponse> fetchFormation(@Url String url);

    @GET
    Observable<HubPlayersResponse> fetchPlayers(@Url String url);

    @GET
    Observable<SquadResponse> fetchSquad(@Url String url);

    @GET
    Observable<List<SbcSetResponse>> fetchLatestSbcs(@Url String url);

    @GET("main_news")
    Observable<HomeResponse> fetchMainNews();

    /**
     * Although this is a GET, the map entries are sent as extra query parameters next to platform,
     * not as a request body.
     */
    @GET
    Observable<DataResponse3> saveSquad(@Url String url, @Query("platform") String platform, @QueryMap Map<String, String> body);

    /**
     * Looks up the SBC sets of an id at the sets-by-ids address and hands the answer, or the
     * failure, to the callback.
     */
    default void fetchSquad(String id, Callback callback) {
        // The id is appended as-is after "?ids=", so for id "42" the address ends in "?ids=42".
        // Only onNext and onError reach the callback.
        fetchSquad(RenvevanUrls.allSbcSetsByIdsUrl(RenvevanUrls.getVersion()) + "?ids=" + id).subscribe(new Observer<SquadResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SquadResponse squadResponse) {
                callback.onSuccess(squadResponse);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Fixes the callback's result type to SquadResponse.
     */
    interface Callback extends SuccessErrorCallback<SquadResponse> {
    }
}
