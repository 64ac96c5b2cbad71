package com.renvevan.mvp.settings.platform;

/**
 * The platform chooser of the settings, as its presenter sees it: the screen closes once a
 * platform is picked.
 */
public interface PlatformView {
}
