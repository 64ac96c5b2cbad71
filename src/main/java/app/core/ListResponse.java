/*
 * Gson model with a "success" flag and a "data" list of ListItem entries; only the list is exposed
 * through a getter.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListResponse {

    @SerializedName(value = "success")
    @Expose
    private Boolean success;

    @SerializedName(value = "data")
    @Expose
    private List<ListItem> data;

    public List<ListItem> getData() {
        return data;
    }
}
