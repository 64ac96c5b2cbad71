/*
 * Holds integer identifiers for the fade-in and fade-out animations and cannot be instantiated.
 */
package app.core;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class OneSignalAnimIds {

    private OneSignalAnimIds() {

    }

    public static final int onesignal_fade_in = 2130772032;
    public static final int onesignal_fade_out = 2130772033;
}
