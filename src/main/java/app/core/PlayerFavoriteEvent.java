package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A player picked from the favourites search, to be added to the favourites.
 */
@Getter
@AllArgsConstructor
public class PlayerFavoriteEvent {
    private SearchPlayer player;
}
