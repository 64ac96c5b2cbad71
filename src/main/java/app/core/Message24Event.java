package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to show a one-button message; the button's tap goes to the listener.
 */
@Getter
@AllArgsConstructor
public class Message24Event {
    private String message;
    private String buttonLabel;
    private boolean cancelable;
    private DialogEventHandler.MessageCallback listener;
}
