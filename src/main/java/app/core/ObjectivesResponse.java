package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ObjectivesResponse {
    /**
     * Mapped from the JSON field named objectives; there is no setter.
     */
    @Expose
    @SerializedName("objectives")
    private List<ObjectiveInfo3> objectives;

    public List<ObjectiveInfo3> getObjectives() {
        return objectives;
    }
}
