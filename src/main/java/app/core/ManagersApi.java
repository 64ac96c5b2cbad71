package app.core;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The managers of a year (AppUrls.allManagersUrl).
 */
public interface ManagersApi {

    @GET
    Observable<ManagersResponse> getManagers(@Url String url, @Query("platform") String platform);
}
