/*
 * The ids are set in a static block, so they are not compile-time constants and cannot be switch
 * case labels; the private constructor blocks instantiation.
 */
package app.core;

/**
 * View ids of the background-image notification layout.
 */
public final class NotificationLayoutIds {
    public static final int os_bgimage_notif_bgimage;
    public static final int os_bgimage_notif_bgimage_align_layout;
    public static final int os_bgimage_notif_bgimage_right_aligned;
    public static final int os_bgimage_notif_body;
    public static final int os_bgimage_notif_title;

    static {
        os_bgimage_notif_bgimage = 2131365047;
        os_bgimage_notif_bgimage_align_layout = 2131365048;
        os_bgimage_notif_bgimage_right_aligned = 2131365049;
        os_bgimage_notif_body = 2131365050;
        os_bgimage_notif_title = 2131365051;
    }

    private NotificationLayoutIds() {
    }
}
