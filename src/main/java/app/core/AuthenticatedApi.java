/*
 * Retrofit POST to a caller-supplied URL with an Authorization header, yielding SearchResult.
 */
package app.core;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AuthenticatedApi {
    @POST
    Observable<SearchResult> getMySquads(@Url String url, @Header("Authorization") String authToken);


}
