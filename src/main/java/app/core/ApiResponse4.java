/*
 * Gson-mapped response envelope holding a "data" list of AnalyzedItem, an error message, a success
 * flag and an error code. Only the list and the flag can be read.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponse4 {

    @Expose
    @SerializedName("data")
    private List<AnalyzedItem> data = null;


    @Expose
    @SerializedName("error")
    private String error;


    @Expose
    @SerializedName("success")
    private Boolean success;


    @Expose
    @SerializedName("errorcode")
    private Integer errorCode;


    /**
     * Returns null when the JSON has no "data" key, because the field starts out null.
     */
    public List<AnalyzedItem> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

}
