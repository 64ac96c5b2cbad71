/*
 * Wraps a stored query so that execute issues Api.search with it and returns the Retrofit Call.
 */
package app.core;

import retrofit2.Call;

public class SearchQueryCall extends ApiCall<Result2, Api> {

    private String query;

    public SearchQueryCall(String query) {
        this.query = query;
    }

    @Override
    public Call<Result2> execute(Api api) {
        return api.search(query);
    }
}
