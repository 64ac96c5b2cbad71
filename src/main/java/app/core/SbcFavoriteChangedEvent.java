package app.core;

import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * An SBC set was added to or removed from the user's favourites.
 */
@NoArgsConstructor
@Getter
public class SbcFavoriteChangedEvent {

    private String token;
    private String setId;
    private boolean favorite;

    public SbcFavoriteChangedEvent(String token, String setId, boolean favorite) {
        this.token = token;
        this.setId = setId;
        this.favorite = favorite;
    }
}
