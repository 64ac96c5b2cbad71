package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Opens the chemistry dialog for the squad's chemistry counts; the second value is the
 * selected pitch slot.
 */
@Getter
@AllArgsConstructor
public class ChemistryDialogEvent {
    private ChemistryCalculator selected;
    private int listener;
}
