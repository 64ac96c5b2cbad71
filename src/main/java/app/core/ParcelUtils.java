package app.core;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.versionedparcelable.ParcelImpl;

/** Utility class for parcels */
public class ParcelUtils {

    private ParcelUtils() {}

    /**
     * Extract parcellable object from a Parcelable wrapper around VersionedParcelable object
     *
     * @param parcelable Parcelable object
     * @return extracted object
     */
    @SuppressWarnings({"TypeParameterUnusedInFormals", "unchecked"})
    public static <T extends VersionedModel> T unwrap(Parcelable parcelable) {
        // Only a ParcelImpl is accepted. Anything else, including null, throws
        // IllegalArgumentException.
        if (parcelable instanceof ParcelImpl) {
            // The cast to T is unchecked, so a wrong T fails later at the caller with
            // ClassCastException.
            return (T) ((ParcelImpl) parcelable).getVersionedParcel();
        }
        throw new IllegalArgumentException("Invalid parcel");
    }

    /**
     * Extract parcelable object from wrapper inside Bundle inside a Bundle
     *
     * @param bundle Bundle containing another Bundle that can be unwrapped into VersionedParcelable
     * @param key field key
     * @return the extracted object, or null if it is missing or cannot be read
     */
    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    @Nullable
    public static <T extends VersionedModel> T readFromBundle(
            @NonNull Bundle bundle, @NonNull String key) {
        try {
            Bundle inner = ((Bundle) bundle.getParcelable(key));
            if (inner == null) {
                return null;
            }
            // The class loader is set before reading so the wrapped parcelable's classes can be
            // resolved.
            inner.setClassLoader(ParcelUtils.class.getClassLoader());
            return unwrap(inner.getParcelable("a"));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
