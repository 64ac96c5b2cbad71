/*
 * Gson response body with a success flag, an error string and a LinkedRecord payload; only success
 * and data get getters.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
public class ApiResponse8 {
    @SerializedName("success")
    @Expose
    @Getter
    private Boolean success;
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("data")
    @Expose
    @Getter
    private LinkedRecord data;
}
