/*
 * Carries a title, message, button text, cancellable flag and callback to DialogEventHandler as an
 * immutable event; all five are set once in the constructor.
 */
package app.core;

import app.core.DialogEventHandler;
import com.renvevan.mvp.common.dialogs.message.CommonMessageWithTitleDialog24;

/**
 * Asks DialogEventHandler to open its dialog with these values.
 */
public class MessageWithTitleEvent {

    private final String title;
    private final String message;
    private final String okText;
    private final boolean cancellable;
    private final DialogEventHandler.MessageCallback listener;

    public MessageWithTitleEvent(String title, String message, String okText, boolean cancellable, DialogEventHandler.MessageCallback listener) {
        this.title = title;
        this.message = message;
        this.okText = okText;
        this.cancellable = cancellable;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns okText exactly as it was passed to the constructor.
     */
    public String getPositiveLabel() {
        return okText;
    }

    /**
     * Despite its name, this returns the cancellable flag from the constructor, not label text.
     */
    public boolean getNegativeLabel() {
        return cancellable;
    }

    public DialogEventHandler.MessageCallback getListener() {
        return listener;
    }
}
