package app.core;

import retrofit2.Call;

import lombok.AllArgsConstructor;
import x.AppUrls;

/**
 * Adds or updates a market price alert of the subscription: the index id, the percent change and
 * its direction ("lower" or "higher").
 */
@AllArgsConstructor
public class ProfileRequest extends ApiCall<ApiResponse10, RemoteApi> {

    private final String subscriptionId;
    private final String alertId;
    private final String marketId;
    private final String percent;
    private final String term;
    private final String platform;

    @Override
    public Call<ApiResponse10> execute(RemoteApi api) {
        return api.addMarketAlert(AppUrls.marketPriceAlertUrl(AppUrls.getVersion()), subscriptionId, alertId, marketId, percent, term, platform);
    }
}
