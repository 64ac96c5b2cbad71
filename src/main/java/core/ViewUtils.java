package core;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Date;
import java.util.Locale;
import java.util.List;

import app.core.CoinReward;
import app.core.ItemReward;
import app.core.LoanPlayerReward;
import app.core.NamedImage;
import app.core.OtherReward;
import app.core.PackReward;
import app.core.PlayerReward;
import app.core.SbcKitReward;
import app.core.ViewUtils3;

/**
 * ViewUtils3's helpers under the names these screens use, plus the few they add.
 */
public class ViewUtils extends ViewUtils3 {

    protected ViewUtils() {
    }

    public interface DateSelectListener {
        void onDateSelected(Date date);
    }

    public interface OnRewardClickListener {
        void onClick(Object reward);
    }

    public static void showDatePicker(Context context, Date date, final DateSelectListener listener) {
        ViewUtils3.showDatePicker(context, date, new DatePickedListener() {
            @Override
            public void onDatePicked(Date picked) {
                if (listener != null) {
                    listener.onDateSelected(picked);
                }
            }
        });
    }

    /** True when the list holds an item of exactly the given class. */
    /** A count the server sends as text; 0 when it is missing or no number. */
    public static int getCount(String value) {
        return parseInt(value);
    }

    public static boolean containsInstance(List<?> items, Class<?> type) {
        if (items == null || type == null) {
            return false;
        }
        for (Object item : items) {
            if (item != null && item.getClass() == type) {
                return true;
            }
        }
        return false;
    }

    public static void applyBlur(ViewGroup layout, ImageView image, int radius) {
        showBlurBackground(layout, image, radius);
    }

    public static void setBold(TextView view, boolean bold) {
        setTextBold(view, bold);
    }

    public static void setSelectedStyle(TextView view, boolean selected) {
        setHighlighted(view, selected);
    }

    public static String getHourlyDate(int daysAgo) {
        return getDateDaysAgo(daysAgo);
    }

    public static boolean hasPlayStyles(String year) {
        return supportsPlayStyles(year);
    }

    public static void setImageUrl(ImageView view, String url) {
        if (view != null && url == null) {
            view.setImageDrawable(null);
            return;
        }
        loadImage(url, view);
    }

    public static void applyMargins(View view, Integer left, Integer top, Integer right, Integer bottom) {
        setMargins(view, left, top, right, bottom);
    }

    public static String getYearFromLabel(String label) {
        return getShortYear(label);
    }

    public static void toggleAds(ViewGroup layout, boolean shown) {
        setAdsShown(layout, shown);
    }

    /** A server date and time as its pattern reads it, e.g. "14 Mar, 18:05". */
    public static String formatDateText(String date, String pattern) {
        Date parsed = parseDate(pattern, date);
        return parsed == null ? nullToEmpty(date) : formatDate("dd MMM, HH:mm", parsed);
    }

