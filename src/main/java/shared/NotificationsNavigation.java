package shared;

import app.core.AppServices;
import app.core.NotificationClickedEvent;

/**
 * What a tapped push alert asked to open, read from the last one the app kept.
 */
public final class NotificationsNavigation {

    private NotificationsNavigation() {
    }

    private static NotificationClickedEvent pending() {
        return AppServices.getComponent(NotificationClickedEvent.class);
    }

    public static boolean hasPendingRequest() {
        return pending() != null && pending().getData() != null;
    }

    /**
     * True when the tapped alert was a squad price alert.
     */
    public static boolean isSquadsRequested() {
        return hasPendingRequest() && pending().getData().getNotificationType() != null
                && pending().getData().getNotificationType().toLowerCase().contains("squad");
    }
}
