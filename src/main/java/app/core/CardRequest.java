/*
 * Builds the Retrofit call for the SBC alerts from the versioned AppUrls address, the subscription
 * id and the platform.
 */
package app.core;

import retrofit2.Call;

import lombok.AllArgsConstructor;
import x.AppUrls;

/**
 * Loads the SBC price alerts of the subscription.
 */
@AllArgsConstructor
public class CardRequest extends ApiCall<SbcsResponse, RemoteApi> {

    private final String subscriptionId;
    private final String platform;

    @Override
    public Call<SbcsResponse> execute(RemoteApi api) {
        return api.getSbcs(AppUrls.getSbcAlertsUrl(AppUrls.getVersion()), subscriptionId, platform);
    }
}
