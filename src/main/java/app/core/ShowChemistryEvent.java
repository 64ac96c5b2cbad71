package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the chemistry panel of a squad player: its id, its own chemistry (null when unknown),
 * the squad's total chemistry and the card's year.
 */
@Getter
@AllArgsConstructor
public class ShowChemistryEvent {
    private String playerId;
    private Integer chemistry;
    private int totalChem;
    private String year;
}
