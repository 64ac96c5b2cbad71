package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler for the login-to-vote prompt with the given message.
 */
@Getter
@AllArgsConstructor
public class LoginMessageEvent {
    private String message;
}
