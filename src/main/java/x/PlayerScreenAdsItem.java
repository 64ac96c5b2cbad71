/*
 * Pairs a showAds flag with an int, value1, both set once by the constructor.
 */
package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerScreenAdsItem {

    private int value1;

    private boolean showAds;

    /**
     * Takes showAds first, the reverse of the field order.
     */
    public PlayerScreenAdsItem(boolean showAds, int value1) {
        this.showAds = showAds;
        this.value1 = value1;
    }
}
