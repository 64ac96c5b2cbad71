/*
 * Gson model of a hub answer: the player entries sit nested under data.items, next to the
 * top-level challenge_count, and either may be null when absent.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A hub's player entries and its challenge count.
 */
@Getter
@Setter
public class ManagerResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    @SerializedName("challenge_count")
    @Expose
    private Integer challengeCount;

    @Getter
    @Setter
    public static class Data {

        @SerializedName("items")
        @Expose
        private List<HubPlayerEntry> items;
    }
}
