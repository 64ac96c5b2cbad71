package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the question dialog with a red button; the buttons' taps go to the callback.
 */
@Getter
@AllArgsConstructor
public class YesNo24RedEvent {
    private String message;
    private String title;
    private String yesLabel;
    private String noLabel;
    private boolean cancelable;
    private boolean dismissOnAction;
    private DialogEventHandler.MessageCallback callback;
}
