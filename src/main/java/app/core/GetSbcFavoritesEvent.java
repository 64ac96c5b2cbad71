package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the user's favourite SBC sets from the given URL; the answer comes back as
 * SbcFavoritesReturnedEvent.
 */
@Getter
@AllArgsConstructor
public class GetSbcFavoritesEvent {
    private String url;
}
