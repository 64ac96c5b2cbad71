package app.core;

import android.view.View;

import com.renvevan.FbApplication;

/**
 * A short message for the user, shown as a toast dialog by the handler of ShowToast24Event.
 * type tells the kind of message (268 an error, 943 a success); the one-argument form is an
 * error.
 */
public class ErrorEvent extends ShowToast24Event {

    public ErrorEvent(String messageText, int type) {
        super(messageText, type);
    }

    public ErrorEvent(int messageTextResource, int type) {
        this(null, messageTextResource, type);
    }

    public ErrorEvent(int messageTextResource) {
        this(messageTextResource, 268);
    }

    public ErrorEvent(View view, int messageTextResource, int type) {
        super(view, messageTextResource, -1, FbApplication.getInstance().getString(messageTextResource), null, type, null, null);
    }
}
