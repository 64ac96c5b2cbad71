package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A tapped push notification that carried data: what to open.
 */
@Getter
@AllArgsConstructor
public class NotificationClickedEvent {
    private NotificationData data;
}
