package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * The main news answer: the latest news, the featured news and the news topics (tabs).
 */
@Getter
public class HomeResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private Data data;

    /** The answer's data, as the news pages name it. */
    public Data getContent() {
        return data;
    }

    @Getter
    public static class Data {

        @SerializedName("newsItems")
        @Expose
        private List<NewsItem> newsItems;

        @SerializedName("featuredItems")
        @Expose
        private List<NewsItem> featuredItems;

        @SerializedName("topics")
        @Expose
        private List<NewsTopic> topics;

        @SerializedName("secondaryNews")
        @Expose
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
