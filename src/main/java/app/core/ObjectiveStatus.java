/*
 * Gson model for one objective's id and status strings, read-only after parsing.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjectiveStatus {
    public String getObjectiveId() {
        return objectiveId;
    }

    public String getStatus() {
        return status;
    }

    @SerializedName("objective_id")
    @Expose
    private String objectiveId;
    @SerializedName("status")
    @Expose
    private String status;
}
