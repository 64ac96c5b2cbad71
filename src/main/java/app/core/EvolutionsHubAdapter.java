/*
 * Request manager bound to NewsService whose methods hand a request object and a typed
 * success/error callback to a RequestRunner built from the inherited service and the context
 * holder. Each callback interface fixes the response type it receives.
 */
package app.core;

public class EvolutionsHubAdapter extends BaseRequestManager<NewsService, ContextHolder, RequestRunner<NewsService>> {

    public EvolutionsHubAdapter(ContextHolder contextHolder) {
        super(NewsService.class, contextHolder);
    }

    @Override
    protected RequestRunner<NewsService> createViewHolder(ContextHolder contextHolder) {
        return new RequestRunner<>(service, contextHolder);
    }


    /**
     * Runs ObservableProviderB; the result arrives as a HomeResponse.
     */
    public void addTrainingItem(ClickListener callback) {
        requestRunner.execute(new ObservableProviderB(), callback);
    }

    public void addLabelItem(String label, ViewListener callback) {

        // The label goes to KeyedRequestFetcher; the result arrives as a NewsArticleViewResponse.
        requestRunner.execute(new KeyedRequestFetcher(label), callback);
    }

    public interface ClickListener extends SuccessErrorCallback<HomeResponse> {
    }


    public interface ButtonListener extends SuccessErrorCallback<NewsArticle> {
    }


    public interface CardListener extends SuccessErrorCallback<CardResponse> {
    }

    public interface ViewListener extends SuccessErrorCallback<NewsArticleViewResponse> {
    }
}
