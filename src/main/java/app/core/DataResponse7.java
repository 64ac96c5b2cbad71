/*
 * Gson model for a response whose "data" array is kept as untyped objects, with no accessors.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataResponse7 {
    @SerializedName("data")
    @Expose
    private List<Object> data;
}
