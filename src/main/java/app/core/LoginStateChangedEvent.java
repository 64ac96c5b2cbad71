package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * Posted when the signed-in state changes.
 */
@Getter
@AllArgsConstructor
public class LoginStateChangedEvent {
    private boolean loggedIn;

    public boolean getValue() {
        return loggedIn;
    }
}
