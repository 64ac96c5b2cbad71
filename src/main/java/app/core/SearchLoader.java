package app.core;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class SearchLoader extends ApiCall<SearchResponse, SearchApi> {

    private final String query;
    private final String filter;

    @Override
    public ApiCall2<SearchResponse> createCall(SearchApi api) {
        // Builds the search call against the markets URL for the current version.
        return api.search(RenvevanUrls.marketsUrl(RenvevanUrls.getVersion()), query, filter);
    }
}
