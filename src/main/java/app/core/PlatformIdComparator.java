/*
 * Orders SbcSetWrapper entries by item price for the platform the data controller currently
 * reports, ascending, with entries lacking an item or price placed first.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.Comparator;

public class PlatformIdComparator implements Comparator<SbcSetWrapper> {

    @Override
    public int compare(SbcSetWrapper o1, SbcSetWrapper o2) {
        // Entries whose item or price is missing sort before all others and are equal to each other.
        boolean missing1 = o1 == null || o1.getItem() == null || o1.getItem().getPrice() == null;
        boolean missing2 = o2 == null || o2.getItem() == null || o2.getItem().getPrice() == null;
        if (missing1 || missing2)
            return missing1 == missing2 ? 0 : (missing1 ? -1 : 1);
        return parsePlatformId(o1.getItem().getPrice()).compareTo(parsePlatformId(o2.getItem().getPrice()));
    }

    /**
     * XB, PS and PC or STADIA choose the matching price string. Any other platform, a null
     * platform or an unparsable price leaves 0, so such entries tie with each other and sort
     * before positive prices; for example "1500" against "n/a" compares 1500 with 0.
     */
    private Long parsePlatformId(Price price) {
        Long result = 0L;
        String platform = FbApplication.getDataController().getPlatform();
        try {
            switch (platform) {
                case "XB":
                    result = Long.parseLong(price.getXbPrice());
                    break;
                case "PS":
                    result = Long.parseLong(price.getPsPrice());
                    break;
                case "PC":
                case "STADIA":
                    result = Long.parseLong(price.getPcPrice());
                    break;
                default:
                    break;

            }
        } catch (Exception ignored) {
        }
        return result;
    }
}
