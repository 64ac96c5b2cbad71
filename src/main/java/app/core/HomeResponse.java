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

    /** The answer's data, as the news pages name it. */
    public Data getContent() {
        return data;
    }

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

        @JsonName("secondaryNews")
        @ApiField
        private List<NewsItem> secondaryNews;

        /** The featured news, shown as headers above the latest news. */
        public List<NewsItem> getHeaders() {
            return featuredItems;
        }

        public List<NewsItem> getNews() {
            return newsItems;
        }
    }
}
