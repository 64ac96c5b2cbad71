package app.core;

import java.util.List;

import lombok.Getter;

/**
 * The store's products and its filter sections (platforms, currencies, regions), each with its
 * options and which are checked, plus the two texts the screen lets the user copy.
 */
@Getter
public class LoadedShopPayload {

    @jpb("platforms")
    @r24
    private FilterSection platforms;
    @jpb("currencies")
    @r24
    private FilterSection currencies;
    @jpb("regions")
    @r24
    private FilterSection regions;
    @jpb("primaryText")
    @r24
    private String primaryText;
    @jpb("secondaryText")
    @r24
    private String secondaryText;
    @jpb("items")
    @r24
    private List<StorePriceInfo> items;

    @Getter
    public static class FilterSection {
        @jpb("options")
        @r24
        private List<NamedCheckedItem> options;
    }
}
