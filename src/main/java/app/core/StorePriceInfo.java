package app.core;

import java.util.List;

/**
 * Every field starts null and nothing here assigns it, so each getter may return null.
 */
public class StorePriceInfo {

    @jpb("platform")
    @r24
    private String platform;
    @jpb("name")
    @r24
    private String name;
    @jpb("region")
    @r24
    private String region;
    @jpb("image")
    @r24
    private String image;
    @jpb("button")
    @r24
    private ButtonInfo button;
    /**
     * prices stays null when the data has no prices, so callers must check before iterating.
     */
    @jpb("prices")
    @r24
    private List<PriceInfo> prices = null;

    public String getPlatform() {
        return platform;
    }

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }

    public String getImage() {
        return image;
    }

    public ButtonInfo getButton() {
        return button;
    }

    public List<PriceInfo> getPrices() {
        return prices;
    }
}
