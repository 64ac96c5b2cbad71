/*
 * Gson model of a swap reply: a success flag, a list of type strings, and a data object holding
 * tracker and news lists.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer to a swap tracker request (trackers and news), or to an account change.
 */
@Getter
@Setter
public class SwapResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("types")
    @Expose
    private List<String> types;

    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * A missing success key reads as false instead of null; Lombok still generates getSuccess,
     * which returns the raw, possibly null, value.
     */
    public Boolean isSuccess() {
        return success != null && success;
    }

    @Getter
    @Setter
    public static class Data {

        @SerializedName("trackers")
        @Expose
        private List<SwapTracker> trackers;

        @SerializedName("news")
        @Expose
        private List<NewsItem> news;
    }
}
