package app.core;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The tactics calls: a shareable EA code for a tactic, publishing a tactic (new or an update),
 * reading a tactic back from its EA code, and the published tactics by filter.
 */
public interface ApiService {

    @POST
    Observable<SharedTacticResponse> getTacticEaCode(@Url String url, @Body RequestBody tactic);

    @POST
    Observable<PublishTacticResponse> postTactic(@Url String url, @Header("Authorization") String token, @Body RequestBody tactic);

    @POST
    Observable<SquadTacticsResponse> getTacticsByEaCode(@Url String url, @Body String eaCode);

    @GET
    Observable<CommunityTacticsResponse> getTactics(@Url String url, @QueryMap Map<String, String> filters);
}
