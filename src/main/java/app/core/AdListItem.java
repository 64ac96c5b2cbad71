/*
 * List row describing an ad slot. getCount returns a layout resource id rather than a count,
 * picked from the ad type and the match-parent flag. The enabled flag is the only field that can
 * change after construction, and isAdEnabled and isEnabled both read it.
 */
package app.core;

import com.renvevan.R;

/**
 * Item representation for ad in a list
 */

public class AdListItem implements Countable {

    private boolean enabled;
    private int adType;
    private boolean matchParent;

    public AdListItem(boolean enabled, int adType) {
        this.enabled = enabled;
        this.adType = adType;
        // The two-argument constructor always uses the wrap-size layouts.
        this.matchParent = false;
    }

    public AdListItem(boolean enabled, int adType, boolean matchParent) {
        this.enabled = enabled;
        this.adType = adType;
        this.matchParent = matchParent;
    }

    @Override
    public int getCount() {
        // Type 0 and any unlisted type share the default layouts. For example, adType 7 with
        // matchParent true returns item_player_screen_ads_match_parent, the same as type 0.
        switch (adType) {
            case 0:
                return matchParent ? R.layout.item_player_screen_ads_match_parent : R.layout.item_player_screen_ads;
            case 1:
                return matchParent ? R.layout.item_player_screen_ads_1_match_parent : R.layout.item_player_screen_ads_1;
            case 2:
                return matchParent ? R.layout.item_player_screen_ads_2_match_parent : R.layout.item_player_screen_ads_2;
            default:
                return matchParent ? R.layout.item_player_screen_ads_match_parent : R.layout.item_player_screen_ads;
        }
    }

    public boolean isAdEnabled() {
        return enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
