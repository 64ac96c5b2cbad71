/*
 * Gson model of one evolution entry: its name, the from and to player entries, the price, expiry
 * and unlock times, and two counts plus a new flag. The second group of getters exposes the same
 * data under the names the upgrade rows read. These getters turn a zero or absent count into a
 * null string and a null new flag into false. Every other getter returns the stored value
 * unchanged, including null.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EvolutionDetails {
    @SerializedName("evoName")
    @Expose
    private String evoName;
    @Expose
    @SerializedName("fromPlayer")
    private HubPlayerEntry fromPlayer;
    @Expose
    @SerializedName("expireTime")
    private String expireTime;

    @Expose
    @SerializedName("priceData")
    private UpgradePrice priceData;
    @Expose
    @SerializedName("toPlayer")
    private HubPlayerEntry toPlayer;
    @Expose
    @SerializedName("moreEvolutionsInPathNeeded")
    private Integer moreEvolutionsNeeded;
    /**
     * The JSON key "new" is a Java keyword, so SerializedName maps it onto isNew. As a Boolean,
     * the field is null when the key is absent.
     */
    @Expose
    @SerializedName("new")
    private Boolean isNew;
    @Expose
    @SerializedName("otherEligiblePaths")
    private Integer otherEligiblePaths;
    @Expose
    @SerializedName("unlockTime")
    private String unlockTime;

    public String getEvoName() {
        return evoName;
    }

    public UpgradePrice getPriceData() {
        return priceData;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public HubPlayerEntry getFromPlayer() {
        return fromPlayer;
    }

    public Integer getMoreEvolutionsNeeded() {
        return moreEvolutionsNeeded;
    }

    public Boolean getIsNew() {
        return isNew;
    }

    public Integer getOtherEligiblePaths() {
        return otherEligiblePaths;
    }

    public HubPlayerEntry getToPlayer() {
        return toPlayer;
    }

    public String getUnlockTime() {
        return unlockTime;
    }

    // The names the upgrade rows read.

    public HubPlayerEntry getLeftCard() {
        return fromPlayer;
    }

    public HubPlayerEntry getRightCard() {
        return toPlayer;
    }

    public String getName() {
        return evoName;
    }

    /** How many more evolutions the path needs, or null when none. */
    public String getMore() {
        // Example: 3 gives "3", while 0 and null both give null, so callers cannot tell a missing
        // count from a zero count.
        return moreEvolutionsNeeded == null || moreEvolutionsNeeded == 0 ? null : String.valueOf(moreEvolutionsNeeded);
    }

    /** How many other paths the player is eligible for, or null when none. */
    public String getPath() {
        // Same rule as getMore: 2 gives "2", and 0 or absent gives null.
        return otherEligiblePaths == null || otherEligiblePaths == 0 ? null : String.valueOf(otherEligiblePaths);
    }

    public boolean isNew() {
        // Boolean.TRUE.equals treats a missing flag as false instead of failing on unboxing null.
        return Boolean.TRUE.equals(isNew);
    }

    public String getExpires() {
        return expireTime;
    }

    public String getUnlockWithin() {
        return unlockTime;
    }

    public UpgradePrice getPrice() {
        return priceData;
    }
}
