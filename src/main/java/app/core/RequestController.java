/*
 * Request manager bound to RequestModel that creates a RequestRunner from its context holder.
 * sendRequest packs paging and sort arguments into RequestParams and hands them to that runner
 * together with the callback.
 */
package app.core;

public class RequestController extends BaseRequestManager<RequestModel, ContextHolder, RequestRunner<RequestModel>> {
    public RequestController(ContextHolder dataSource) {
        super(RequestModel.class, dataSource);
    }

    @Override
    protected RequestRunner<RequestModel> createRunner(ContextHolder dataSource) {
        return new RequestRunner<>(modelClass, dataSource);
    }

    public interface ResponseCallback extends SuccessErrorCallback<ApiResult> {
    }

    public void sendRequest(int start, int count, String orderField, String sortDirection, ResponseCallback callback) {
        RequestParams requestParams = new RequestParams(start, count, orderField, sortDirection);
        // runner is the instance made by createRunner, and the ResponseCallback receives either
        // the ApiResult or the error.
        runner.execute(requestParams, callback);
    }
}
