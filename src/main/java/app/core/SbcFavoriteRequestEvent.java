package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/**
 * Asks for the SBC favourites; with a user, set and flag it adds or removes one set from them.
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor
public class SbcFavoriteRequestEvent {
    private String userId;
    private String setId;
    private boolean favorite;
}
