/*
 * Gson-bound API response holding a success flag, a SetsData payload and an error text; getters
 * exist only for the payload and the flag.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse7 {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private SetsData data;
    @SerializedName("error")
    @Expose
    private String error;

    public SetsData getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }
}
