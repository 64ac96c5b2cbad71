package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Posted from a favourites row (SquadEventBridge); the favourites list presenter answers it.
 */
@Getter
@AllArgsConstructor
public class PlayerInfoEvent {
    private PlayerInformationData player;
}
