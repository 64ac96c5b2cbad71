/*
 * Gson wrapper for a response whose payload sits under the data key.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopicsResponse {
    @Expose
    @SerializedName("data")
    private DataPayload data;

    public DataPayload getData() {
        return data;
    }
}
