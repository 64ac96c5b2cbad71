package app.core;

/**
 * The calls of ObservableProviderA (by the current platform) and PlayerLoader (one player).
 */
public interface Endpoint {

    ApiCall2<EndpointResult> fetch(String platform);

    ApiCall2<JsonReader3> getPlayer(String playerId);
}
