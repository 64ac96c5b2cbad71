package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Provider of theming overrides. Every hook returns its default unless a subclass overrides it.
 */
public abstract class ThemeResourceProvider implements Parcelable {

    /** Prepare the provider for use. */
    public void prepare(@NonNull Context context) {}

    /**
     * Override this to set your own tintList.
     */
    @Nullable
    public ColorStateList getTintList(
            @NonNull Context context,
            int originalTintResourceId,
            int tintMode,
            int rippleColorResourceId,
            boolean isCheckable,
            boolean isDefaultMaterialTheme) {
        // Null means this provider supplies no tint list. Every drawable hook below uses the same
        // null default.
        return null;
    }

    /** Override this to set your own background {@link Drawable}. */
    @Nullable
    public Drawable getBackgroundDrawable(
            @NonNull Context context,
            int tintMode,
            int backgroundResourceId,
            int rippleColorResourceId,
            boolean isCheckable,
            boolean isDefaultMaterialTheme) {
        // This hook takes a background resource id where the other hooks take the original tint
        // id.
        return null;
    }

    /** Override this to set your own icon {@link Drawable} */
    @Nullable
    public Drawable getIconDrawable(
            @NonNull Context context,
            int originalTintResourceId,
            int tintMode,
            int rippleColorResourceId,
            boolean isCheckable,
            boolean isDefaultMaterialTheme) {
        return null;
    }

    /** Override this to set your own overlay {@link Drawable} */
    @Nullable
    public Drawable getOverlayDrawable(
            @NonNull Context context,
            int originalTintResourceId,
            int tintMode,
            int rippleColorResourceId,
            boolean isCheckable,
            boolean isDefaultMaterialTheme) {
        return null;
    }

    /** Override this to set your own ripple {@link Drawable} */
    @Nullable
    public Drawable getRippleDrawable(
            @NonNull Context context,
            int originalTintResourceId,
            int tintMode,
            int rippleColorResourceId,
            boolean isCheckable,
            boolean isDefaultMaterialTheme) {
        return null;
    }

    /** Override this to set your own label; by default the given text is returned. */
    @Nullable
    public CharSequence getLabel(
            @NonNull Context context,
            int customLabelResourceId,
            int defaultLabelResourceId,
            int finalLabelResourceId,
            boolean hasCustomLabel,
            boolean hasDefaultLabel,
            @Nullable CharSequence originalText) {
        // Unlike the other hooks, the default passes the given text through, and that text may
        // itself be null. An override that returns null yields no label instead of the original
        // one.
        return originalText;
    }

    /**
     * Override this to set a secondary tint list. As with getTintList, null means none is
     * supplied.
     */
    @Nullable
    public ColorStateList getSecondaryTintList(
            @NonNull Context context,
            int originalTintResourceId,
            int tintMode,
            int rippleColorResourceId,
            boolean isCheckable,
            boolean isDefaultMaterialTheme) {
        return null;
    }
}
