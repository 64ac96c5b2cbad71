package app.core;

import android.widget.Toast;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.squad_from_file.SharingActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opens what a shared link names (a player page, or a squad in the builder) once the main window
 * is ready: SharingActivity only reads the link and starts the app, so the request waits here for
 * the window's ScreenReadyEvent (sticky, so a window that is already up takes it at once).
 */
public class SharingPresenter {

    /**
     * Builder modes: a shared SBC squad opens with its challenge (376), any other squad as a
     * squad of the builder (822).
     */
    static final int SBC_SQUAD = 376;
    static final int SHARED_SQUAD = 822;

    private SharingActivity activity;
    private Runnable pending;

    public void attachActivity(SharingActivity activity) {
        this.activity = activity;
    }

    /**
     * A link of another kind: the app simply starts, nothing is opened.
     */
    public void onLinkNotHandled() {
        activity = null;
    }

    /**
     * A player link without a player id.
     */
    public void onInvalidLink() {
        if (activity != null) {
            Toast.makeText(activity, R.string.common_error, Toast.LENGTH_SHORT).show();
        }
    }

    public void openPlayer(final String playerId, final String version) {
        whenReady(() -> FbApplication.getInstance().getDataStore().openPlayer(playerId, version));
    }

    public void openSquad(final String squadId, final boolean sbc, final String version) {
        whenReady(() -> {
            FbApplication.getInstance().setCurrentScreenYear(version);
            FbApplication.getInstance().getDataStore().openSquad(sbc ? SBC_SQUAD : SHARED_SQUAD, squadId, null);
        });
    }

    private void whenReady(Runnable action) {
        pending = action;
        if (!AppServices.isRegistered(this)) {
            AppServices.registerSticky(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ScreenReadyEvent event) {
        if (GlobalActivity.getInstance() == null || pending == null) {
            return;
        }
        Runnable action = pending;
        pending = null;
        AppServices.unregister(this);
        activity = null;
        action.run();
    }
}
