/*
 * Holds caption styling (text, background and window colors, edge type and color, typeface) in
 * immutable public fields, and converts a platform CaptioningManager.CaptionStyle into it.
 * fromCaptionStyle chooses the conversion by ByteUtil.sdkInt. At 21 or above, each attribute the
 * platform style reports as set is copied, and each unset one falls back to DEFAULT. Below 21, the
 * style's fields are copied as they are and the window color is always transparent.
 */
package app.core;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.accessibility.CaptioningManager;

import androidx.annotation.Nullable;

public final class CaptionStyleCompat {

    /**
     * White text on a black background, transparent window, edge type 0, white edge and no
     * typeface; fromPlatformCaptionStyle reads its fields for any attribute the platform style
     * leaves unset.
     */
    public static final CaptionStyleCompat DEFAULT =
            new CaptionStyleCompat(
                    Color.WHITE, Color.BLACK, Color.TRANSPARENT, 0, Color.WHITE, /* typeface= */ null
            );

    public final int foregroundColor;

    public final int backgroundColor;

    public final int windowColor;

    public final int edgeType;

    public final int edgeColor;

    @Nullable
    public final Typeface typeface;

    public CaptionStyleCompat(
            int foregroundColor,
            int backgroundColor,
            int windowColor,
            int edgeType,
            int edgeColor,
            @Nullable Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.typeface = typeface;
    }

    public static CaptionStyleCompat fromCaptionStyle(CaptioningManager.CaptionStyle captionStyle) {
        // For example, at sdkInt 21 a style with no edge type set gets edgeType 0 from DEFAULT,
        // while at 20 its raw edgeType field is copied.
        return ByteUtil.sdkInt >= 21
                ? fromPlatformCaptionStyle(captionStyle)
                : fromLegacyCaptionStyle(captionStyle);
    }

    private static CaptionStyleCompat fromLegacyCaptionStyle(CaptioningManager.CaptionStyle captionStyle) {
        // The style read on this path has no window color, so Color.TRANSPARENT is used in its
        // place.
        return new CaptionStyleCompat(
                captionStyle.foregroundColor,
                captionStyle.backgroundColor,
                Color.TRANSPARENT,
                captionStyle.edgeType,
                captionStyle.edgeColor,
                captionStyle.getTypeface()
        );
    }

    private static CaptionStyleCompat fromPlatformCaptionStyle(CaptioningManager.CaptionStyle captionStyle) {
        // The typeface is taken from the style as is, with no DEFAULT fallback, so it may be null.
        return new CaptionStyleCompat(
                captionStyle.hasForegroundColor()
                        ? captionStyle.foregroundColor
                        : DEFAULT.foregroundColor,
                captionStyle.hasBackgroundColor()
                        ? captionStyle.backgroundColor
                        : DEFAULT.backgroundColor,
                captionStyle.hasWindowColor() ? captionStyle.windowColor : DEFAULT.windowColor,
                captionStyle.hasEdgeType() ? captionStyle.edgeType : DEFAULT.edgeType,
                captionStyle.hasEdgeColor() ? captionStyle.edgeColor : DEFAULT.edgeColor,
                captionStyle.getTypeface()
        );
    }
}
