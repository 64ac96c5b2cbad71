/*
 * A Gson model that reads the JSON objectives array into a PlayerObjective list returned by the
 * getter. The list is null when the key is absent.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ObjectivesResponse {
    @Expose
    @SerializedName("objectives")
    private List<PlayerObjective> objectives;

    public List<PlayerObjective> getObjectives() {
        return objectives;
    }
}
