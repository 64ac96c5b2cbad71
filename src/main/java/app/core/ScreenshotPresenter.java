package app.core;

import com.renvevan.mvp.player.snapshot.SnapshotFragment;

public class ScreenshotPresenter {


    public void attachView(SnapshotFragment p0) {
    }

    public void start() {
    }

    public void detachView() {
    }

    public void recordSave() {
    }

    public void recordShare() {
    }
}
