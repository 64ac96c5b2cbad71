package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The recently watched players, newest first.
 */
@AllArgsConstructor
@Getter
public class WatchedPlayersEvent {

    private List<SearchPlayer> items;
}
