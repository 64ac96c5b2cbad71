package app.core;

/**
 * One-line log of the ad stack, under the same "Ad Log" prefix as its other entries.
 */
public class AdLog {

    public static void log(String message) {
        Logger.log("Ad Log -> " + message);
    }
}
