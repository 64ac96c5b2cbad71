/*
 * Builds its Retrofit endpoint lazily on first use from ApiClient3. Each loadCategories call
 * enqueues the categories request through RepositoryCalls, which reports the outcome to the
 * caller's success or error callback.
 */
package app.core;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Loads the SBC category names from the categories URL the SBC screen passes (SquadLoader).
 */
public class SbcLoader {

    private final ContextHolder contextHolder;
    private Endpoints endpoints;

    public SbcLoader(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    /**
     * It is synchronized so that concurrent first calls create a single endpoint instance. Later
     * calls reuse the cached one.
     */
    private synchronized Endpoints endpoints() {
        if (endpoints == null) {
            endpoints = ApiClient3.getApi().create(Endpoints.class);
        }
        return endpoints;
    }

    public void loadCategories(String url, Callback callback) {
        RepositoryCalls.enqueue(endpoints().getCategories(url), callback);
    }

    public interface Callback extends SuccessErrorCallback<SbcCategoriesResult> {
    }

    interface Endpoints {
        @GET
        Call<SbcCategoriesResult> getCategories(@Url String url);
    }
}
