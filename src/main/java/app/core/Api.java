package app.core;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The card versions endpoints of a version, each fetched from its full address.
 */
public interface Api {

    @GET
    Call<Result2> getCardVersions(@Url String url);

    @GET
    Call<Result2> getCardVersionsStc(@Url String url);

    /**
     * The search by one query of SearchQueryCall.
     */
    Call<Result2> search(String query);
}
