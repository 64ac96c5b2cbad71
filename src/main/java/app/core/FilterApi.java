package app.core;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The store products with their filters; with a country, the products offered there.
 */
public interface FilterApi {

    @GET("getLoadedProducts")
    Observable<PayloadHolder> getLoadedFilters();

    @GET("getLoadedProducts")
    Observable<PayloadHolder> getLoadedFilters(@Query("country") String country);
}
