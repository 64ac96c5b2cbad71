/*
 * Four GET calls whose full address is given at call time through @Url; each returns an Observable
 * of JsonReader3.
 */
package app.core;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The price endpoints the user data syncer polls.
 */
public interface PriceApi {

    @GET
    Observable<JsonReader3> getFirstPriceSet(@Url String url);

    @GET
    Observable<JsonReader3> getSecondPriceSet(@Url String url);

    @GET
    Observable<JsonReader3> getThirdPriceSet(@Url String url);

    @GET
    Observable<JsonReader3> getFourthPriceSet(@Url String url);
}
