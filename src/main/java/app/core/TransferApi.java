package app.core;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The transfer endpoints the user data syncer polls.
 */
public interface TransferApi {

    @GET
    Observable<Result2> getTransfers(@Url String url);
}
