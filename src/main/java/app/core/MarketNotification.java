package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * A price alert on a market index: notify when the index has fallen ("lower") or risen
 * ("higher") by the percentage. Status 1 is an active alert, any other value a triggered one.
 */
@Getter
@Setter
public class MarketNotification {

    private String id;
    private MarketIndex player;
    private String direction;
    private String percentage;
    private int status;
    private String targetValue;
    private String currentPrice;
    private boolean editable;

    public MarketNotification(String id, MarketIndex player, String direction, String percentage, int status, String targetValue, String currentPrice) {
        this.id = id;
        this.player = player;
        this.direction = direction;
        this.percentage = percentage;
        this.status = status;
        this.targetValue = targetValue;
        this.currentPrice = currentPrice;
    }

    public MarketIndex getIndex() {
        return player;
    }

    public String getTerm() {
        return direction;
    }

    public void setTerm(String term) {
        this.direction = term;
    }

    public String getPercent() {
        return percentage;
    }

    public void setPercent(String percent) {
        this.percentage = percent;
    }

    public String getTarget() {
        return targetValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentPrice = currentValue;
    }

    /** A triggered alert can be renewed. */
    public boolean isExpired() {
        return status != 1;
    }
}
