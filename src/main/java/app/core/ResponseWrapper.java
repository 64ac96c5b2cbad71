/*
 * Gson-bound response whose only field is the data key, read as LevelData and returned by getData.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseWrapper {

    @SerializedName("data")
    @Expose
    private LevelData data;

    public LevelData getData() {
        return data;
    }
}
