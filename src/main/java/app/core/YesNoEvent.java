package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for a two-button question dialog; the answer goes to the listener.
 */
@Getter
@AllArgsConstructor
public class YesNoEvent {
    private String title;
    private String message;
    private String yesLabel;
    private String noLabel;
    private DialogEventHandler.YesNoListener listener;
}
