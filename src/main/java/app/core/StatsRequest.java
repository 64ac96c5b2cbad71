/*
 * One API call that removes a player price alert from a subscription. It is sent through RemoteApi
 * to the removal URL for the current version.
 */
package app.core;

import retrofit2.Call;

import lombok.AllArgsConstructor;
import x.AppUrls;

/**
 * Removes a player price alert of the subscription.
 */
@AllArgsConstructor
public class StatsRequest extends ApiCall<SuccessResponse, RemoteApi> {

    private final String subscriptionId;
    private final String alertId;
    private final String platform;

    @Override
    public Call<SuccessResponse> execute(RemoteApi api) {
        // The version, and with it the URL, is read again on each execute.
        return api.removePlayerAlert(AppUrls.removePlayerAlertUrl(AppUrls.getVersion()), subscriptionId, alertId, platform);
    }
}
