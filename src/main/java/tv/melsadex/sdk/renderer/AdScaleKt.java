/*
 * Converts an AdScale value into the ImageView.ScaleType that an ImageView uses to size and
 * position an ad image.
 */
package tv.melsadex.sdk.renderer;

import android.widget.ImageView;

import kotlin.NoWhenBranchMatchedException;

public final class AdScaleKt {

    public static final ImageView.ScaleType toScaleType(AdScale scale) {
        // A missing scale falls back to center crop
        if (scale == null) {
            return ImageView.ScaleType.CENTER_CROP;
        }
        switch (scale) {
            case CENTER_CROP:
                return ImageView.ScaleType.CENTER_CROP;
            case CENTER_INSIDE:
                return ImageView.ScaleType.CENTER_INSIDE;
            // Reached for any AdScale constant not listed above, so a new constant needs its own
            // case or this method throws at runtime.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
