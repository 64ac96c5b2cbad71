package app.core;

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

    @JsonName("success")
    @ApiField
    private boolean success;

    @JsonName("data")
    @ApiField
    private Data data;

    @Getter
    public static class Data {

        @JsonName("articles")
        @ApiField
        private List<NewsItem> articles;

        /** The articles, as the explore tabs name them. */
        public List<NewsItem> getNews() {
            return articles;
        }
    }
}
