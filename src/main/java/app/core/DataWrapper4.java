/*
 * Gson model holding one DataPayload, read from the JSON field data.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataWrapper4 {
    @SerializedName("data")
    @Expose
    private DataPayload data;

    public DataPayload getData() {
        return data;
    }
}
