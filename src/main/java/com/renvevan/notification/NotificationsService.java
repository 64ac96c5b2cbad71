/*
 * Holds back each incoming push notification and shows it only once the app's event dispatcher
 * sends an event code that accepts the payload's "type" value. Receipt posts to the main thread,
 * which registers a listener. Each event the listener gets runs the code and type check. The first
 * match attaches an extender that adds the launcher icon and private visibility, then displays the
 * notification and unregisters.
 */
package com.renvevan.notification;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.renvevan.controller.EventDispatcher;
import com.renvevan.controller.EventDispatcher.EventListener;
import app.core.AppUtils;
import com.renvevan.R;
import com.onesignal.notifications.INotificationReceivedEvent;
import com.onesignal.notifications.INotificationServiceExtension;

import org.json.JSONObject;

public class NotificationsService implements INotificationServiceExtension {
    @Override
    public void onNotificationReceived(final INotificationReceivedEvent notification) {
        // Stops the default display, so the notification appears only through the listener below;
        // if no accepted event ever arrives, it is never shown.
        notification.preventDefault();
        try {
            // Registration is posted to the main looper instead of done on the calling thread, so
            // the listener is added from the main thread; this method returns before registration
            // happens.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    registerEventListener(notification);
                }
            });

            return;
        } catch (Exception e) {

        }
    }

    /**
     * Each call adds a listener tied to this service, and every dispatched event re-checks this
     * notification's payload until the notification has been displayed once; then the listener
     * removes itself.
     */
    private void registerEventListener(final INotificationReceivedEvent notification) {
        EventDispatcher.getInstance().register(this, new EventListener() {
            // Set after the first display so any onEvent call that still reaches this listener
            // returns early instead of showing the notification again.
            private boolean displayed;

            @Override
            public void onEvent(int eventType) {
                if (displayed) {
                    return;
                }
                String notificationType = null;
                JSONObject additionalData = notification.getNotification().getAdditionalData();
                if (additionalData != null) {
                    // A payload without "type" yields null, which events 41 and 197 both accept.
                    notificationType = additionalData.optString("type", null);
                    additionalData.optString("platform", null);
                }

                // Example: event 41 with type "sbc" fails the check and the notification stays
                // pending; a later event 197 with the same payload passes and shows it.
                if (shouldShowNotification(eventType, notificationType)) {
                    notification.getNotification().setExtender(buildNotification(eventType));
                    notification.getNotification().display();
                    displayed = true;
                    EventDispatcher.getInstance().unregister(this);
                }
            }
        });
    }

    // Decides by event code and payload type whether the notification is displayed.
    private boolean shouldShowNotification(int eventType, String notificationType) {
        // 41 takes a missing, "player" or "swap" type; 197 takes those plus a longer list; 205
        // takes any payload; every other code leaves the notification waiting.
        switch (eventType) {
            case 41:
                return notificationType == null
                        || notificationType.equals("player")
                        || notificationType.equals("swap");
            case 197:
                return notificationType == null
                        || notificationType.equals("player")
                        || notificationType.equals("swap")
                        || notificationType.equals("sbc")
                        || notificationType.equals("otw")
                        || notificationType.equals("market")
                        || notificationType.equals("scream")
                        || notificationType.equals("set")
                        || notificationType.equals("challenge")
                        || notificationType.equals("scream");
            case 205:
                return true;
            default:
                return false;
        }
    }

    private NotificationCompat.Extender buildNotification(int eventType) {
        // Each time it is applied, the extender decodes the launcher mipmap with the app's decode
        // options, sets it as the large icon and marks the notification private on the lock
        // screen.
        NotificationCompat.Extender extender = new NotificationCompat.Extender() {
            @Override
            public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
                Resources res = com.renvevan.FbApplication.getInstance().getResources();
                Bitmap icon = BitmapFactory.decodeResource(res, R.mipmap.ic_launcher, AppUtils.createDecodeOptions());
                builder.setLargeIcon(icon);
                builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
                return builder;
            }
        };
        return extender;
    }
}
