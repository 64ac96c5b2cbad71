package app.core;

import retrofit2.Call;

/**
 * The calls of ObservableProviderA (by the current platform) and PlayerLoader (one player).
 */
public interface Endpoint {

    Call<EndpointResult> fetch(String platform);

    Call<JsonReader3> getPlayer(String playerId);
}
