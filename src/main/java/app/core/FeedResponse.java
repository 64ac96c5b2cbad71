/*
 * Gson maps the page's "data" object into Data, whose "stories" array becomes the list; either
 * stays null when absent.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * A page of the feed: its stories.
 */
@Getter
public class FeedResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    public static class Data {

        @SerializedName("stories")
        @Expose
        private List<FeedStory> stories;
    }
}
