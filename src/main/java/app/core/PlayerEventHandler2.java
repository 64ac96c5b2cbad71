/*
 * Requests a page of community entries off the main thread when a community event arrives. It uses
 * the loading flag inherited from BaseEventHandler. The flag is checked and set under the object's
 * lock, so only one request runs at a time. The callback clears it with stopLoading on both paths.
 * A successful response posts a returned event carrying the response data. An unsuccessful
 * response or a failure posts an ErrorEvent with the server error string and the code 268.
 */
package app.core;

import com.renvevan.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class PlayerEventHandler2 extends BaseEventHandler {

    private SbcApi api;

    public PlayerEventHandler2(SbcApi api) {
        this.api = api;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(DoGetSbcCommunityEvent event) {
        // Holding the lock across isLoading and startLoading stops two async deliveries from both
        // starting a request.
        synchronized (this) {
            if (isLoading() || !isConnected()) return;
            startLoading();
        }
        // The event's URL, page, limit and filters are passed on unchanged.
        api.getCommunity(event.getUrl(), event.getPage(), event.getLimit(), event.getFilters(), communityCallback);
    }

    /**
     * Each callback below calls stopLoading before anything else, so the shared flag is released
     * whether the server succeeds or fails.
     */
    private SbcApi.ItemsCallback itemsCallback = new SbcApi.ItemsCallback() {
        @Override
        public void onSuccess(ItemsResponse response) {
            stopLoading();
            if (response.isSuccess()) {
                AppServices.register(new ItemsReturnedEvent(response.getData()));
            } else {
                // An unsuccessful response posts the same message and code as a transport failure,
                // so screens handle both alike.
                AppServices.register(new ErrorEvent(R.string.server_error_content, 268));
            }
        }

        @Override
        public void onFailure(Throwable t) {
            stopLoading();
            AppServices.register(new ErrorEvent(R.string.server_error_content, 268));
        }
    };

    /**
     * Clubs results follow the same pattern and post a ClubsReturnedEvent with the response data.
     */
    private SbcApi.ClubsCallback clubsCallback = new SbcApi.ClubsCallback() {
        @Override
        public void onSuccess(ClubsResponse response) {
            stopLoading();
            if (response.isSuccess()) {
                AppServices.register(new ClubsReturnedEvent(response.getData()));
            } else {
                AppServices.register(new ErrorEvent(R.string.server_error_content, 268));
            }
        }

        @Override
        public void onFailure(Throwable t) {
            stopLoading();
            AppServices.register(new ErrorEvent(R.string.server_error_content, 268));
        }
    };
    /**
     * This is the callback the community request above uses, and it releases the loading flag set
     * there.
     */
    private SbcApi.CommunityCallback communityCallback = new SbcApi.CommunityCallback() {
        @Override
        public void onSuccess(CommunityResponse response) {
            stopLoading();
            if (response.isSuccess()) {
                AppServices.register(new CommunityReturnedEvent(response.getData()));
            } else {
                AppServices.register(new ErrorEvent(R.string.server_error_content, 268));
            }
        }

        @Override
        public void onFailure(Throwable t) {
            stopLoading();
            AppServices.register(new ErrorEvent(R.string.server_error_content, 268));
        }
    };
    /**
     * League results follow the same pattern and post a LeagueReturnedEvent.
     */
    private SbcApi.LeagueCallback leagueCallback = new SbcApi.LeagueCallback() {
        @Override
        public void onSuccess(LeagueResponse response) {
            stopLoading();
            if (response.isSuccess()) {
                AppServices.register(new LeagueReturnedEvent(response.getData()));
            } else {
                AppServices.register(new ErrorEvent(R.string.server_error_content, 268));
            }
        }

        @Override
        public void onFailure(Throwable t) {
            stopLoading();
            AppServices.register(new ErrorEvent(R.string.server_error_content, 268));
        }
    };
    /**
     * Nation results follow the same pattern and post a NationsReturnedEvent.
     */
    private SbcApi.NationsCallback nationsCallback = new SbcApi.NationsCallback() {
        @Override
        public void onSuccess(NationsResponse response) {
            stopLoading();
            if (response.isSuccess()) {
                AppServices.register(new NationsReturnedEvent(response.getData()));
            } else {
                AppServices.register(new ErrorEvent(R.string.server_error_content, 268));
            }
        }

        @Override
        public void onFailure(Throwable t) {
            stopLoading();
            AppServices.register(new ErrorEvent(R.string.server_error_content, 268));
        }
    };
}
