package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A login step's outcome with the message to show for it.
 */
@Getter
@AllArgsConstructor
public class LoginStatusEvent {
    private boolean success;
    private String message;
}
