package x;

import com.renvevan.R;

import app.core.ListItem;

/**
 * An ad row of a list; showAds is off for users whose ads are removed. type is the ad slot's
 * kind.
 */
public class AdsItem implements ListItem {

    private boolean showAds;
    private final int type;

    public AdsItem(boolean showAds, int type) {
        this.showAds = showAds;
        this.type = type;
    }

    public boolean isShowAds() {
        return showAds;
    }

    public void setAdsVisible(boolean visible) {
        this.showAds = visible;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getCount() {
        return R.layout.item_ads;
    }
}
