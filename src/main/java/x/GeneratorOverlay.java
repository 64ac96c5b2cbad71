package x;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * An overlay of the card generator: its name is shown, its image names the bitmap drawn.
 */
@Getter
@AllArgsConstructor
public class GeneratorOverlay {
    private String name;
    private String image;
}
