/*
 * Gson model whose JSON "data" field is read into a ConfigData object.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigResponse {
    @SerializedName(value = "data")
    @Expose
    private ConfigData data;


    public ConfigData getData() {
        return data;
    }
}
