/*
 * Turns each DivisionRivalsEvent into one request through the controller, unless a request is
 * already running or the base controller refuses to start. On success it posts an ApiResultEvent;
 * otherwise it posts a failure event and an error event. The running state goes through the base
 * controller's started and finished.
 */
package app.core;

import com.renvevan.R;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class TradeEventHandler extends BaseController {

    private RequestController service;

    public TradeEventHandler(RequestController service) {
        this.service = service;
    }

    RequestController.ResponseCallback callback = new RequestController.ResponseCallback() {

        @Override
        public void onError(Throwable error) {
            // finished runs before any event is posted, so a handler reacting to the outcome can
            // start the next request.
            finished();
            AppServices.register(new RequestFailedEvent());
            AppServices.register(new ErrorEvent(R.string.common_error, 268));
        }

        @Override
        public void onSuccess(ApiResult result) {
            finished();
            // A null success flag counts as failure.
            if (result.getSuccess() == null || !result.getSuccess()) {
                AppServices.register(new RequestFailedEvent());
                AppServices.register(new ErrorEvent(R.string.common_error, 268));
            } else {
                AppServices.register(new ApiResultEvent(result));
            }
        }
    };

    /**
     * Delivered on a background thread and synchronized, so two events cannot both pass the check
     * and start two requests.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public synchronized void onEvent(DivisionRivalsEvent event) {
        if (!isRunning() && canStart()) {
            started();
            service.sendRequest(event.getDivision(), event.getPage(), event.getTimeFilter(), event.getPlatform(), callback);
        }
    }
}
