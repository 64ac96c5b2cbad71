package app.core;

/**
 * Logs which network won a slot's bid and with what kind of ad.
 */
public class AdResponseTracker {

    public static void track(String slot, com.valtator.request.g response) {
        AdSlotLogger.log(slot, "Nimbus response: network=" + response.e() + ", type=" + response.type());
    }
}
