package app.core;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The stats endpoints the user data syncer polls.
 */
public interface StatsApi {

    @GET
    Observable<JsonReader3> getStats(@Url String url);
}
