package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

public final class TextViewHelper {
    /**
     * Attaches a layout listener. When layout is known and text present, applies translations and shows the TextView.
     */
    public static void attachLayoutListener(final View anchor, final TextView badgeView) {
        // Null arguments are ignored and no listener is attached.
        if (anchor == null || badgeView == null) return;
        anchor.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Before the first layout, width and height are zero, so nothing is positioned or
            // shown.
            if (isLaidOut(view)) {
                applyTranslation(view, badgeView);
                if (badgeView.getVisibility() == View.GONE && badgeView.getText() != null && badgeView.getText().length() > 0) {
                    // Deferred out of the layout callback. The text is checked again because it
                    // may be cleared before the runnable runs.
                    badgeView.post(() -> {
                        if (badgeView.getText() != null && badgeView.getText().length() > 0) {
                            badgeView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns the first value if positive, otherwise the seconds value as whole days or hours.
     */
    @Nullable
    public static String formatDaysOrHours(@Nullable Integer daysLeft, @Nullable Integer secondsLeft) {
        // A positive day count takes priority over seconds.
        if (isPositive(daysLeft)) return String.valueOf(daysLeft);
        if (isPositive(secondsLeft)) {
            int totalDays = secondsLeft / 86400;
            // Integer division truncates: 90000 s gives "1d", 7200 s gives "2h", and 100 s gives
            // "1h" because of the minimum of 1.
            return (totalDays >= 1) ? totalDays + "d" : Math.max(1, secondsLeft / 3600) + "h";
        }
        return null;
    }

    private static boolean isLaidOut(View v) {
        return v.getWidth() > 0 && v.getHeight() > 0;
    }

    /**
     * Returns true if the given value is positive.
     */
    public static boolean isPositive(@Nullable Integer value) {
        return value != null && value > 0;
    }

    private static void applyTranslation(View anchor, View target) {
        final float percentageX = 0.14935064f;
        // The offsets are fractions of the anchor's size and are applied negatively, moving the
        // badge left and up.
        final float percentageY = 50f / 448f;
        target.setTranslationX(-anchor.getWidth() * percentageX);
        target.setTranslationY(-anchor.getHeight() * percentageY);
    }

    /**
     * Sets text, applies translations and shows the TextView when layout is known; hides it otherwise.
     */
    public static void setTextAndShow(final View anchor, final TextView badgeView, @Nullable String text) {
        if (anchor == null || badgeView == null) return;
        badgeView.setText(text);
        // A null text, or an anchor not yet laid out, hides the badge. attachLayoutListener can
        // show it once layout is known.
        if (text != null && isLaidOut(anchor)) {
            applyTranslation(anchor, badgeView);
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }
}
