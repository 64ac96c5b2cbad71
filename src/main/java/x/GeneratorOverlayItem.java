package x;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A row of the card generator's overlay list.
 */
@Getter
@AllArgsConstructor
public class GeneratorOverlayItem {
    private GeneratorOverlay overlay;
}
