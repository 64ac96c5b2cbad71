package core;

import android.preference.PreferenceManager;

import com.renvevan.FbApplication;

import app.core.ApiClient3;
import app.core.AppServices;
import app.core.BaseScreen;
import retrofit2.Call;
import retrofit2.Callback;
import app.core.NotificationSettingsChangedEvent;
import app.core.ObjectiveApi;
import app.core.ObjectiveSwapResponse;
import retrofit2.Response;
import app.core.User;

/**
 * Loads the user's swap deals once for the swap screen: the progress goes to the screen, the
 * response is posted on the bus (sticky) for the players and rewards tabs.
 */
public class SwapPresenter extends BaseScreen {

    private SwapView view;

    private static final String SWAP_ALERT_KEY = "preferences.notification.settings.swap";

    private boolean notificationsEnabled;

    public void attachView(SwapView view) {
        this.view = view;
        setContent(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    public void loadSwapData() {
        User user = FbApplication.getInstance().getCurrentUser();
        if (user == null || user.getToken() == null || !checkConnectionPanel()) {
            return;
        }
        showProgress();
        ObjectiveApi api = ApiClient3.getApi().create(ObjectiveApi.class);
        api.getObjectiveSwap(user.getToken()).enqueue(new Callback<ObjectiveSwapResponse>() {
            @Override
            public void onResponse(Call<ObjectiveSwapResponse> call, Response<ObjectiveSwapResponse> response) {
                hideProgress();
                ObjectiveSwapResponse body = response.body();
                if (body == null) {
                    return;
                }
                AppServices.post(body);
                if (view != null && body.getCompleted() != null && body.getAll() != null) {
                    view.showProgress(body.getCompleted(), body.getAll());
                }
            }

            @Override
            public void onFailure(Call<ObjectiveSwapResponse> call, Throwable error) {
                hideProgress();
            }
        });
    }

    /**
     * Kept under the swap alert key of the alert settings screen and sent to the push service the
     * same way.
     */
    public void setNotificationsEnabled(boolean enabled) {
        notificationsEnabled = enabled;
        PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit()
                .putBoolean(SWAP_ALERT_KEY, enabled)
                .apply();
        AppServices.register(new NotificationSettingsChangedEvent());
    }

    /**
     * Swap is not open to this version: the switch stays off.
     */
    public void revertNotificationSwitch() {
        notificationsEnabled = false;
    }

    public boolean handleBackPress() {
        return false;
    }
}
