package app.core;

import com.renvevan.R;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Getters exist for every field. Only annotated fields get setters, so name, prices, image, ids
 * and newPrice are fixed after construction.
 */
@Getter
@EqualsAndHashCode
public class SbcNotification implements Countable {

    @jpb("AID")
    @r24
    @Setter
    private String alertsId;
    @jpb("price")
    @r24
    @Setter
    private String price;
    @jpb("status")
    @r24
    @Setter
    private Integer status;
    @jpb("Name")
    @r24
    private String name;
    @jpb("estimated_price_ps4")
    @r24
    private String estimatedPricePs4;
    @jpb("estimated_price_xbox")
    @r24
    private String estimatedPriceXbox;
    @jpb("estimated_price_pc")
    @r24
    private String estimatedPricePc;
    @jpb("imageID")
    @r24
    private String image;
    @jpb("SetID")
    @r24
    private String setId;
    @jpb("ChallengeID")
    @r24
    private String challengeId;
    @Setter
    private boolean notSaved;
    /**
     * Set only by the constructor.
     */
    private String newPrice;
    /**
     * Not constructor parameters. They default to null and false until set.
     */
    @Setter
    private String expires;
    @Setter
    private boolean repeatable;

    /**
     * Picks one of the three platform estimates through PriceFormatter.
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

    public int getSortWeight() {
        // The weight depends only on whether challengeId is present.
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

    public boolean isWithinPriceLimit() {
        // status must be non-null, because it is unboxed. Statuses 1 and 3 always give false.
        // Equal parsed prices count as within the limit.
        return status != 1 && status != 3 && PriceFormatter.parsePrice(price) <= PriceFormatter.parsePrice(getEstimatedPrice());
    }

    @Override
    public String toString() {
        // The label is NotificationSbc, and notSaved is printed as isNotSaved.
        return "NotificationSbc(alertsId=" + getAlertsId() + ", price=" + getPrice() + ", status=" + getStatus()
                + ", name=" + getName() + ", estimatedPricePs4=" + getEstimatedPricePs4()
                + ", estimatedPriceXbox=" + getEstimatedPriceXbox() + ", estimatedPricePc=" + getEstimatedPricePc()
                + ", image=" + getImage() + ", setId=" + getSetId() + ", challengeId=" + getChallengeId()
                + ", isNotSaved=" + isNotSaved() + ", newPrice=" + getNewPrice() + ", expires=" + getExpires()
                + ", repeatable=" + isRepeatable() + ")";
    }
}
