package app.core;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The objectives calls: the objectives, the weekly objectives with the user's marks, and the
 * progress the user saves.
 */
public interface ObjectivesApi {

    /**
     * The objectives answer (groups, categories) from the objectives URL.
     */
    @GET
    Observable<PayloadEnvelope> getObjectives(@Url String url);

    @GET
    Observable<WeeklyObjectivesResponse> getWeeklyObjectives(@Url String url, @Header("Authorization") String token);

    /**
     * Saves the progress of a season objective of a group.
     */
    @GET
    Observable<GenericResponse> updateObjective(@Url String url, @Header("Authorization") String token, @Query("objectiveId") String objectiveId, @Query("groupId") String groupId, @Query("status") int status);

    @GET
    Observable<GenericResponse> updateWeeklyObjective(@Url String url, @Header("Authorization") String token, @Query("objectiveId") String objectiveId, @Query("status") String status);
}
