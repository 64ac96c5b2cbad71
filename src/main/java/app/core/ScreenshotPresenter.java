package app.core;

import com.renvevan.mvp.player.snapshot.SnapshotFragment;

/**
 * Presenter of the snapshot screen: hands it the player the player page asked a snapshot of, and
 * tracks saves and shares.
 */
public class ScreenshotPresenter extends BaseScreen {

    private ScreenshotView view;

    public void attachView(SnapshotFragment view) {
        this.view = view;
        registerScreen();
    }

    /** Draws the last snapshot asked for; without one the screen stays empty. */
    public void start() {
        SnapshotEvent event = AppServices.getComponent(SnapshotEvent.class);
        if (view == null || event == null || event.getPlayer() == null) {
            return;
        }
        view.showSnapshot(event.getPlayer(), event.getSalesData(), event.getChemStyle(), event.getWidth(), event.getHeight(), event.getBackground(), event.isCustomBackground());
    }

    public void detachView() {
        unregisterScreen();
        view = null;
    }

    public void recordSave() {
        AppServices.register(new TrackUserActionEvent("Player Screenshots", "Snapshot saved"));
    }

    public void recordShare() {
        AppServices.register(new TrackUserActionEvent("Player Screenshots", "Snapshot shared"));
    }
}
