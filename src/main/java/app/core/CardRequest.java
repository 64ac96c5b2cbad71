package app.core;

import retrofit2.Call;

import lombok.AllArgsConstructor;
import x.AppUrls;

/**
 * Loads the SBC price alerts of the subscription.
 */
@AllArgsConstructor
public class CardRequest extends ApiCall<ApiResponse9, RemoteApi> {

    private final String subscriptionId;
    private final String platform;

    @Override
    public Call<ApiResponse9> execute(RemoteApi api) {
        return api.getSbcs(AppUrls.getSbcAlertsUrl(AppUrls.getVersion()), subscriptionId, platform);
    }
}
