package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks the alerts controller to delete an SBC alert.
 */
@Getter
@AllArgsConstructor
public class DeleteNotificationSbcEvent {
    private SbcNotification sbc;
}
