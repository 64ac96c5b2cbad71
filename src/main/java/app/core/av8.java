package app.core;

import com.onesignal.OneSignal;
import com.onesignal.inAppMessages.IInAppMessagesManager;

/**
 * b gives the push SDK's in-app messages, whose triggers (addTrigger) decide which in-app
 * message shows.
 */
public final class av8 {

    private av8() {
    }

    public static IInAppMessagesManager b() {
        return OneSignal.getInAppMessages();
    }
}
