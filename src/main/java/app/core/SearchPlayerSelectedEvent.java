package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A player was picked from the search results.
 */
@AllArgsConstructor
@Getter
public class SearchPlayerSelectedEvent {

    private SearchPlayer player;
}
