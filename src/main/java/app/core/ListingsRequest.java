package app.core;

import retrofit2.Call;

import lombok.AllArgsConstructor;
import x.AppUrls;

/**
 * Adds or updates an SBC price alert of the subscription: the set or challenge id, the price and
 * the type ("set" or "challenge").
 */
@AllArgsConstructor
public class ListingsRequest extends ApiCall<ApiResponse10, RemoteApi> {

    private final String subscriptionId;
    private final String alertId;
    private final String itemId;
    private final String price;
    private final String type;
    private final String platform;

    @Override
    public Call<ApiResponse10> execute(RemoteApi api) {
        return api.addSbcAlert(AppUrls.sbcPriceAlertUrl(AppUrls.getVersion()), subscriptionId, alertId, itemId, price, type, platform);
    }
}
