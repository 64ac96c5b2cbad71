package shared;

import app.core.AppServices;

/**
 * Reports scan results on the app's bus.
 */
public final class ScanEvents {

    private ScanEvents() {
    }

    public static void postScanResult(ScanResultPayload payload) {
        AppServices.register(payload);
    }
}
