package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the RPP max dialog of a player: the best rating at each position with every chem
 * style.
 */
@Getter
@AllArgsConstructor
public class PlayerRppMaxEvent {
    private PlayerInformationData player;
}
