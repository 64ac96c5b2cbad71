package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the message panel of the main window: the text resource and its kind (268 an error).
 */
@Getter
@AllArgsConstructor
public class MessagePanelEvent {
    private int messageRes;
    private int type;
}
