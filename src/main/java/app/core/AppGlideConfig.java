/*
 * Defaults for AppGlideOptions: configureGlide changes nothing and isEnabled returns true, so
 * subclasses override only what they need.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class AppGlideConfig extends AppGlideOptions {
    public void configureGlide(@NonNull Context context, @NonNull com.bumptech.glide.b builder) {
    }

    public boolean isEnabled() {
        return true;
    }
}
