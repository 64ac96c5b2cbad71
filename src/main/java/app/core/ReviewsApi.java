package app.core;

import retrofit2.http.POST;
import retrofit2.http.Header;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The reviews endpoint: a page of reviews, of one card or (without an id) of every card.
 */
public interface ReviewsApi {

    @GET
    Observable<ReviewsResponse> getReviews(@Url String url, @Query("id") String cardId, @Query("page") int page, @Query("limit") int limit, @Query("platform") String platform);

    @FormUrlEncoded
    @POST
    Observable<PlayerVoteResponse> voteReview(@Url String url, @Header("Authorization") String token, @Field("id") String reviewId, @Field("vote") String vote);
}
