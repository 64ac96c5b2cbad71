package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * An articles answer: whether it worked and, under "data", the articles (one article when asked
 * by id, the news of a topic when asked to explore one).
 */
@Getter
@Setter
public class NewsArticle {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    public static class Data {

        @SerializedName("articles")
        @Expose
        private List<NewsItem> articles;

        /** The articles, as the explore tabs name them. */
        public List<NewsItem> getNews() {
            return articles;
        }
    }
}
