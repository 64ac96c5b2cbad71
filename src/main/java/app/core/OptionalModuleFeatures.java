/*
 * Optional-module API that reports the feature array supplied at construction. getOptionalFeatures
 * returns that same array, not a copy, so later changes to it are visible to callers.
 */
package app.core;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;

public final class OptionalModuleFeatures implements OptionalModuleApi {
    public final Feature[] features;

    public OptionalModuleFeatures(Feature[] features) {
        this.features = features;
    }

    @Override
    public final Feature[] getOptionalFeatures() {
        Feature[] features = this.features;
        // Reading the shared table makes sure its class is initialized.
        Feature[] sharedFeatures = ModuleFeatureSets.FEATURES;
        return features;
    }
}
