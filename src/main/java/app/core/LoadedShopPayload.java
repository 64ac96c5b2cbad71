package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * The store's products and its filter sections (platforms, currencies, regions), each with its
 * options and which are checked, plus the two texts the screen lets the user copy.
 */
@Getter
public class LoadedShopPayload {

    @SerializedName("platforms")
    @Expose
    private FilterSection platforms;
    @SerializedName("currencies")
    @Expose
    private FilterSection currencies;
    @SerializedName("regions")
    @Expose
    private FilterSection regions;
    @SerializedName("primaryText")
    @Expose
    private String primaryText;
    @SerializedName("secondaryText")
    @Expose
    private String secondaryText;
    @SerializedName("items")
    @Expose
    private List<StorePriceInfo> items;

    @Getter
    public static class FilterSection {
        @SerializedName("options")
        @Expose
        private List<NamedCheckedItem> options;
    }
}
