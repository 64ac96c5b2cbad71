package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Posted after a login answer was handled: the answer, and whether a screen was waiting for it.
 */
@Getter
@AllArgsConstructor
public class LoginResultEvent {
    private LoginResponse response;
    private boolean awaitingLogin;
}
