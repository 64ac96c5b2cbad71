/*
 * Retrofit interface that fetches squad data and summaries from a full URL passed with each call;
 * fetchSquad adds squad and platform query parameters.
 */
package app.core;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SquadService {

    @GET
    Call<SquadDataResponse> fetchSquad(@Url String url, @Query("squad") String squad, @Query("platform") String platform);

    @GET
    Call<SquadSummaryResponse> fetchSquadSummary(@Url String url);
}
