package app.core;

public class ObservableProviderB extends ApiCall<HomeResponse, NewsService> {

	@Override
	public ApiCall2<HomeResponse> execute(NewsService source) {
		// Holds no state of its own; each call delegates to fetchMainNews().
		return source.fetchMainNews();
	}
}
