package app.core;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The news articles endpoint: one article by id (type "articles"), or the news of a topic
 * (type "explore").
 */
public interface ArticleService {

    @GET("articles")
    Observable<NewsArticle> getArticles(@Query("id") String key, @Query("type") String type);
}
