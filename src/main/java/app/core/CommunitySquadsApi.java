package app.core;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The community squads list: one page of squads for the app version, narrowed by the filters.
 */
public interface CommunitySquadsApi {

    @GET
    Observable<SquadsResponse> getCommunitySquads(@Url String url, @Query("version") String version,
                                                  @QueryMap Map<String, String> filters, @Query("page") int page);
}
