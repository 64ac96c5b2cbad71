/*
 * Contract for items that expose a non-null description and an enabled flag.
 */
package app.core;

import androidx.annotation.NonNull;

public interface Describable {
    @NonNull
    String getDescription();
    boolean isEnabled();
}
