package app.core;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * One saved squad by its id (getSquadByID): as the community lists show it, or as the builder
 * opens it with the prices of a platform.
 */
public interface SquadLookupService {

    @GET
    Observable<SquadResponse> loadSquad(@Url String url, @Query("id") String squadId, @Query("version") String version);

    @GET
    Observable<GetSquadResponse> getSquad(@Url String url, @Query("id") String squadId, @Query("platform") String platform);
}
