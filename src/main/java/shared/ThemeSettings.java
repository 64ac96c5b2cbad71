package shared;

import app.core.ThemeUtils2;

/**
 * The theme setting under the name the older squad screens read it by (isDarkTheme).
 */
public class ThemeSettings extends ThemeUtils2 {

    protected ThemeSettings() {
    }
}
