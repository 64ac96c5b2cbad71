package x;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A background of the card generator: its id names its image, its name is shown.
 */
@Getter
@AllArgsConstructor
public class GeneratorBackground {
    private String id;
    private String name;
}
