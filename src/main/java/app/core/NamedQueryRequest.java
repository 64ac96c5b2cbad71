/*
 * Stores a key and a filter, and passes them to Api2.query with the fixed third argument "empty".
 */
package app.core;

import retrofit2.Call;

public class NamedQueryRequest extends ApiCall<SearchResult, Api2> {

    private final String key;
    private final String filter;

    public NamedQueryRequest(String key, String filter) {
        this.key = key;
        this.filter = filter;
    }

    @Override
    public Call<SearchResult> execute(Api2 webService) {
        return webService.query(key, filter, "empty");
    }
}
