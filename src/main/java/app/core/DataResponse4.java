/*
 * Gson model of a response body whose only exposed field, "data", holds a DataPayload read through
 * getData.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataResponse4 {
    @SerializedName("data")
    @Expose
    private DataPayload data;

    public DataPayload getData() {
        return data;
    }
}
