package common;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The price graph's day range (7, 14 or 30) was picked.
 */
@AllArgsConstructor
@Getter
public class RangeSelectedEvent {

    private int days;
}
