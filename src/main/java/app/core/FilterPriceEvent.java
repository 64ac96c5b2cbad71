package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A price range picked in the price filter dialog.
 */
@Getter
@AllArgsConstructor
public class FilterPriceEvent {
    private String min;
    private String max;
}
