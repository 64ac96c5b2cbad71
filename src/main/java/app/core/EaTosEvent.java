package app.core;

import com.renvevan.mvp.settings.dialogs.EaTosDialog;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * Asks to show the EA terms before an EA sign-in.
 */
@Getter
@AllArgsConstructor
public class EaTosEvent {
    private EaTosDialog.EaTosAcceptListener listener;
}
