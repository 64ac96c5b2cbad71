package app.core;

public interface ReviewVotingApi {
    /**
     * The first argument is the request URL; the user token goes in the Authorization header.
     */
    @PostRequest
    @FormEncoded
    ApiCall2<VoteResponse> voteReview(@DynamicUrl String authorizationHeader,
                                     @HeaderParam("Authorization") String userToken,
                                     @FormField("review_id") String reviewId,
                                     @FormField("votingType") String votingType);
}
