package app.core;

import com.renvevan.mvp.settings.dialogs.DisconnectEaAccountDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks to confirm disconnecting the EA account; the listener is told when the user confirms.
 */
@Getter
@AllArgsConstructor
public class DisconnectEaEvent {
    private DisconnectEaAccountDialog.DisconnectConfirmListener listener;
}
