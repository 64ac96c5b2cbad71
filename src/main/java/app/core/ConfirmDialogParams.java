package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Posted to show a yes/no confirmation: the message, an optional title, the two button labels,
 * whether the dialog can be cancelled and whether it closes on an action, and the callback of its
 * buttons. DialogEventHandler shows it.
 */
@Getter
@AllArgsConstructor
public class ConfirmDialogParams {

    private final String message;
    private final String title;
    private final String yesLabel;
    private final String noLabel;
    private final boolean cancelable;
    private final boolean dismissOnAction;
    private final DialogEventHandler.MessageCallback callback;
}
