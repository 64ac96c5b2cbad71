package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The price movement of a card or a ranking: up or down (positive), the shown value (e.g.
 * "+4.2%"), and the direction with its amount.
 */
@Getter
@Setter
public class PriceTrend {

    @SerializedName("text")
    private String text;
    @SerializedName("positive")
    private Boolean positive;
    @SerializedName("direction")
    private TrendDirection direction;
    @SerializedName("amount")
    private Integer amount;
    @SerializedName("value")
    private String value;

    public Boolean isPositive() {
        return positive;
    }
}
