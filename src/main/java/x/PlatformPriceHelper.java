package x;

import com.renvevan.FbApplication;
import com.renvevan.model.PlatformPrice;

/**
 * The price of a card on the user's platform.
 */
public final class PlatformPriceHelper {

    private PlatformPriceHelper() {
    }

    /** The price text for the platform the user picked (Xbox, PC, or PlayStation otherwise). */
    public static String getPrice(PlatformPrice price) {
        if (price == null) {
            return null;
        }
        String platform = FbApplication.getDataController().getPlatform();
        if ("XB".equals(platform)) {
            return price.getXboxPrice();
        }
        if ("PC".equals(platform) || "STADIA".equals(platform)) {
            return price.getPcPrice();
        }
        return price.getPsPrice();
    }
}
