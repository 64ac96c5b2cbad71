package app.core;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracker and gallery card helpers: card art backgrounds, achievement chips and requirement
 * lists. The shared card binders come from ViewUtils3.
 */
public class CardViewUtils extends ViewUtils3 {

    private static final int DEFAULT_CHIP_HEIGHT_DP = 24;
    private static final int DEFAULT_CHIP_TEXT_SP = 12;

    protected CardViewUtils() {
    }

    // ---------------------------------------------------------------- card art

    /**
     * The player's card art (the player image of the card's version) as the row background. A
     * missing player clears the image, so a recycled row shows none.
     */
    public static void setBackgroundArt(ImageView view, PlayerInformationData player) {
        if (view == null) {
            return;
        }
        String url = player == null ? null : PlayerStatsUtil.getRecordImageUrl(player);
        if (TextUtils.isEmpty(url)) {
            view.setImageBitmap(null);
            return;
        }
        loadImage(url, view);
    }

    public static void loadBackground(ImageView view, PlayerInformationData player) {
        setBackgroundArt(view, player);
    }

    public static void loadCardBackground(ImageView view, PlayerInformationData player) {
        setBackgroundArt(view, player);
    }

    public static void loadCardBackground(ImageView view, SearchPlayer player) {
        setBackgroundArt(view, player == null ? null : PlayerStatsUtil.buildPlayerRecord(player));
    }

    public static void applyCardImage(ImageView view, PlayerInformationData player) {
        setBackgroundArt(view, player);
    }

    // ---------------------------------------------------------------- achievements

    public static void showAchievements(ViewGroup first, ViewGroup second, List<?> achievements, int rows, boolean centered) {
        showAchievements(first, second, achievements, rows, centered, DEFAULT_CHIP_HEIGHT_DP, DEFAULT_CHIP_TEXT_SP);
    }

    /**
     * Achievement chips (one per entry, shown by its text). With one row every chip goes to the
     * first layout and the second is hidden; with two rows the chips are split between them,
     * the first row taking the extra one. Layouts left empty are hidden. Heights are in dp and
     * text sizes in sp.
     */
    public static void showAchievements(ViewGroup first, ViewGroup second, List<?> achievements, int rows, boolean centered,
                                        int chipHeightDp, int textSizeSp) {
        List<String> texts = new ArrayList<>();
        if (achievements != null) {
            for (Object achievement : achievements) {
                if (achievement != null && !String.valueOf(achievement).trim().isEmpty()) {
                    texts.add(String.valueOf(achievement).trim());
                }
            }
        }
        int firstCount = rows >= 2 ? (texts.size() + 1) / 2 : texts.size();
        fillChips(first, texts.subList(0, firstCount), centered, chipHeightDp, textSizeSp);
        fillChips(second, rows >= 2 ? texts.subList(firstCount, texts.size()) : new ArrayList<String>(), centered,
                chipHeightDp, textSizeSp);
    }

    private static void fillChips(ViewGroup layout, List<String> texts, boolean centered, int chipHeightDp, int textSizeSp) {
        if (layout == null) {
            return;
        }
        layout.removeAllViews();
        if (texts.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        if (layout instanceof LinearLayout) {
            ((LinearLayout) layout).setGravity(centered ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        }
        int textColor = ContextCompat.getColor(layout.getContext(), R.color.text_primary_dark_new);
        for (String text : texts) {
            TextView chip = new TextView(layout.getContext());
            chip.setText(text);
            chip.setSingleLine(true);
            chip.setTextColor(textColor);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            chip.setGravity(Gravity.CENTER);
            chip.setPadding(dpToPx(8), 0, dpToPx(8), 0);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dpToPx(chipHeightDp) / 2f);
            background.setColor(Color.argb(40, 255, 255, 255));
            chip.setBackground(background);
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(chipHeightDp));
            params.setMarginEnd(dpToPx(4));
            params.bottomMargin = dpToPx(4);
            layout.addView(chip, params);
        }
    }

    // ---------------------------------------------------------------- requirements

    /** One bulleted line per requirement (shown by its text); the layout is hidden when none. */
    public static void setRequirementList(LinearLayout layout, List<?> requirements) {
        if (layout == null) {
            return;
        }
        layout.removeAllViews();
        if (requirements == null || requirements.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        int color = ContextCompat.getColor(layout.getContext(), R.color.text_secondary_dark_new);
        for (Object requirement : requirements) {
            if (requirement != null) {
                layout.addView(createRequirementView(String.valueOf(requirement), color, 12));
            }
        }
    }
}
