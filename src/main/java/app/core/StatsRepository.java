package app.core;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The stats calculator's request: a card's stats recalculated for new group values (sent as a
 * JSON object of "g-Pace" ... "g-Physicality").
 */
public interface StatsRepository {

    @GET
    Observable<PlayerStatsResponse> fetchStats(@Url String url, @Query("id") String id, @Query("stats") String stats);
}
