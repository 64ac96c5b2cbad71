package app.core;

import lombok.AllArgsConstructor;

/**
 * Builds the search call from the query and filter fixed at construction.
 */
@AllArgsConstructor
public class SearchRequest2 extends ApiCall<SearchResponse, SearchApi> {

    private final String query;
    private final String filter;

    @Override
    public ApiCall2<SearchResponse> execute(SearchApi api) {
        return api.search(query, filter);
    }
}
