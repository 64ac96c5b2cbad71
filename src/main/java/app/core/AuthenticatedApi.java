package app.core;

/**
 * The caller supplies the token on each call, and it is sent as the Authorization header.
 */
public interface AuthenticatedApi {
    @rz8
    uq8<SearchResult> fetchPlayers(@Url String url, @Header("Authorization") String authToken);


}
