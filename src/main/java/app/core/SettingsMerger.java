/*
 * Overlays new settings onto old ones, field by field.
 */
package app.core;

import androidx.annotation.Nullable;

public class SettingsMerger {

    /**
     * If either side is null, the other is returned unchanged, and both null gives null. Otherwise
     * each non-null field in data replaces old's, and so do flags when non-zero. Flags of 0 in
     * data keep old's flags, so this merge cannot clear them.
     */
    @Nullable
    public static Settings2 merge(@Nullable Settings2 old, @Nullable Settings2 data) {
        if (data == null) {
            return old;
        }
        if (old == null) {
            return data;
        }
        Settings2.Builder settingsBuilder = Settings2.Builder.from(old);
        if (data.getValue() != null) {
            settingsBuilder.setValue(data.getValue());
        }
        if (data.getExtras() != null) {
            settingsBuilder.setExtras(data.getExtras());
        }
        if (data.getOptions() != null) {
            settingsBuilder.setOptions(data.getOptions());
        }
        if (data.getFlags() != 0) {
            settingsBuilder.setFlags(data.getFlags());
        }
        return settingsBuilder.build();
    }
}
