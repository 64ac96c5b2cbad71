/*
 * An ad row for a list. The int variant picks one of three layout resources, which getCount
 * returns. Flags record whether ads show and whether the row spans the full width.
 */
package app.core;

import com.renvevan.R;

public class AdsListItem implements ListItem {
    private boolean showAds;
    private int isBanner; // Selects the layout variant
    private boolean isFullWidth;

    public AdsListItem(boolean showAds, int isBanner, boolean isFullWidth) {
        this.showAds = showAds;
        this.isBanner = isBanner;
        this.isFullWidth = isFullWidth;
    }

    @Override
    public int getCount() {
        // Values 1 and 2 pick the numbered layouts. Zero, negative values and anything above 2
        // fall through to the plain layout, so variant 3 gives item_generations_all_versions_ads.
        switch (isBanner) {
            case 1:
                return R.layout.item_generations_all_versions_ads_1;
            case 2:
                return R.layout.item_generations_all_versions_ads_2;
            default:
                return R.layout.item_generations_all_versions_ads;
        }
    }

    public boolean getShowAds() {
        return showAds;
    }

    /** The banner variants (1 and 2) are drawn with a divider line beside them. */
    public boolean isBanner() {
        // Any nonzero value returns true, including values such as 3 that getCount treats as the
        // plain layout.
        return isBanner != 0;
    }

    public boolean isFullWidth() {
        return isFullWidth;
    }

    public void setShowAds(boolean showAds) {
        this.showAds = showAds;
    }

}
