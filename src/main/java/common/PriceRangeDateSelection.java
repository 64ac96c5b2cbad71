package common;

import lombok.Getter;
import lombok.Setter;

/**
 * A date of the price range updates, and whether it is chosen.
 */
@Getter
@Setter
public class PriceRangeDateSelection {
    private final String name;
    private boolean selected;

    public PriceRangeDateSelection(String name) {
        this.name = name;
    }
}
