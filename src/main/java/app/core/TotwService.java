package app.core;

import java.util.List;

import core.TotwData;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * A TOTW squad with its players (fetchTOTW, named by its league) and the squad position of each
 * of its players (fetchTOTWPlayersPosition).
 */
public interface TotwService {
    @GET
    Observable<TotwData> getSquad(@Url String url, @Query("league") String league, @Header("Authorization") String token);

    @GET
    Observable<List<TotwPlayerPosition>> getPlayerPositions(@Url String url, @Query("id") String squadId);
}
