/*
 * Runs one HTTP request synchronously on the current thread and reports the outcome to a
 * ResponseListener. Every listener call is posted through getMainHandler() rather than made
 * directly from run. A 204 status, a missing body and an empty body each become an
 * ErrorNoDataInResponse error. A body that parses as a JSON object is logged pretty-printed and
 * delivered as success. Any exception, including a network failure or text that is not a JSON
 * object, becomes an ErrorMisc error.
 */
package com.calsavex.ads.network;

import com.calsavex.ads.Controller;
import com.calsavex.ads.MessageLogger;
import com.calsavex.ads.exceptions.DIOError;
import com.calsavex.ads.exceptions.DioErrorCode;
import com.calsavex.ads.listeners.ResponseListener;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class BaseRequestThread extends AbstractRequestThread {
    static protected final String RESPONSE_LOG_PREF = "RESPONSE : ";
    static protected final String NO_DATA_IN_RESPONSE = "No data in response";
    static protected final int EMPTY_RESPONSE_CODE = 204;

    protected ResponseListener listener;

    public BaseRequestThread(Request req, ResponseListener listener) {
        super(req);
        this.listener = listener;
    }

    @Override
    public void run() {
        // try-with-resources closes the response on every path, the early returns included.
        try (Response response = httpClient.newCall(request).execute()) {
            if (response.code() == EMPTY_RESPONSE_CODE) {
                // Code 204 indicates that there is no content to send for this request
                getMainHandler().post(this::notifyNoData);
                return;
            }

            ResponseBody body = response.body();
            if (body == null) {
                getMainHandler().post(this::notifyNoBody);
                return;
            }

            // string() reads the whole body into memory; a read failure lands in the catch below,
            // as does a JSONException from the parse.
            String responseString = body.string();
            if (responseString.isEmpty()) {
                getMainHandler().post(this::notifyEmptyBody);
                return;
            }

            JSONObject responseJSON = new JSONObject(responseString);
            // toString(4) indents nested JSON by four spaces for the collected report.
            Controller.getInstance().logMessage(RESPONSE_LOG_PREF + System.lineSeparator()
                            + responseJSON.toString(4), MessageLogger.COLLECT_REPORT, "DIO_SDK");

            getMainHandler().post(() -> deliverSuccess(responseJSON));
        } catch (Exception e) {
            e.printStackTrace();
            getMainHandler().post(() -> deliverError(e));
        }
    }

    /**
     * notifyNoData, notifyNoBody and notifyEmptyBody send the same code and message, so the
     * listener cannot tell the three cases apart.
     */
    private void notifyNoData() {
        listener.onError(new DIOError(DioErrorCode.ErrorNoDataInResponse,
                new Error(NO_DATA_IN_RESPONSE)));
    }
    private void notifyNoBody() {
        listener.onError(new DIOError(DioErrorCode.ErrorNoDataInResponse,
                new Error(NO_DATA_IN_RESPONSE)));
    }

    private void notifyEmptyBody() {
        listener.onError(new DIOError(DioErrorCode.ErrorNoDataInResponse,
                new Error(NO_DATA_IN_RESPONSE)));
    }

    private void deliverSuccess(JSONObject json) {
        listener.onSuccessResponse(json);
    }

    private void deliverError(Exception ex) {
        listener.onError(new DIOError(DioErrorCode.ErrorMisc, ex));
    }
}
