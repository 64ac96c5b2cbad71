package app.core;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The SBC favourites endpoint as a call (SbcApi holds it as an Observable): value "0" adds the
 * set to the favourites, "1" removes it.
 */
public interface SbcApiService {

    @GET
    Call<GenericResponse> updateFavoriteSets(@Url String url, @Header("Authorization") String token, @Query("setId") String setId, @Query("value") String value);
}
