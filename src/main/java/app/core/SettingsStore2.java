/*
 * Adds typed writes to BaseSettings: put stores a possibly null value under a Key with a Mode,
 * while update takes no Mode.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SettingsStore2 extends BaseSettings {
    <ValueT> void put(@NonNull Key<ValueT> key,
                               @NonNull Mode mode,
                               @Nullable ValueT value);

    <ValueT> void update(@NonNull Key<ValueT> key,
                                  @Nullable ValueT value);
}
