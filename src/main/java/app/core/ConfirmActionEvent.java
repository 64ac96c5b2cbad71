package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * Asks the user to confirm an action with yes or no.
 */
@Getter
@AllArgsConstructor
public class ConfirmActionEvent {
    private String message;
    private DialogEventHandler.YesNoListener listener;
}
