/*
 * Darkens a color by elevation. The opaque color is blended toward the theme shadow color by an
 * amount that grows with the logarithm of elevation, is optionally tinted, and gets back its
 * original alpha. Theme values are read once in the context constructor. applyIfEnabled shades a
 * color only when shadows are enabled and the color passes the alpha check.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import x.ThemeUtils;

public class ShadowStyle {
    // Alpha applied to the tint color before it is layered on top
    private static final int SCALE = (int) Math.round(5.1000000000000005);

    private final boolean enabled;
    private final int color;
    private final int tint;
    /**
     * Read from a theme color attribute and compared against opaque colors in matchesAlpha.
     */
    private final int alpha;
    private final float density;

    public ShadowStyle(@NonNull Context context) {
        this(ThemeFlagUtils.resolveBoolean(context, ThemeAttrs.shadowEnabled, false),
                ThemeUtils.getColor(context, ThemeAttrs.shadowColor, 0),
                ThemeUtils.getColor(context, ThemeAttrs.shadowTint, 0),
                ThemeUtils.getColor(context, ThemeAttrs.shadowAlpha, 0),
                context.getResources().getDisplayMetrics().density);
    }

    public ShadowStyle(boolean enabled, int color, int tint, int alpha, float density) {
        this.enabled = enabled;
        this.color = color;
        this.tint = tint;
        this.alpha = alpha;
        this.density = density;
    }

    /**
     * Forces argb opaque before comparing, so this is true only when that opaque color equals
     * alpha exactly.
     */
    private boolean matchesAlpha(int argb) {
        return ColorUtils.setAlphaComponent(argb, 255) == alpha;
    }

    /**
     * Compute effective shadow alpha (0..1) based on elevation. Larger elevation -> stronger shadow.
     */
    public float computeShadowAlpha(float elevationDp) {
        // A non-positive density or elevation gives no shadow.
        if (density <= 0 || elevationDp <= 0f) return 0f;
        float t = elevationDp / density;
        // Example: elevation 2 at density 2 gives t = 1, and log1p(1) ≈ 0.693. Then 0.693 × 4.5 +
        // 2 ≈ 5.12, and 5.12 / 100 ≈ 0.0512. The cap of 1 needs log1p(t) of about 21.8.
        float a = ((float) Math.log1p(t) * 4.5f + 2.0f) / 100.0f;
        return Math.min(a, 1f);
    }

    /**
     * Blends the opaque form of the color and then restores the original alpha, so translucency is
     * kept. At zero elevation the blend amount is 0 and the tint is skipped.
     */
    public int applyShadow(int argb, float elevationDp) {
        float shadowAlpha = computeShadowAlpha(elevationDp);
        int originalAlpha = Color.alpha(argb);
        int blended = ThemeUtils.blend(ColorUtils.setAlphaComponent(argb, 255), color, shadowAlpha);

        // Apply tint if specified and shadow alpha > 0
        if (shadowAlpha > 0 && tint != 0) {
            int tintPct = ColorUtils.setAlphaComponent(tint, SCALE);
            blended = ThemeUtils.overlay(blended, tintPct);
        }

        return ColorUtils.setAlphaComponent(blended, originalAlpha);
    }

    /**
     * Returns argb unchanged when shadows are disabled or the alpha check fails.
     */
    public int applyIfEnabled(int argb, float elevationDp) {
        if (enabled && matchesAlpha(argb)) {
            return applyShadow(argb, elevationDp);
        }
        return argb;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
