package app.core;

import com.renvevan.FbApplication;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Price and squad-save requests against the backend. Each request runs asynchronously and answers
 * its callback once: onSuccess with the parsed body of a successful response, otherwise the error
 * path with the failure (a non-2xx response becomes a GameError).
 */
public class ApiClient {

    private final ContextHolder contextHolder;
    private Endpoints endpoints;

    public ApiClient(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    /** The shared Retrofit instance, for callers that build their own API interfaces. */
    public static Retrofit getInstance() {
        return ApiClient3.getApi();
    }

    public ContextHolder getContextHolder() {
        return contextHolder;
    }

    private synchronized Endpoints endpoints() {
        if (endpoints == null) {
            endpoints = getInstance().create(Endpoints.class);
        }
        return endpoints;
    }

    /**
     * The price quotes of one card for the year (historyTimestamp) on the platform picked for it,
     * with timestamp as cache buster.
     */
    public void fetchPlayerPrices(String historyTimestamp, String playerId, String timestamp, final ResponseCallback callback) {
        String platform = FbApplication.getDataController().getPlatformForSquad(historyTimestamp);
        enqueue(endpoints().getPlayerPrices(historyTimestamp, playerId, platform, timestamp), new SuccessErrorCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /** Saves (or, with a squadId, overwrites) the user's squad. */
    public void saveSquad(String year, String token, String squadId, String squadJson, String name, String formation,
                          String psPrice, String xboxPrice, String chemistry, String rating, String manager,
                          String leaguesCount, String nationsCount, String clubsCount, String type, Callback callback) {
        enqueue(endpoints().saveSquad(year, token, squadId, squadJson, name, formation, psPrice, xboxPrice, chemistry,
                rating, manager, leaguesCount, nationsCount, clubsCount, type), callback);
    }

    private static <T> void enqueue(Call<T> call, final SuccessErrorCallback<T> callback) {
        call.enqueue(new retrofit2.Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(GameError.create(ErrorCode.HTTP_ERROR,
                            "HTTP " + response.code() + " " + response.message()));
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable error) {
                callback.onError(error);
            }
        });
    }

    /** Answers a price request: failures arrive at onFailure. */
    public interface ResponseCallback {
        void onSuccess(ApiResponse apiResponse);

        void onFailure(Throwable t);
    }

    /** Answers a squad save. */
    public interface Callback extends SuccessErrorCallback<SaveResponse> {
    }

    interface Endpoints {
        @GET("{year}/getPlayerPrices")
        Call<ApiResponse> getPlayerPrices(@Path("year") String year, @Query("id") String playerId,
                                              @Query("platform") String platform, @Query("timestamp") String timestamp);

        @FormUrlEncoded
        @POST("{year}/saveSquad")
        Call<SaveResponse> saveSquad(@Path("year") String year, @Header("Authorization") String token,
                                         @Field("id") String squadId, @Field("squad") String squadJson,
                                         @Field("name") String name, @Field("formation") String formation,
                                         @Field("price") String psPrice, @Field("xboxPrice") String xboxPrice,
                                         @Field("chemistry") String chemistry, @Field("rating") String rating,
                                         @Field("manager") String manager, @Field("leagues") String leaguesCount,
                                         @Field("nations") String nationsCount, @Field("clubs") String clubsCount,
                                         @Field("type") String type);
    }
}
