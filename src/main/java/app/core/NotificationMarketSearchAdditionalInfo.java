/*
 * Holds four price strings for a market search notification (current, lowest, highest and trend),
 * set once in the constructor. Lombok adds getCurrent-style getters, equals, hashCode and toString
 * alongside the hand-written get...Price accessors, which return the same fields.
 */
package app.core;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class NotificationMarketSearchAdditionalInfo {

    private String current;
    private String lowest;
    private String highest;
    private String trend;

    public NotificationMarketSearchAdditionalInfo(String current, String lowest, String highest, String trend) {

        this.current = current;
        this.lowest = lowest;
        this.highest = highest;
        this.trend = trend;
    }

    public String getCurrentPrice() {
        return current;
    }

    public String getLowestPrice() {
        return lowest;
    }

    public String getHighestPrice() {
        return highest;
    }

    public String getPriceTrend() {
        return trend;
    }
}
