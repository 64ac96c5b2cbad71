package app.core;

/**
 * The search by query and filter of SearchRequest2.
 */
public interface SearchApi {

    ApiCall2<SearchResponse> search(String query, String filter);
}
