/*
 * Gson model for a response carrying error, errorcode, success and a data list of SbcFavorite;
 * only success and data have getters, and data stays null when the JSON omits it.
 */
package app.core;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ApiResponse2 {

    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("errorcode")
    private Integer errorCode;
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private List<SbcFavorite> data = null;

    public List<SbcFavorite> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }
}
