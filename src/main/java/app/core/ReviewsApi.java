package app.core;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The reviews endpoint: a page of reviews, of one card or (without an id) of every card.
 */
public interface ReviewsApi {

    @GET
    Observable<ReviewsResponse> getReviews(@Url String url, @Query("id") String cardId, @Query("page") int page, @Query("limit") int limit, @Query("platform") String platform);
}
