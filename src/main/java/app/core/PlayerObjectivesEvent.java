package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the dialog listing the objectives that give a player card.
 */
@Getter
@AllArgsConstructor
public class PlayerObjectivesEvent {
    private PlayerInformationData player;
}
