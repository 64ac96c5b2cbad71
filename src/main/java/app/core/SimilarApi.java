package app.core;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The players most like a card (stats, position, rating).
 */
public interface SimilarApi {

    @GET
    Observable<PlayerInfoResponse> getSimilarPlayers(@Url String url, @Query("id") String cardId, @Query("platform") String platform);
}
