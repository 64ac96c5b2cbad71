/*
 * API call that searches markets with a query and filter against the current versioned markets
 * URL. Lombok generates the constructor that sets both fields.
 */
package app.core;

import retrofit2.Call;

import lombok.AllArgsConstructor;
import x.AppUrls;

@AllArgsConstructor
public class SearchLoader extends ApiCall<NotificationMarketsResponse, RemoteApi> {

    private final String query;
    private final String filter;

    @Override
    public Call<NotificationMarketsResponse> execute(RemoteApi api) {
        return api.search(AppUrls.marketsUrl(AppUrls.getVersion()), query, filter);
    }
}
