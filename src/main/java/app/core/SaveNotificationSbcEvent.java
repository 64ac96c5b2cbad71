package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks the alerts controller to save an SBC alert (a new one or its changed option).
 */
@Getter
@AllArgsConstructor
public class SaveNotificationSbcEvent {
    private SbcNotification sbc;
}
