package com.renvevan.notification;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.renvevan.controller.EventDispatcher;
import com.renvevan.controller.EventDispatcher.EventListener;
import com.renvevan.utils.BitmapOptionsFactory;
import com.renvevan.R;
import com.onesignal.y;
import com.onesignal.y0;

import org.json.JSONObject;

public class NotificationsService extends y {
    /**
     * Schedules listener registration on the main thread and reports true whether or not the post
     * throws.
     */
    @Override
    protected boolean m(final y0 notification) {
        try {
            // The handler is bound to the main looper, so registration runs there whatever thread
            // calls this.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    registerEventListener(notification);
                }
            });

            return true;
        } catch (Exception e) {

        }
        return true;
    }

    /**
     * Each call adds a listener tied to this service, and every dispatched event re-checks this
     * notification's payload.
     */
    private void registerEventListener(final y0 notification) {
        EventDispatcher.getInstance().register(this, new EventListener() {
            @Override
            public void onEvent(int eventType) {
                String notificationType = null;
                // With no additional data the type stays null, which events 41 and 197 both
                // accept.
                JSONObject additionalData = notification.a.e;
                if (additionalData != null) {
                    notificationType = additionalData.optString("type", null);
                    additionalData.optString("platform", null);
                }

                if (shouldShowNotification(eventType, notificationType)) {
                    // A fresh extender is built for each accepted event and handed to k.
                    NotificationsService.this.k(buildNotification(eventType));
                }
            }
        });
    }

    // Decides by event code and payload type whether the notification is displayed.
    private boolean shouldShowNotification(int eventType, String notificationType) {
        // 41 allows only the player and swap types, 197 allows a wider set, 205 shows any type,
        // and all other codes never show.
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

    private y.a buildNotification(int eventType) {
        y.a extender = new y.a();
        extender.a = new NotificationCompat.Extender() {
            @Override
            public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
                Resources res = getApplicationContext().getResources();
                Bitmap icon = BitmapFactory.decodeResource(res, R.mipmap.ic_launcher, BitmapOptionsFactory.getOptions());
                builder.setLargeIcon(icon);
                // Private visibility hides the notification's content on a secure lock screen.
                builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
                return builder;
            }
        };
        return extender;
    }
}
