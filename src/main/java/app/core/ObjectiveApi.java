package app.core;

/**
 * Both swap calls send the token as the Authorization header. The update call also carries obj_id
 * and mark_status.
 */
public interface ObjectiveApi {
    @z05("getObjectives")
    ApiCall2<ObjectivesResponse> getObjectives();

    @rz8("getObjUserSwap")
    ApiCall2<ObjectiveSwapResponse> getObjectiveSwap(@nt5("Authorization") String token);


    @ot4
    @rz8("updateObjUserSwap")
    ApiCall2<ObjectiveUpdateResponse> updateObjectiveSwap(@nt5("Authorization") String token, @q84("obj_id") String objId, @q84("mark_status") String markStatus);

}
