package core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.renvevan.FbApplication;

/**
 * The item score icon shown beside gallery set points; null while it is not loaded.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    public static Drawable getDrawable() {
        Bitmap bitmap = FbApplication.getDataController().getBitmap("item_score_icon");
        return bitmap == null ? null : new BitmapDrawable(FbApplication.getAppContext().getResources(), bitmap);
    }
}
