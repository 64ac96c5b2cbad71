/*
 * Declares the four GET requests of a Retrofit web service. Each method maps to a relative path
 * and sends its arguments as query parameters. Each returns an unexecuted Call that the caller
 * must execute or enqueue.
 */
package com.renvevan.api;

import com.renvevan.model.MaintenanceStatusResponse;
import app.core.PlayerInfoResponse;
import app.core.PriceResponse;
import app.core.PlayersListResponse;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface WebServiceAPI {

    @GET("fetchPlayerInformation")
    Call<PlayerInfoResponse> getPlayerInfo(@Query("ID") String query, @Query("platform") String platform);

    /**
     * Arguments come in the order platform then resource, the reverse of getPlayerInfo.
     */
    @GET("fetchDailyGraphInformation")
    Call<PriceResponse> getDailyGraphData(@Query("platform") String platform, @Query("playerresource") String query);

    @GET("searchPlayersByName")
    Call<PlayersListResponse> getPlayersList(@Query("playername") String query);

    @GET("fetchAndStatus")
    Call<MaintenanceStatusResponse> getMaintenanceStatus();

}
