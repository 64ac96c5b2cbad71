package app.core;

/**
 * Starts the header-bidding ad SDK once per process, after Google's ads SDK. That SDK is not
 * served here, so starting it only records that ads were started: its requests answer with no
 * fill.
 */
public class AdsSdkLauncher {
    private static AdsSdkLauncher instance;

    private boolean started = false;

    public static synchronized AdsSdkLauncher getInstance() {
        if (instance == null) {
            instance = new AdsSdkLauncher();
        }
        return instance;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        Logger.log("Ad Log -> header bidding SDK started");
    }
}
