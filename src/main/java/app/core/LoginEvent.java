package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Posted when a login attempt ends; success tells whether the user is now logged in.
 */
@Getter
@AllArgsConstructor
public class LoginEvent {
    private boolean success;
}
