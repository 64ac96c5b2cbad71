package core;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Date;
import java.util.List;

import app.core.ItemListAdapter;
import app.core.PlayerInformationData;
import app.core.ViewUtils3;

/**
 * ViewUtils3's helpers under the names these screens use, plus the few they add.
 */
public class UiUtils extends ViewUtils3 {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected UiUtils() {
    }

    /** The popup-dismissed end this screen family listens for, besides ViewUtils3's ends. */
    public interface AnimationCallback extends ViewUtils3.AnimationCallback {
        default void onPopupDismissed() {
        }
    }

    public static void animateOut(View popup, final AnimationCallback callback) {
        ViewUtils3.animateOut(popup, new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAnimationEnd();
                    callback.onPopupDismissed();
                }
            }
        });
    }

    /** Square size in pixels. */
    public static void setViewSize(View view, int size) {
        setSize(view, size);
    }

    /** The model's player on the pitch card; a model without a player leaves the card as it is. */
    public static void bindPlayerCard(GenerationsPitchCardView view, com.renvevan.model.PlayerModel model) {
        if (view != null && model != null && model.getPlayer() != null) {
            bindPlayerCard(view, model.getPlayer());
        }
    }

    public static void bindCardStats(GenerationsPitchCardView view, PlayerInformationData data) {
        bindPlayerCard(view, data);
    }

    public static void applyItemBackground(View view, Drawable background) {
        setBackground(view, background);
    }

    public static String formatYearLabel(String year) {
        return formatYear(year);
    }

    public static void applyValueColor(TextView view, String part, int color) {
        highlightText(view, part, color);
    }

    /** A stat shown as text, such as "87", as a number. */
    public static int parseStat(String text) {
        return toInt(text);
    }

    public static void setAdsVisible(ViewGroup layout, boolean visible) {
        setAdsShown(layout, visible);
    }

    /** Shows the ad rows of the list again. */
    public static void refreshAds(ItemListAdapter adapter) {
        updateAdapterVisibility(adapter, null, true);
    }

    public static <T> List<T> insertAds(List<T> items, int first, int gap, int count, boolean visible) {
        return insertAdItems(items, first, gap, count, visible);
    }

    /** Whole days since the date. */
    public static long daysSince(Date date) {
        return date == null ? 0L : (System.currentTimeMillis() - date.getTime()) / daysInMillis(1);
    }

    public static void setupDropdownList(LinearLayout layout, List<?> texts, int colorRes, int textSizeRes, ItemSelectListener listener) {
        populateList(layout, texts, colorRes, textSizeRes, listener);
    }

    public static boolean containsValue(String[] values, Object value) {
        return arrayContains(values, value);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    /** Fills the image view with the colour resource. */
    public static void setImageColor(ImageView view, int colorRes) {
        setBackgroundImage(view, colorRes);
    }
}
