package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The player cards to list.
 */
@AllArgsConstructor
@Getter
public class PlayerListEvent {
    private List<PlayerInformationData> cards;
}
