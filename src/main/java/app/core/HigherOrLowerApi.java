package app.core;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The higher-or-lower game: a round (two cards and the stat to compare), and an answer for the
 * signed-in user, which is checked and answered with the next round.
 */
public interface HigherOrLowerApi {

    @GET
    Observable<GameResponse> loadGame(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<AnswerResponse> sendAnswer(@Url String url, @Header("Authorization") String token,
                                          @Field("player1Id") String player1Id, @Field("player2Id") String player2Id,
                                          @Field("answer") String answer, @Field("stat") String stat,
                                          @Field("startTime") String startTime, @Field("answerTime") String answerTime,
                                          @Field("score") String score);
}
