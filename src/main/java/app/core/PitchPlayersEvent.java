package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The players on the pitch, slot by slot.
 */
@Getter
@AllArgsConstructor
public class PitchPlayersEvent {
    private List<SearchPlayer> players;
}
