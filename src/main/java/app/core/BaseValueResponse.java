/*
 * Gson maps the JSON "data" object onto the nested Data class and its "hubs" array onto the list,
 * which callers read through getData().getHubs().
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * A page of community hubs, under "data".
 */
@Getter
public class BaseValueResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    public static class Data {

        @SerializedName("hubs")
        @Expose
        private List<CommunityHubItem> hubs;
    }
}
