package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SbcEventHandler extends BaseController {
    private ApiClient apiClient;

    public SbcEventHandler(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Runs on an EventBus background thread, not on the poster's thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(PlayerIdsEvent event) {
        if (canLoad()) {
            // Sends one request per comma-separated id, all sharing listCallback. Empty pieces
            // between commas still go out as empty ids.
            String[] ids = event.getPlayerIds().split(",");
            for (String id : ids) {
                String historyTimestamp = event.getHistoryTimestamp();
                apiClient.fetchPlayerPrices(historyTimestamp, id, FbApplication.getInstance().updateTimestamp(), listCallback);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(LoadChemistryEvent event) {
        if (!isLoading()) {
            if (!canLoad()) {
                return;
            }
            showLoading();
            ApiUrls.getVersion();
            throw null;
        }
    }

    private ApiClient.ResponseCallback listCallback = new ApiClient.ResponseCallback() {
        @Override
        public void onSuccess(ApiResponse apiResponse) {
            AppServices.register(new PricesUpdatedEvent(SquadMapper.toPriceInfoList(apiResponse.getData())));
        }

        // Failure still posts an event, with an empty list, so listeners are not left waiting.
        @Override
        public void onFailure(Throwable t) {
            AppServices.register(new PricesUpdatedEvent(new ArrayList<>()));
        }
    };

    private ApiClient.ResponseCallback chemistryCallback = new ApiClient.ResponseCallback() {
        @Override
        public void onSuccess(ApiResponse apiResponse) {
            hideLoading();
            AppServices.register(new ChemistryEvent(SquadMapper.toPriceInfoList(apiResponse.getData())));
        }

        // hideLoading runs on both paths, so a failed load still clears the loading state.
        @Override
        public void onFailure(Throwable t) {
            hideLoading();
            t.printStackTrace();
            AppServices.register(new ChemistryEvent(new ArrayList<>()));
        }
    };
}
