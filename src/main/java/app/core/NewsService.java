package app.core;

/**
 * Each call returns a tl0 wrapper for one endpoint.
 */
public interface NewsService {

    @z05("main_news")
    tl0<MainNewsResponse> fetchMainNews();

    /**
     * The article id is bound to the name article_id.
     */
    @rz8("articleView")
    @ot4
    tl0<NewsArticleViewResponse> fetchArticle(@q84("article_id") String articleId);
}
