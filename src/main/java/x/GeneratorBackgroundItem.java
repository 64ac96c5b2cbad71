package x;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A row of the card generator's background list.
 */
@Getter
@AllArgsConstructor
public class GeneratorBackgroundItem {
    private GeneratorBackground background;
}
