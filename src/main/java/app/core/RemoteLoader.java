package app.core;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class RemoteLoader extends ApiCall<RemoteResult, RemoteApi> {

    private final String primaryKey;
    private final String secondaryKey;

    @Override
    public ApiCall2<RemoteResult> createCall(RemoteApi api) {
        // Both keys are sent with the alert-players URL for the current version on every call.
        return api.load(ApiUrls.alertPlayersUrl(ApiUrls.getVersion()), primaryKey, secondaryKey);
    }
}
