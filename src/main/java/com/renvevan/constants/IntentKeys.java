package com.renvevan.constants;

/**
 * Names handed to the companion app the player page opens, and the name of its button's icon.
 */
public final class IntentKeys {

    public static final String FCM_ICON = "fcm_icon";
    public static final String EXTRA_RESOURCE_ID = "resource_id";
    public static final String EXTRA_VERSION = "version";

    private IntentKeys() {
    }
}
