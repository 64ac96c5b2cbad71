package core;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.PreferencesManager;

/**
 * Colours and fills of the app's price and stats graphs: a blue line over a fill that fades from
 * the line colour to transparent (to the dark graph bottom in the dark theme).
 */
public class GraphStyles {

    public static int getLineColorRes() {
        return R.color.graph_line_blue;
    }

    public static int getLineColor() {
        return getLineColorRes();
    }

    public static int getCircleColor() {
        return getLineColorRes();
    }

    public static int getFillColorRes() {
        return getLineColorRes();
    }

    public static Drawable getLightFillDrawable() {
        return fill(0x00FFFFFF);
    }

    public static Drawable getDarkFillDrawable() {
        return fill(FbApplication.getDataController().getColor(R.color.graph_bottom_dark) & 0x00FFFFFF);
    }

    public static Drawable getDefaultFillDrawable() {
        return getLightFillDrawable();
    }

    public static Drawable getAltFillDrawable() {
        return getDarkFillDrawable();
    }

    /** The fill of the current theme. */
    public static Drawable getFillDrawable() {
        return PreferencesManager.isDefaultEnabled() ? getLightFillDrawable() : getDarkFillDrawable();
    }

    /** The shadow under the graph tabs for the current theme. */
    public static int getDropshadowDrawable() {
        return PreferencesManager.isDefaultEnabled() ? R.drawable.bg_tabs_shadow_light : R.drawable.bg_tabs_shadow_dark;
    }

    private static Drawable fill(int bottom) {
        int line = FbApplication.getDataController().getColor(getLineColorRes());
        int top = (line & 0x00FFFFFF) | 0x66000000;
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{top, bottom});
    }
}
