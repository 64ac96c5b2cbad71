package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for a message dialog with a title and text; style is the frame style code (562 an error),
 * cancelable lets the user close it, and callback (may be null) hears its buttons.
 */
@Getter
@AllArgsConstructor
public class MessageNewEvent {
    private String title;
    private String message;
    private int style;
    private boolean cancelable;
    private DialogEventHandler.MessageCallback callback;
}
