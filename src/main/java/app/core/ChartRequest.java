/*
 * Deletes one market price alert by building the remove-alert URL for the current version and
 * passing the subscription, alert, index and platform to RemoteApi.
 */
package app.core;

import retrofit2.Call;

import lombok.AllArgsConstructor;
import x.AppUrls;

/**
 * Removes a market price alert of the subscription.
 */
@AllArgsConstructor
public class ChartRequest extends ApiCall<MarketNotificationDeleteResponse, RemoteApi> {

    /**
     * Lombok's constructor takes these four values in declaration order.
     */
    private final String subscriptionId;
    private final String alertId;
    private final String index;
    private final String platform;

    @Override
    public Call<MarketNotificationDeleteResponse> execute(RemoteApi api) {
        return api.removeMarketAlert(AppUrls.removeMarketAlertUrl(AppUrls.getVersion()), subscriptionId, alertId, index, platform);
    }
}
