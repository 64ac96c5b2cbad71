/*
 * Gson model whose only field, mapped from the JSON key "data", holds a gallery list response.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataContainer {
    @SerializedName("data")
    @Expose
    private GalleryListResponse data;

    public GalleryListResponse getData() {
        return data;
    }
}
