package app.core;

import com.renvevan.mvp.notifications.sbc.dialog.NotificationSbcOptionsDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to open the options of an SBC alert in this mode.
 */
@Getter
@AllArgsConstructor
public class NotificationSbcOptionsEvent {
    private SbcNotification sbc;
    private int mode;
    private NotificationSbcOptionsDialog.Listener listener;
}
