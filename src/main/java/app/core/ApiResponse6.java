/*
 * Gson model for a reply with data, error, errorcode and success keys; only data has a getter, and
 * it stays null when that key is absent.
 */
package app.core;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ApiResponse6 {
    @SerializedName(value="data")
    @Expose
    private String data;
    @SerializedName(value="error")
    @Expose
    private String error;
    @SerializedName(value="errorcode")
    @Expose
    private Integer errorCode;
    @SerializedName(value="success")
    @Expose
    private Boolean success;

    public ApiResponse6() {
        this.data = null;
    }

    public String getData() {
        return this.data;
    }
}
