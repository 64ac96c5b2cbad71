/*
 * Builds a Retrofit call that loads notification players from the alert-players URL for the
 * current version, sending the primary and secondary keys with the request.
 */
package app.core;

import retrofit2.Call;

import lombok.AllArgsConstructor;
import x.AppUrls;

@AllArgsConstructor
public class RemoteLoader extends ApiCall<NotificationPlayersResponse, RemoteApi> {

    private final String primaryKey;
    private final String secondaryKey;

    @Override
    public Call<NotificationPlayersResponse> execute(RemoteApi api) {
        return api.load(AppUrls.alertPlayersUrl(AppUrls.getVersion()), primaryKey, secondaryKey);
    }
}
