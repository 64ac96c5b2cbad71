/*
 * Event that carries a minimum and a maximum price as strings. Lombok generates getters, equals,
 * hashCode and toString from both fields, and there are no setters.
 */
package app.core;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class CheapestPriceDialogSaveEvent {
    private String minPrice;
    private String maxPrice;

    public CheapestPriceDialogSaveEvent(String minPrice, String maxPrice) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }
}
