package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to offer login or registration, with the message saying what needs it.
 */
@Getter
@AllArgsConstructor
public class LoginPromptEvent {
    private String message;
}
