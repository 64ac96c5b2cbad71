/*
 * A single-method source of the Notification.Builder used to build notifications.
 */
package app.core;

import android.app.Notification;

public interface NotificationBuilderProvider {
   Notification.Builder createNotificationBuilder();
}
