/*
 * Loads the TOTW squads list from a URL the caller gives. It creates its Retrofit endpoints on
 * first use and hands the call to RepositoryCalls with the caller's callback.
 */
package app.core;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Loads the squads list at the URL the TOTW screen passes (EventSubmitHandler).
 */
public class SubmitService {

    private final ContextHolder contextHolder;
    private Endpoints endpoints;

    public SubmitService(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    /**
     * Synchronized so that two first calls from different threads create only one endpoints
     * instance.
     */
    private synchronized Endpoints endpoints() {
        if (endpoints == null) {
            endpoints = ApiClient3.getApi().create(Endpoints.class);
        }
        return endpoints;
    }

    public void submit(String url, Callback callback) {
        // The request URL comes from the caller through @Url.
        RepositoryCalls.enqueue(endpoints().getSquads(url), callback);
    }

    public interface Callback extends SuccessErrorCallback<SubmitResponse> {
    }

    interface Endpoints {
        @GET
        Call<SubmitResponse> getSquads(@Url String url);
    }
}
