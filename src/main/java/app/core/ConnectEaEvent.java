package app.core;

import com.renvevan.mvp.profile.dialogs.ConnectEaAccountDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to open the connect-EA-account dialog.
 */
@Getter
@AllArgsConstructor
public class ConnectEaEvent {
    private ConnectEaAccountDialog.ConnectConfirmListener listener;
}
