/*
 * Holds one flag, adEnabled, which shouldShowAds returns unchanged.
 */
package core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MultiSizeAdItem {

    private boolean adEnabled;

    public boolean shouldShowAds() {
        return adEnabled;
    }
}
