package app.core;

import core.TotwData;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The TOTW squads (fetchSquads) and the players of one squad (fetchTOTW), named by its league.
 */
public interface TotwApi {
    @GET
    Observable<TotwData> getTotwPlayers(@Url String url, @Query("league") String league, @Header("Authorization") String token);

    @GET
    Observable<SubmitResponse> getSquads(@Url String url);
}
