/*
 * Request that fetches one player's details through the squad API, using the stored player id.
 */
package app.core;

import retrofit2.Call;

public class PlayerDetailsRequest extends ApiCall<SquadResponse, SquadApiService> {

    private String playerId;

    public PlayerDetailsRequest(String playerId) {
        this.playerId = playerId;
    }

    @Override
    public Call<SquadResponse> execute(SquadApiService api) {
        return api.getPlayerDetails(playerId);
    }
}
