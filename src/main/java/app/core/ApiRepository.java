/*
 * Turns each call into a request object and enqueues it, together with the caller's callback, on
 * the inherited requestQueue, so results arrive through the callback rather than as return values.
 * The constructor hands SearchApi.class and the context to the superclass, and createApi builds a
 * RequestRunner from the inherited apiClass and a context.
 */
package app.core;

import java.util.Map;

public class ApiRepository extends BaseRequestManager<SearchApi, ContextHolder, RequestRunner<SearchApi>> {

    public ApiRepository(ContextHolder context) {
        super(SearchApi.class, context);
    }

    @Override
    protected RequestRunner<SearchApi> createApi(ContextHolder context) {
        return new RequestRunner<>(apiClass, context);
    }

    public void fetchFilteredList(String uri, String searchTerm, Map<String, String> queryParams, int offset, ReportCallback callback) {
        ApiRequest request = new ApiRequest(uri, searchTerm, queryParams, offset);
        requestQueue.enqueue(request, callback);
    }

    public void fetchDetails(String uri, String tag, ReportCallback callback) {
        DetailsRequest request = new DetailsRequest(uri, tag);
        requestQueue.enqueue(request, callback);
    }

    public void submitRecord(String titleId, String category, String heading, String parameter1, String parameter2, String parameter3, String record1Label, String value2Label, String value1, String value2, ItemCallback callback) {
        SubmitRecordRequest request = new SubmitRecordRequest(titleId, category, heading, parameter1, parameter2, parameter3, record1Label, value2Label, value1, value2);
        requestQueue.enqueue(request, callback);
    }

    /**
     * Both fetch methods report through this type, so a details lookup delivers a
     * SearchPlayersResponse just as a filtered list does.
     */
    public interface ReportCallback extends SuccessErrorCallback<SearchPlayersResponse> {
    }

    public interface ItemCallback extends SuccessErrorCallback<SubmitRecordResponse> {
    }
}
