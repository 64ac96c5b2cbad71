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
    private List<ObjectiveInfo2> data;

    /**
     * Null when the response has no "data" field.
     */
    public List<ObjectiveInfo2> getData() {
        return data;
    }

}
