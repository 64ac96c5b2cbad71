package app.core;

import core.ChemStyleSimpleItem;

import lombok.Getter;
import lombok.Setter;

/**
 * The chemistry style picked for the player of the options panel (sticky): the style's row, null
 * when the style is cleared, and the stats it gives.
 */
@Getter
@Setter
public class ChemistryChangedEvent {
    private ChemStyleSimpleItem chemStyleItem;
    private Stats chemStats;
}
