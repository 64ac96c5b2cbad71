/*
 * Gson model for a response with a success flag and a "data" list of ObjectiveStatus; only the
 * list has a getter.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListResponse2 {

    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("data")
    @Expose
    private List<ObjectiveStatus> data;

    public List<ObjectiveStatus> getData() {
        return data;
    }

}
