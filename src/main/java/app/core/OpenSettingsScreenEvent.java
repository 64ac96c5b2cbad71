package app.core;

import com.renvevan.mvp.settings.SettingsFragment;

/**
 * Asks for the settings screen; it is a FragmentRequest, so it is opened as any screen is.
 */
public class OpenSettingsScreenEvent extends FragmentRequest {

    public OpenSettingsScreenEvent() {
        super(SettingsFragment.class);
    }
}
