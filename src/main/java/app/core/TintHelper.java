package app.core;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * Tints of text view icons, through TextViewCompat.
 */
public final class TintHelper {

    private TintHelper() {
    }

    /** Tints the text view's compound drawables (its icons). */
    public static void applyTint(TextView view, ColorStateList tint) {
        if (view != null) {
            TextViewCompat.setCompoundDrawableTintList(view, tint);
        }
    }
}
