/*
 * Gson model whose only field, data, is filled from the "data" JSON key and read through getData.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheapestSection {

    @SerializedName("data")
    @Expose
    private CheapestData data;

    public CheapestData getData() {
        return data;
    }
}
