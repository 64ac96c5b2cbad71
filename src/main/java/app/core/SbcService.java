package app.core;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The SBC challenge and set lists of a version, each fetched from its full address.
 */
public interface SbcService {

    @GET
    uq8<NationsResponse> fetchSbcChallenges(@Url String url);

    @GET
    uq8<LeaguesResponse> fetchSbcSets(@Url String url);
}
