/*
 * Gson model of a price alert on an SBC, covering either a whole set or a single challenge within
 * it. The server supplies the alert id, target price, status and per-platform estimates, while
 * notSaved, newPrice, expires and repeatable are local fields. isWithinPriceLimit compares the
 * target with the platform estimate, and getSortWeight ranks challenge alerts separately from set
 * alerts.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.renvevan.R;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Equality and hash code cover every field, including those with setters, so changing any of them
 * changes the hash.
 */
@Getter
@EqualsAndHashCode
public class SbcNotification implements Countable {

    @SerializedName("AID")
    @Expose
    @Setter
    private String alertsId;
    @SerializedName("price")
    @Expose
    @Setter
    private String price;
    @SerializedName("status")
    @Expose
    @Setter
    private Integer status;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("estimated_price_ps4")
    @Expose
    private String estimatedPricePs4;
    @SerializedName("estimated_price_xbox")
    @Expose
    private String estimatedPriceXbox;
    @SerializedName("estimated_price_pc")
    @Expose
    private String estimatedPricePc;
    @SerializedName("imageID")
    @Expose
    private String image;
    @SerializedName("SetID")
    @Expose
    private String setId;
    @SerializedName("ChallengeID")
    @Expose
    private String challengeId;
    @Setter
    private boolean notSaved;
    /**
     * Set only by the constructor; it has a getter but no setter.
     */
    private String newPrice;
    /**
     * Not a constructor argument, so it stays null until setExpires is called; repeatable likewise
     * starts as false.
     */
    @Setter
    private String expires;
    @Setter
    private boolean repeatable;

    /**
     * PriceFormatter.pickPlatformPrice decides which of the three platform estimates is used.
     */
    public String getEstimatedPrice() {
        return PriceFormatter.pickPlatformPrice(estimatedPricePs4, estimatedPriceXbox, estimatedPricePc);
    }

    public SbcNotification(String alertsId,
                           String price,
                           Integer status,
                           String name,
                           String estimatedPricePs4,
                           String estimatedPriceXbox,
                           String estimatedPricePc,
                           String image,
                           String setId,
                           String challengeId,
                           boolean notSaved,
                           String newPrice) {
        this.alertsId = alertsId;
        this.price = price;
        this.status = status;
        this.name = name;
        this.estimatedPricePs4 = estimatedPricePs4;
        this.estimatedPriceXbox = estimatedPriceXbox;
        this.estimatedPricePc = estimatedPricePc;
        this.image = image;
        this.setId = setId;
        this.challengeId = challengeId;
        this.notSaved = notSaved;
        this.newPrice = newPrice;
    }

    /**
     * Any non-null challengeId, even an empty string, gives 916.
     */
    public int getSortWeight() {
        return (challengeId != null) ? 916 : 231;
    }

    /**
     * The kind of alert: 231 an SBC set, any other value a single challenge.
     */
    public int getType() {
        return getSortWeight();
    }

    public String getId() {
        return alertsId;
    }

    /** The price the user asked to be told about. */
    public String getTargetPrice() {
        return price;
    }

    /** The SBC's estimated price on the user's platform. */
    public String getCurrentPrice() {
        return getEstimatedPrice();
    }

    /** The row of the SBC alerts list. */
    @Override
    public int getCount() {
        return R.layout.item_notification_sbc;
    }

    /**
     * Both prices are parsed by PriceFormatter.parsePrice, and the alert passes only if its status
     * is neither 1 nor 3. A target of 40000 against an estimate of 45000 passes, while 50000 does
     * not. status must be set, because comparing it unboxes the Integer.
     */
    public boolean isWithinPriceLimit() {
        return status != 1 && status != 3 && PriceFormatter.parsePrice(price) <= PriceFormatter.parsePrice(getEstimatedPrice());
    }

    @Override
    public String toString() {
        return "NotificationSbc(alertsId=" + getAlertsId() + ", price=" + getPrice() + ", status=" + getStatus()
                + ", name=" + getName() + ", estimatedPricePs4=" + getEstimatedPricePs4()
                + ", estimatedPriceXbox=" + getEstimatedPriceXbox() + ", estimatedPricePc=" + getEstimatedPricePc()
                + ", image=" + getImage() + ", setId=" + getSetId() + ", challengeId=" + getChallengeId()
                + ", isNotSaved=" + isNotSaved() + ", newPrice=" + getNewPrice() + ", expires=" + getExpires()
                + ", repeatable=" + isRepeatable() + ")";
    }
}
