package app.core;

import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper whose payload sits under the JSON key "data".
 */
public class DataEnvelope {
    @SerializedName("data")
    @ApiField
    private UserDataResponse data;

    public UserDataResponse getData() {
        return data;
    }
}
