/*
 * Sends player searches through the requestExecutor of BaseRequestManager. Each search method
 * wraps the argument string in its own request object and passes the caller's callback along. The
 * runner is built for the Api class given to the base constructor.
 */
package app.core;

public class SearchRequestController extends BaseRequestManager<Api, ContextHolder, RequestRunner<Api>> {

    public SearchRequestController(ContextHolder contextHolder) {
        super(Api.class, contextHolder);
    }

    @Override
    protected RequestRunner<Api> createRunner(ContextHolder contextHolder) {
        return new RequestRunner<>(apiClass, contextHolder);
    }

    public void searchPlayers(String args, NameCallback nameCallback) {
        requestExecutor.execute(new PlayerSearchRequest(args), nameCallback);
    }

    public void searchPlayersWithFilter(String args, ListCallback listCallback) {
        requestExecutor.execute(new PlayerFilterSearchRequest(args), listCallback);
    }

    /**
     * Adds a string result method on top of the success and error callbacks.
     */
    public interface NameCallback extends SuccessErrorCallback<Result2> {
        void onResult(String name);
    }

    /**
     * Declares no methods of its own beyond those of SuccessErrorCallback.
     */
    public interface ListCallback extends SuccessErrorCallback<Result2> {
    }

}
