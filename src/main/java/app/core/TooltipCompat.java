package app.core;

import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TooltipCompat {

    /**
     * Set the tooltip text to be displayed for a view.
     *
     * @param view The view to set the tooltip text on.
     * @param tooltipText The tooltip text to display for the view.
     */
    public static void setTooltip(@NonNull View view, @Nullable CharSequence tooltipText) {
        // View.setTooltipText exists from API 26, so older versions go through the fallback.
        if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setTooltipText(view, tooltipText);
        } else {
            ViewCompatFallback.setTooltipText(view, tooltipText);
        }
    }

    /**
     * Keeps the API 26 call in its own class, reached only on the branch that checks SDK_INT.
     */
    static class Api26Impl {

        static void setTooltipText(View view, CharSequence tooltipText) {
            view.setTooltipText(tooltipText);
        }
    }
}
