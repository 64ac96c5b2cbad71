package app.core;

/**
 * The native ads shown inside lists. Nothing in this build loads native ads (list slots use the
 * banner managers), so there is never an ad to pause, release or reload; the calls only log.
 */
public final class NativeAdManager {
    private static NativeAdManager instance;
    private boolean paused;

    private NativeAdManager() {
    }

    public static synchronized NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    public void pause() {
        paused = true;
        Logger.log("Native ads -> paused");
    }

    public void destroy() {
        paused = false;
        Logger.log("Native ads -> destroyed");
    }

    public void onConsentUpdated() {
        Logger.log("Native ads -> consent updated" + (paused ? " while paused" : ""));
    }
}
