package app.core;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Each method returns a Retrofit Call for one endpoint.
 */
public interface NewsService {

    @GET("main_news")
    Call<HomeResponse> fetchMainNews();

    /**
     * The article id is bound to the name article_id.
     */
    @POST("articleView")
    @FormUrlEncoded
    Call<NewsArticleViewResponse> fetchArticle(@Field("article_id") String articleId);
}
