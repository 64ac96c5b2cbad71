/*
 * Supplies a primary and a secondary resource, both declared non-null.
 */
package app.core;

import androidx.annotation.NonNull;

public interface ResourceProvider {
    @NonNull
    PrimaryResource getPrimary();

    @NonNull
    SecondaryResource getSecondary();
}
