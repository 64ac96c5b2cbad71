package core;

import android.widget.EditText;

import com.renvevan.mvp.activity.GlobalActivity;

import app.core.KeyboardListener;
import app.core.PreferencesManager;

/**
 * Tells a popup when the soft keyboard opens or closes while one of its fields is tracked. The
 * main window watches the keyboard; this forwards its changes with the keyboard's height.
 */
public class KeyboardPresenter implements GlobalActivity.StateListener {

    private KeyboardListener listener;
    private EditText trackedField;

    public void attachToDialog(KeyboardListener listener) {
        this.listener = listener;
    }

    /** Starts forwarding the keyboard's changes while field is the one being edited. */
    public void trackEditText(EditText field) {
        trackedField = field;
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setUpdateListener(this);
        }
    }

    public void stopTracking() {
        trackedField = null;
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setUpdateListener(null);
        }
        listener = null;
    }

    @Override
    public void onShown() {
        if (listener != null && trackedField != null) {
            listener.onKeyboardShown(PreferencesManager.getKeyboardHeight());
        }
    }

    @Override
    public void onHidden() {
        if (listener != null && trackedField != null) {
            listener.onKeyboardHidden(PreferencesManager.getKeyboardHeight());
        }
    }

    @Override
    public void onDismissed() {
        onHidden();
    }
}
