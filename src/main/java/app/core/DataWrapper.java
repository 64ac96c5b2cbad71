/*
 * Gson model whose whole content is the DataContent object read from the JSON key "data", returned
 * unchanged by its getter.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataWrapper {

    @SerializedName("data")
    @Expose
    private DataContent data;

    public DataContent getData() {
        return data;
    }
}
