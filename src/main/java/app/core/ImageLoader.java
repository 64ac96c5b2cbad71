package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.renvevan.FbApplication;
import com.renvevan.R;

/**
 * Images of the profile screens: the badge, text and colour of a user level, the XP a level
 * starts at, and sized achievement images.
 */
public class ImageLoader {

    /** XP grows by 500 per level, so level 3 starts at 1500 XP. */
    private static final int XP_PER_LEVEL = 500;

    public static Bitmap getLevelBadge(int level) {
        return FbApplication.getDataController().getBitmap("level_" + level);
    }

    public static Bitmap getLevelBitmap(int level) {
        return getLevelBadge(level);
    }

    public static Bitmap levelBitmap(int level) {
        return getLevelBadge(level);
    }

    public static Bitmap getBitmap(int levelId) {
        return getLevelBadge(levelId);
    }

    public static Drawable getLevelDrawable(int level) {
        Bitmap badge = getLevelBadge(level);
        return badge == null ? null : new BitmapDrawable(FbApplication.getInstance().getResources(), badge);
    }

    public static Drawable levelDrawable(int level) {
        return getLevelDrawable(level);
    }

    public static Drawable getProfileLevelDrawable(int level) {
        return getLevelDrawable(level);
    }

    public static String getLevelText(int level) {
        return String.valueOf(level);
    }

    public static String levelText(int level) {
        return getLevelText(level);
    }

    public static String getLevelName(int level) {
        return getLevelText(level);
    }

    public static int getLevelXp(int level) {
        return level * XP_PER_LEVEL;
    }

    /**
     * The colour resource of a level's text.
     */
    public static int getLevelColor(int level) {
        return R.color.text_primary_dark_new;
    }

    public static int levelColor(int level) {
        return getLevelColor(level);
    }

    /**
     * The level text sits on the level's badge, without a background of its own.
     */
    public static Drawable getLevelBackground(int level) {
        return null;
    }

    public static Drawable levelBackground(int level) {
        return getLevelBackground(level);
    }

    public static String getImageUrl(CardImage2 image, int width, int height) {
        return image == null ? null : image.getUrl(Math.max(width, height));
    }

    public static String buildUrl(CardImage2 image, int width, int height) {
        return getImageUrl(image, width, height);
    }

    public static String getSizedImageUrl(CardImage2 image, int width, int height) {
        return getImageUrl(image, width, height);
    }

    public static void load(ImageView view, String url) {
        ViewUtils3.loadImage(url, view);
    }

    public static void loadInto(ImageView view, String url) {
        ViewUtils3.loadImage(url, view);
    }
}
