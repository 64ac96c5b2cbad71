package shared;

/**
 * The scan results screen, as the app and its presenter reach it.
 */
public interface ScannerResultScreen {

    boolean hasOwnToolbar();

    void onAdsStateChanged();

    void onCardUpdated(ScannedCard cardInfo);

    void onActivityResume();
}
