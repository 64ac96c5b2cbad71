package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A club picked in the cheapest club picker.
 */
@Getter
@AllArgsConstructor
public class ClubFilterEvent {
    private Club value;
}
