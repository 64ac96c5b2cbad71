/*
 * Contract for objects that expose a name, which may be null.
 */
package app.core;

import androidx.annotation.Nullable;

public interface NamedItem {
    @Nullable
    String getName();
}
