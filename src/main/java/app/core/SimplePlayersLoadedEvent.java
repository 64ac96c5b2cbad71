package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The players found by the avatar picker's search, stamped with the year searched.
 */
@Getter
@AllArgsConstructor
public class SimplePlayersLoadedEvent {
    private List<SearchPlayer> players;
}
