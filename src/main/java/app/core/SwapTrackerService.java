package app.core;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The swap tracker calls: the trackers (tabs), one tracker's players and news, and the user's
 * completed marks and their change.
 */
public interface SwapTrackerService {

    @GET
    Observable<ProfileResponse> fetchProfile(@Url String url);

    @GET
    Observable<ProfileResponse> fetchTrackerDetail(@Url String url, @Query("id") String trackerId);

    @GET("getObjUserSwap")
    Observable<TrackerListResponse> fetchTrackers(@Query("userId") String userId);

    @GET("updateObjUserSwap")
    Observable<SwapResponse> toggleTracker(@Query("userId") String userId, @Query("trackerId") String trackerId, @Query("active") int active);
}
