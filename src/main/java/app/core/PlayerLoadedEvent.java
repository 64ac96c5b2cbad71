package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The player whose page was loaded, kept sticky for the top bar title.
 */
@AllArgsConstructor
@Getter
public class PlayerLoadedEvent {

    private PlayerInformationData player;
}
