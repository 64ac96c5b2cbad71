/*
 * Reports whether a named web feature is supported by delegating to WebFeatureSupport.
 */
package app.core;

import androidx.annotation.NonNull;

public class FeatureChecker {

    public static boolean isSupported (@NonNull String feature) {
        return WebFeatureSupport.isFeatureSupported(feature);
    }
}
