/*
 * API call that fetches card versions for a search query, building the request URL from the query
 * each time execute runs.
 */
package app.core;

import retrofit2.Call;

public class PlayerSearchRequest extends ApiCall<Result2, Api> {
    private String query;

    public PlayerSearchRequest(String query) {
        this.query = query;
    }

    @Override
    public Call<Result2> execute(Api api) {
        return api.getCardVersions(RenvevanUrls.cardVersionsUrl(query));
    }
}
