/*
 * Builds a Retrofit call for the main news from NewsService.
 */
package app.core;

import retrofit2.Call;

public class ObservableProviderB extends ApiCall<HomeResponse, NewsService> {

	@Override
	public Call<HomeResponse> execute(NewsService source) {
		return source.fetchMainNews();
	}
}
