package app.core;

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
    public ApiCall2<SbcNotificationDeleteResponse> execute(RemoteApi api) {
        return api.removeSbcAlert(AppUrls.removeSbcAlertUrl(AppUrls.getVersion()), subscriptionId, alertId, type, platform);
    }
}
