package app.core;

import android.net.Uri;

import java.util.List;

/**
 * The pack scanner screen as its presenter drives it: the photo to upload, the identified cards,
 * a failed scan, and the camera released while another screen shows and resumed after.
 */
public interface PackScannerView {

    Uri getImageUri();

    void showIdentifiedCards(List<String> cardIds, boolean useWebView);

    void onScanFailed();

    void onRefresh();

    void onScanStarted();

    void onScanFinished();
}
