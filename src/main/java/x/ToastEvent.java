package x;

import com.renvevan.mvp.common.dialogs.message.Toast24Dialog;

import lombok.Getter;

/**
 * A toast with a message and icon type, optionally with an action button.
 */
@Getter
public class ToastEvent {

    private final String message;
    private final int type;
    private final String actionLabel;
    private final Toast24Dialog.ActionListener listener;

    public ToastEvent(String message, int type) {
        this(message, type, null, null);
    }

    public ToastEvent(String message, int type, String actionLabel, Toast24Dialog.ActionListener listener) {
        this.message = message;
        this.type = type;
        this.actionLabel = actionLabel;
        this.listener = listener;
    }
}
