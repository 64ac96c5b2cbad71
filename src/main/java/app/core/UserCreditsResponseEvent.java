package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The server answered with the user's SBC analyser credits.
 */
@Getter
@AllArgsConstructor
public class UserCreditsResponseEvent {
    private UserCreditsResponse response;
}
