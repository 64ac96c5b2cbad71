package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One point of a price history: the day ("yyyy-MM-dd") and the price on it.
 */
@AllArgsConstructor
@Getter
public class PricePoint {

    private String date;
    private float price;

    public float getValue() {
        return price;
    }
}
