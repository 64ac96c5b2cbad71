package x;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The squad alert the price popup saved: notify when the squad's value is higher (or lower) than
 * price.
 */
@Getter
@AllArgsConstructor
public class SquadPriceAlertSavedEvent {
    private boolean higher;
    private String price;
}
