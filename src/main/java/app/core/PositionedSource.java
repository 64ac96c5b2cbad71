/*
 * Extends LoaderPolicy with a way to get a policy that starts from a given position.
 */
package app.core;

import androidx.annotation.NonNull;

public interface PositionedSource extends LoaderPolicy {
    @NonNull
    LoaderPolicy at(long startFrom);
}
