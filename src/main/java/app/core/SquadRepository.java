package app.core;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The SBC data the builder shows beside an SBC squad: the challenges of a set and the sets named
 * by id.
 */
public interface SquadRepository {

    @GET
    Observable<ChallengesResponse> getChallengesBySet(@Url String url, @Query("setId") String setId);

    @GET
    Observable<List<SbcSetResponse>> getSbcSets(@Url String url, @Query("category") String category, @Query("ids") String ids);
}
