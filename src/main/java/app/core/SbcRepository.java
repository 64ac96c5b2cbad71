package app.core;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The SBC calls of the challenges screen: the user's completed challenges and their reset.
 */
public interface SbcRepository {

    @GET
    Observable<ChallengesResponse> getCompletedChallenges(@Url String url, @Header("Authorization") String token);

    @GET
    Observable<GenericResponse> resetCompletedChallenges(@Url String url, @Header("Authorization") String token, @Query("setId") String setId);
}
