/*
 * Gson model for a list response; the SearchPlayerData list and the success flag have getters,
 * while totalResults is parsed as a String with no getter.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiListResponse {

    @Expose
    @SerializedName("data")
    private List<SearchPlayerData> data = null;
    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("totalResults")
    private String totalResults;

    public List<SearchPlayerData> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

}
