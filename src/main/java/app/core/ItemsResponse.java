package app.core;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ItemsResponse {
    @SerializedName("success")
    private boolean success;

    /**
     * Filled from the JSON key "data", not "items".
     */
    @SerializedName("data")
    private List<CardItem> items;

    public List<CardItem> getItems() {
        return items;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * The same list as getItems, by the name the "data" key gives it.
     */
    public List<CardItem> getData() {
        return items;
    }
}
