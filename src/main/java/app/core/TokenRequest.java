package app.core;

import retrofit2.Call;

import lombok.AllArgsConstructor;
import x.AppUrls;

/**
 * Removes an SBC price alert of the subscription (type "set" or "challenge").
 */
@AllArgsConstructor
public class TokenRequest extends ApiCall<SbcNotificationDeleteResponse, RemoteApi> {

    private final String subscriptionId;
    private final String alertId;
    private final String type;
    private final String platform;

    @Override
    public Call<SbcNotificationDeleteResponse> execute(RemoteApi api) {
        return api.removeSbcAlert(AppUrls.removeSbcAlertUrl(AppUrls.getVersion()), subscriptionId, alertId, type, platform);
    }
}
