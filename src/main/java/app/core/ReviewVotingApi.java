/*
 * Retrofit API that sends a review vote as a form-encoded POST.
 */
package app.core;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ReviewVotingApi {
    @POST
    @FormUrlEncoded
    Call<VoteResponse> voteReview(@Url String authorizationHeader,
                                     @Header("Authorization") String userToken,
                                     @Field("review_id") String reviewId,
                                     @Field("votingType") String votingType);
}
