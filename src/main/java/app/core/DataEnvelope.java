/*
 * Gson model that unwraps a JSON object whose data field holds a UserDataResponse.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataEnvelope {
    @SerializedName("data")
    @Expose
    private UserDataResponse data;

    public UserDataResponse getData() {
        return data;
    }
}
