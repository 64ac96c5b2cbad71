package app.core;

import java.util.List;

import app.core.jpb;

public class ItemsResponse {
    /**
     * Filled from the JSON key "data", not "items".
     */
    @jpb("data")
    private List<CardItem> items;

    public List<CardItem> getItems() {
        return items;
    }
}
