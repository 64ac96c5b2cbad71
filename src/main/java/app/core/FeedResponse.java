package app.core;

import java.util.List;

import lombok.Getter;

/**
 * A page of the feed: its stories.
 */
@Getter
public class FeedResponse {

    @JsonName("data")
    @ApiField
    private Data data;

    @Getter
    public static class Data {

        @JsonName("stories")
        @ApiField
        private List<FeedStory> stories;
    }
}
