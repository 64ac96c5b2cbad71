package app.core;

import retrofit2.Call;

import lombok.AllArgsConstructor;
import x.AppUrls;

/**
 * Adds or updates a player price alert of the subscription: the card, the price and its direction
 * ("lower" or "higher").
 */
@AllArgsConstructor
public class SettingsRequest extends ApiCall<ApiResponse10, RemoteApi> {

    private final String subscriptionId;
    private final String alertId;
    private final String playerId;
    private final String price;
    private final String term;
    private final String platform;

    @Override
    public Call<ApiResponse10> execute(RemoteApi api) {
        return api.addPlayerAlert(AppUrls.playerPriceAlertUrl(AppUrls.getVersion()), subscriptionId, alertId, playerId, price, term, platform);
    }
}
