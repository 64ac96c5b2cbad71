/*
 * Handles SbcSetsRequestEvent on a background thread of the event bus by resetting state and, if a
 * request is allowed, fetching the squad for the event's id. Both success and error finish the
 * request and post SbcSetsReturnedEvent, so listeners get a reply whenever a fetch starts.
 */
package app.core;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SbcSetsRequestHandler extends BaseController {

    private SquadApi squadApi;

    private SquadApi.Callback callback = new SquadApi.Callback() {
        @Override
        public void onSuccess(SquadResponse squadResponse) {
            finishRequest();
            AppServices.register(new SbcSetsReturnedEvent(squadResponse.getItems()));
        }

        @Override
        public void onError(Throwable e) {
            finishRequest();
            // Errors return an empty list, which subscribers receive the same way as a result with
            // no sets.
            AppServices.register(new SbcSetsReturnedEvent(new ArrayList<>()));
        }
    };

    public SbcSetsRequestHandler(SquadApi squadApi) {
        this.squadApi = squadApi;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SbcSetsRequestEvent event) {
        resetState();
        // When isRequestAllowed is false, no fetch starts and no reply event is posted.
        if (isRequestAllowed()) {
            startRequest();
            squadApi.fetchSquad(event.getId(), callback);
        }
    }
}
