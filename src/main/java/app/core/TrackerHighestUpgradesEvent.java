package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to show a player's highest upgrades.
 */
@Getter
@AllArgsConstructor
public class TrackerHighestUpgradesEvent {
    private PlayerStats upgrades;
}
