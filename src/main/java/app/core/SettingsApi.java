package app.core;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Fetches the app settings the server hands out at start (network timeout, search delay, assets
 * year, ad timings, ads message) for SettingsUpdater.
 */
public class SettingsApi {

    private final ContextHolder contextHolder;
    private Endpoints endpoints;

    public SettingsApi(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    private synchronized Endpoints endpoints() {
        if (endpoints == null) {
            endpoints = ApiClient3.getApi().create(Endpoints.class);
        }
        return endpoints;
    }

    public void fetchSettings(Callback callback) {
        RepositoryCalls.enqueue(endpoints().getSettings(), callback);
    }

    public interface Callback extends SuccessErrorCallback<SettingsResponse> {
    }

    interface Endpoints {
        @GET("getSettings")
        Call<SettingsResponse> getSettings();
    }
}
