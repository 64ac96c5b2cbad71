package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to confirm an action with the sender's own labels.
 */
@Getter
@AllArgsConstructor
public class ConfirmDialogData {
    private String message;
    private String confirmLabel;
    private String cancelLabel;
    private DialogEventHandler.YesNoListener listener;
}
