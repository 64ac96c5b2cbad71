/*
 * Retrofit interface for objectives: a plain GET for the list, and two POSTs that send the token
 * in the Authorization header, the update one as a form carrying obj_id and mark_status.
 */
package app.core;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ObjectiveApi {
    @GET("getObjectives")
    Call<ObjectivesResponse> getObjectives();

    @POST("getObjUserSwap")
    Call<ObjectiveSwapResponse> getObjectiveSwap(@Header("Authorization") String token);


    @FormUrlEncoded
    @POST("updateObjUserSwap")
    Call<ObjectiveUpdateResponse> updateObjectiveSwap(@Header("Authorization") String token, @Field("obj_id") String objId, @Field("mark_status") String markStatus);

}
