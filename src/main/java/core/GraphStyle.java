package core;

import android.graphics.drawable.Drawable;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.ThemeUtils2;

/**
 * The look of the market index graph for the current theme: its line colour and the fill under it.
 */
public final class GraphStyle {

    private GraphStyle() {
    }

    public static int getLineColor() {
        return ThemeUtils2.isDarkTheme() ? R.color.text_primary_dark : R.color.text_primary_light;
    }

    public static Drawable getFillDrawable() {
        return FbApplication.getInstance().getResources().getDrawable(ThemeUtils2.isDarkTheme() ? R.drawable.popup_frame_bg_dark : R.drawable.popup_frame_bg_light, null);
    }
}
