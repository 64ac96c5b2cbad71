package app.core;

import android.net.Uri;

import java.util.List;

/**
 * The pack scanner screen: the photo taken or picked, the identified pack opened as the result
 * (the presenter has just stored it as the newest recent pack), the error state, the ads refresh,
 * and the camera released or resumed. The presenter's names for the same calls map onto these.
 */
public interface ScannerView extends PackScannerView {

    Uri getPhotoUri();

    void onScanResult(String url, boolean useWebView);

    void refreshAds();

    void resumeScanner();

    void releaseCamera();

    String getSubtitle();

    @Override
    default Uri getImageUri() {
        return getPhotoUri();
    }

    @Override
    default void showIdentifiedCards(List<String> cardIds, boolean useWebView) {
        List<ScannerPack> recent = PreferencesManager.getRecentScannerPacks();
        if (recent != null && !recent.isEmpty()) {
            onScanResult(recent.get(0).getUrl(), useWebView);
        }
    }

    @Override
    default void onRefresh() {
        refreshAds();
    }

    @Override
    default void onScanStarted() {
        releaseCamera();
    }

    @Override
    default void onScanFinished() {
        resumeScanner();
    }
}
