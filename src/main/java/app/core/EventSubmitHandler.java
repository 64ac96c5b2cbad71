/*
 * Takes LabelWrapper events on a background thread, submits the wrapper's text to the service and
 * posts the returned items as a SquadsLoadedEvent. The base class's progress flag blocks a second
 * submission until the callback stops progress, and on error an empty list is posted so listeners
 * still get an event.
 */
package app.core;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class EventSubmitHandler extends BaseEventHandler {

    private SubmitService service;
    private SubmitService.Callback listener = new SubmitService.Callback() {
        @Override
        public void onSuccess(SubmitResponse response) {
            stopProgress();
            AppServices.register(new SquadsLoadedEvent(response.getItems()));
        }

        @Override
        public void onError(Throwable error) {
            error.printStackTrace();
            stopProgress();
            AppServices.register(new SquadsLoadedEvent(new ArrayList<>()));
        }
    };

    public EventSubmitHandler(SubmitService service) {
        this.service = service;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public synchronized void onEvent(LabelWrapper wrapper) {
        if (!isInProgress() && isActive()) {
            startProgress();
            service.submit(wrapper.getText(), listener);
        }
    }
}