    /** The rating of a position's best role stands out in bold and the accent colour. */
    public static void setRatingStyle(TextView view, boolean max) {
        if (view == null) {
            return;
        }
        view.setTypeface(Typeface.create(view.getTypeface(), max ? Typeface.BOLD : Typeface.NORMAL));
        view.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), max ? R.color.green_primary : R.color.text_primary_dark_new));
    }

    public static void setImageColorResource(ImageView view, int colorRes) {
        setBackgroundImage(view, colorRes);
    }

    public static void setUnderline(TextView view) {
        underline(view);
    }

    public static String formatScore(Object score) {
        return formatNumber(score);
    }

    public static String formatSquadScore(Object score) {
        return formatNumber(score);
    }

    public static void refreshLayout(View view) {
        if (view != null) {
            view.requestLayout();
            view.invalidate();
        }
    }

    /** One small icon per badge image. */
    public static void populateBadges(ViewGroup layout, List<NamedImage> badges) {
        if (layout == null) {
            return;
        }
        layout.removeAllViews();
        if (badges == null) {
            return;
        }
        int size = dpToPx(16);
        for (NamedImage badge : badges) {
            if (badge == null || badge.getImage() == null) {
                continue;
            }
            ImageView icon = new ImageView(layout.getContext());
            layout.addView(icon, new LinearLayout.LayoutParams(size, size));
            setMargins(icon, dpToPx(3), null, dpToPx(3), null);
            loadImage(badge.getImage(), icon, size);
        }
    }

    public static void scrollToTab(HorizontalScrollView scroll, LinearLayout container, int index) {
        scrollTabIntoView(scroll, container, index);
    }

    public static void share(Context context, String text) {
        shareText(context, text);
    }

    // ---------------------------------------------------------------- reward lists

    private static View rewardList(List<?> rewards, final OnRewardClickListener listener) {
        LinearLayout layout = new LinearLayout(com.renvevan.FbApplication.getInstance());
        layout.setOrientation(LinearLayout.VERTICAL);
        if (rewards == null) {
            return layout;
        }
        for (final Object reward : rewards) {
            View view = rewardView(reward);
            if (view == null) {
                continue;
            }
            if (listener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(reward);
                    }
                });
            }
            layout.addView(view);
        }
        return layout;
    }

    private static View rewardView(Object reward) {
        if (reward instanceof PlayerReward) {
            return createPlayerRewardView((PlayerReward) reward, (ItemSelectListener) null);
        }
        if (reward instanceof PackReward) {
            return createPackRewardView((PackReward) reward);
        }
        if (reward instanceof CoinReward) {
            return createCoinsRewardView((CoinReward) reward);
        }
        if (reward instanceof ItemReward) {
            return createItemRewardView((ItemReward) reward);
        }
        if (reward instanceof OtherReward) {
            return createOtherRewardView((OtherReward) reward);
        }
        if (reward instanceof SbcKitReward) {
            return createKitRewardView((SbcKitReward) reward);
        }
        if (reward instanceof LoanPlayerReward) {
            return createLoanPlayerRewardView((LoanPlayerReward) reward);
        }
        return null;
    }

    public static View createPackRewardsView(List<?> rewards) {
        return rewardList(rewards, null);
    }

    public static View createPackRewardsView(List<?> rewards, OnRewardClickListener listener) {
        return rewardList(rewards, listener);
    }

    public static View createCoinRewardsView(List<?> rewards) {
        return rewardList(rewards, null);
    }

    public static View createItemRewardsView(List<?> rewards) {
        return rewardList(rewards, null);
    }

    public static View createItemRewardsView(List<?> rewards, OnRewardClickListener listener) {
        return rewardList(rewards, listener);
    }

    public static View createPlayerRewardsView(List<?> rewards) {
        return rewardList(rewards, null);
    }

    public static View createOtherRewardsView(List<?> rewards) {
        return rewardList(rewards, null);
    }

    public static View createKitRewardsView(List<?> rewards) {
        return rewardList(rewards, null);
    }

    public static View createExtraRewardsView(List<?> rewards) {
        return rewardList(rewards, null);
    }

    public static View createLoanRewardView(LoanPlayerReward reward) {
        return createLoanPlayerRewardView(reward);
    }

    // ---------------------------------------------------------------- added for the sbc, swap, generations and community rows

    /**
     * Loads the image; the int is the fallback drawable shown when the load fails when it is a
     * resource id (app resource ids start at 0x7f000000), and otherwise the width to scale to.
     */
    public static void loadImage(String url, ImageView view, int fallbackResOrWidth) {
        if (fallbackResOrWidth >= 0x7f000000) {
            loadImageWithFallback(url, view, 0, 0, fallbackResOrWidth);
        } else {
            ViewUtils3.loadImage(url, view, fallbackResOrWidth);
        }
    }

    /** Loads the image scaled down to fit the size, with a fallback drawable for a failed load. */
    public static void loadImageSized(String url, int width, int height, ImageView view, int fallbackRes) {
        loadImageWithFallback(url, view, width, height, fallbackRes);
    }

    private static void loadImageWithFallback(String url, ImageView view, int width, int height, int fallbackRes) {
        if (view == null) {
            return;
        }
        if (url == null || url.isEmpty()) {
            if (fallbackRes != 0) {
                view.setImageResource(fallbackRes);
            }
            return;
        }
        com.squareup.picasso.RequestCreator request = picasso().load(url);
        if (width > 0 || height > 0) {
            request = request.resize(Math.max(width, 0), Math.max(height, 0)).onlyScaleDown().centerInside();
        }
        if (fallbackRes != 0) {
            request = request.error(fallbackRes);
        }
        request.into(view);
    }

    /** Fades the view in from transparent. */
    public static void fadeIn(View view) {
        if (view == null) {
            return;
        }
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(300).start();
    }

    /** A card's margins in pixels; null keeps a side as it is. */
    public static void setCardMargins(View card, Integer left, Integer top, Integer right, Integer bottom) {
        setMargins(card, left, top, right, bottom);
    }

    /** Shows the view; with animate it fades in (its callers pass whether to animate, not whether to show). */
    public static void setViewVisible(View view, boolean animate) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            if (animate) {
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(200);
            }
        }
    }

    /** Animates the view's height from the given height down to 0. */
    public static void animateHeight(View view, int fromHeight) {
        animateHeight(view, fromHeight, 0, 200);
    }

    /** Colours the first occurrence of the part in the view's text. */
    public static void highlightPart(TextView view, String part, int color) {
        highlightText(view, part, color);
    }

    /** Colours the first occurrence of the part and scales it by the factor (e.g. 0.7). */
    public static void highlightPartScaled(TextView view, String part, int color, float relativeSize) {
        highlightText(view, part, color);
        highlightText(view, part, relativeSize);
    }

    /** A streamlined-solver score with one decimal, e.g. 8.46 gives "8.5"; "" when missing. */
    public static String formatItemScore(Float score) {
        if (score == null) {
            return "";
        }
        return String.format(Locale.ENGLISH, "%.1f", score);
    }

    /** A number the server sends as text; 0 when it is missing or no number. */
    public static float toFloatValue(String value) {
        if (value == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * True for null or "".
     */
    public static boolean isEmptyString(String value) {
        return value == null || value.isEmpty();
    }
}
