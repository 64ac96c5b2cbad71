package app.core;

import retrofit2.Call;

/**
 * The request of one news article's view, keyed by the article's id.
 */
public class KeyedRequestFetcher extends ApiCall<NewsArticleViewResponse, NewsService> {

    private final String key;

    public KeyedRequestFetcher(String key) {
        this.key = key;
    }

    @Override
    public Call<NewsArticleViewResponse> execute(NewsService source) {
        return source.fetchArticle(key);
    }
}
