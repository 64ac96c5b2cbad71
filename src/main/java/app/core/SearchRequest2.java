/*
 * API call that runs a search with its stored query and filter and returns the Retrofit Call from
 * SearchApi.
 */
package app.core;

import retrofit2.Call;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class SearchRequest2 extends ApiCall<SearchResponse, SearchApi> {

    private final String query;
    private final String filter;

    @Override
    public Call<SearchResponse> execute(SearchApi api) {
        return api.search(query, filter);
    }
}
