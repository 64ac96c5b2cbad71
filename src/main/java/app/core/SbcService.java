package app.core;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The SBC challenge and set lists of a version, each fetched from its full address.
 */
public interface SbcService {

    @GET
    Observable<NationsResponse> fetchSbcChallenges(@Url String url);

    @GET
    Observable<LeaguesResponse> fetchSbcSets(@Url String url);
}
