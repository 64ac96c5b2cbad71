package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A player price alert was saved in the alert options dialog.
 */
@Getter
@AllArgsConstructor
public class NotificationDataEvent {
    private PlayerPriceAlert notification;
}
