/*
 * API call that fetches one player by its id through the endpoint's getPlayer, producing a
 * JsonReader3 response.
 */
package app.core;

import retrofit2.Call;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class PlayerLoader extends ApiCall<JsonReader3, Endpoint> {
    private final String playerId;

    @Override
    public Call<JsonReader3> execute(Endpoint endpoint) {
        return endpoint.getPlayer(playerId);
    }
}
