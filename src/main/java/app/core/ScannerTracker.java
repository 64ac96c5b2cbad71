package app.core;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.mvp.scanner.pack_details.ScannerPackDetailsFragment;
import java.util.ArrayList;

@Getter
@Setter
public class ScannerTracker {

    private String screenName;

    public void attach(ScannerPackDetailsFragment p0) {
    }

    public void logEvent(String p0) {
    }

    public void detach() {
    }

    public void showScanSummary(int p0, int p1) {
    }

    public void onMaxSavesReached() {
    }

    public void deletePack(String p0) {
    }

    public void loadPrices(ScannerPack p0, int p1, ArrayList<Object> p2, boolean p3) {
    }

    public void onSnapshotMissing() {
    }
}
