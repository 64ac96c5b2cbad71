package app.core;

import java.util.List;

import lombok.Getter;

/**
 * The main news answer: the latest news, the featured news and the news topics (tabs).
 */
@Getter
public class HomeResponse {

    @JsonName("success")
    @ApiField
    private boolean success;

    @JsonName("data")
    @ApiField
    private Data data;

    @Getter
    public static class Data {

        @JsonName("newsItems")
        @ApiField
        private List<NewsItem> newsItems;

        @JsonName("featuredItems")
        @ApiField
        private List<NewsItem> featuredItems;

        @JsonName("topics")
        @ApiField
        private List<NewsTopic> topics;
    }
}
