package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A position picked in the cheapest position picker.
 */
@Getter
@AllArgsConstructor
public class PositionFilterEvent {
    private String value;
}
