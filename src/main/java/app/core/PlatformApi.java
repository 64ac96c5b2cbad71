/*
 * Retrofit service: both GET calls go to a URL supplied by the caller, send the other arguments as
 * query parameters, and return an Observable of PlatformData.
 */
package app.core;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PlatformApi {
    @GET
    Observable<PlatformData> fetchPlatforms(@Url String url,@Query("type")String type,@Query("platform")String platform);

    @GET
    Observable<PlatformData> fetchConsoleIndex(@Url String url,@Query("type")String type,@Query("console")String console,@Query("indexversion")String indexVersion);
}
