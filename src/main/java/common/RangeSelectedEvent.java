package common;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The price tab's chart span was picked: the last days of price history to draw.
 */
@Getter
@AllArgsConstructor
public class RangeSelectedEvent {

    private int days;
}
