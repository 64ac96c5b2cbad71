package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Posted to show a chem style's boosts.
 */
@Getter
@AllArgsConstructor
public class ChemStyleBoostsEvent {
    private final ChemStyle chemStyle;
}
