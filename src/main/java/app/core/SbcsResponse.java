/*
 * Gson envelope mapping "data", "msg" and "success"; callers read the SetsChallengesResponse
 * payload and the success flag, which is null when absent.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SbcsResponse {
    @Expose
    @SerializedName("data")
    private SetsChallengesResponse data;
    @Expose
    @SerializedName("msg")
    private String message;
    @Expose
    @SerializedName("success")
    private Boolean success;

    public SetsChallengesResponse getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }
}
