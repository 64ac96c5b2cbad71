package app.core;

import retrofit2.Call;

/**
 * The player details call of PlayerDetailsRequest.
 */
public interface SquadApiService {

    Call<SquadResponse> getPlayerDetails(String playerId);
}
