/*
 * Base class whose applyOptions hook does nothing until a subclass overrides it to adjust Glide
 * and its component registry.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public abstract class AppGlideOptions {

    public void applyOptions(@NonNull Context context, @NonNull Glide builder, @NonNull ComponentRegistry options) {
    }
}
