package app.core;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Each call returns a tl0 wrapper for one endpoint.
 */
public interface NewsService {

    @GET("main_news")
    tl0<HomeResponse> fetchMainNews();

    /**
     * The article id is bound to the name article_id.
     */
    @POST("articleView")
    @FormUrlEncoded
    tl0<NewsArticleViewResponse> fetchArticle(@Field("article_id") String articleId);
}
