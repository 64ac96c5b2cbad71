/*
 * Fills one row of a stats list from a StatsChemListItem and switches between a common layout and
 * a square layout. bind picks one of three paths. A missing value hides the numbers. Stat 533 in
 * square mode goes through showSquareStat. Any other item shows the value, a signed diff and a
 * progress bar. colorForDiff and signFor share the rule that a negative diff is red with "-", and
 * anything else is green with "+". The optional views are null when the row layout lacks them, so
 * each one is guarded before use.
 */
package com.renvevan.mvp.stats_calculator;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.RatingColors;
import app.core.RegularStatsListItem;
import app.core.StatsChemListItem;
import app.core.ThemeUtils2;

public class StatsChemRegularListItemViewHolder extends BaseViewHolder<StatsChemListItem> {

    @Bind(R.id.player_stat_row_layout)
    ViewGroup layoutMain;
    @Bind(R.id.row_stat_name)
    TextView titleTextView;
    @Bind(R.id.row_stat_value)
    TextView valueTextView;
    @Bind(R.id.row_stat_diff)
    TextView diffTextView;
    @Nullable
    @Bind(R.id.row_stat_progress)
    ProgressBar progressBar;
    @Nullable
    @Bind(R.id.text_square_value)
    TextView textSquareValue;
    @Nullable
    @Bind(R.id.text_square_diff)
    TextView textSquareDiff;
    @Nullable
    @Bind(R.id.layout_common)
    ViewGroup layoutCommon;
    @Nullable
    @Bind(R.id.layout_square)
    ViewGroup layoutSquare;
    @Nullable
    @Bind(R.id.text_square_stat_name)
    TextView textSquareStatName;

    /**
     * Binding in the constructor means every field is set before the adapter first calls bind.
     */
    public StatsChemRegularListItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Runs after the title colour has been set to white on the common path, so the theme colour
     * for the title id has the last word.
     */
    private void applyTextColors() {
        ThemeUtils2.applyThemeTextColor(layoutMain, R.id.row_stat_name, R.color.text_primary_light, R.color.text_primary_dark);
    }

    /**
     * Views are recycled, so each path sets visibility and alpha explicitly instead of relying on
     * what an earlier item left behind.
     */
    @Override
    public void bind(StatsChemListItem item, int itemNumber, ItemClickListener itemClickListener) {
        Integer value = item.getValue();
        // A null value hides the numbers, the progress bar and the square and returns early, with
        // the title, the common layout and the alpha set for this item.
        if (value == null) {
            valueTextView.setVisibility(View.GONE);
            diffTextView.setVisibility(View.GONE);
            updateProgressBar(0, true);
            if (layoutSquare != null) {
                layoutSquare.setVisibility(View.GONE);
            }
            if (layoutCommon != null) {
                layoutCommon.setVisibility(View.VISIBLE);
            }
            titleTextView.setText(item.getStatName());
            setActive(item.isActive());
            return;
        }
        // Only stat 533 in square mode takes the square path. That path resets the row alpha, sets
        // the square's own alpha and skips the progress bar.
        if (item.isSquare() && item.getStatId() == 533) {
            setActive(true);
            showSquareStat(item.getStatName(), item.getValue(), item.getDiff(), item.getStatId() == 106, item.isActive());
            applyTextColors();
            return;
        }
        if (layoutCommon != null) {
            layoutCommon.setVisibility(View.VISIBLE);
        }
        if (layoutSquare != null) {
            layoutSquare.setVisibility(View.GONE);
        }
        // The title is forced to white here and then recoloured by applyTextColors at the end of
        // this path.
        titleTextView.setTextColor(FbApplication.getInstance().getColorById(R.color.white));
        titleTextView.setText(item.getStatName());
        valueTextView.setVisibility(View.VISIBLE);

        Integer diff = item.getDiff();
        // Comparing with equals checks the boxed values, not the object identity, so any Integer
        // holding the same number as ZERO hides the diff.
        if (diff.equals(RegularStatsListItem.ZERO)) {
            diffTextView.setVisibility(View.GONE);
        } else {
            diffTextView.setVisibility(View.VISIBLE);
            diffTextView.setTextColor(FbApplication.getInstance().getColorById(colorForDiff(diff)));
            // A diff of -3 gives "-" plus 3, shown as "-3". A diff of 5 shows as "+5".
            diffTextView.setText(signFor(diff) + Math.abs(diff));
        }
        // The value's text colour comes from a rating colour range, while updateProgressBar picks
        // its drawable from a separate mapping of the same value.
        int colorResIdValue = RatingColors.fifaRangeColor(value);
        valueTextView.setTextColor(FbApplication.getInstance().getColorById(colorResIdValue));
        valueTextView.setText(String.valueOf(value));
        // When isProgressHidden is true, the bar is hidden instead of filled.
        updateProgressBar(value, item.isProgressHidden());
        setActive(item.isActive());
        applyTextColors();
    }

    /**
     * If layoutCommon is missing, the method returns before showing anything. If layoutSquare is
     * missing, the common layout is still hidden, so the row shows only the title.
     */
    private void showSquareStat(String statName, int value, Integer diff, boolean isDexterity, boolean active) {
        if (layoutCommon == null) {
            return;
        }
        layoutCommon.setVisibility(View.GONE);
        if (layoutSquare == null) {
            return;
        }
        layoutSquare.setVisibility(View.VISIBLE);
        // An inactive item dims only the square to half opacity, because bind has already set the
        // whole row to full opacity.
        if (active) {
            layoutSquare.setAlpha(1f);
        } else {
            layoutSquare.setAlpha(0.5f);
        }
        if (textSquareStatName != null) {
            textSquareStatName.setText(statName);
        }
        if (textSquareValue != null) {
            textSquareValue.setVisibility(View.VISIBLE);
            textSquareValue.setText(String.valueOf(value));
            // The square's background drawable is chosen from the value the same way as comparison
            // backgrounds elsewhere.
            Drawable bg = FbApplication.getInstance().getDrawableById(RatingColors.comparisonBackground(value));
            textSquareValue.setBackgroundDrawable(bg);
        }
        if (textSquareDiff == null) {
            return;
        }
        // A zero diff hides the square diff, matching the common path's rule.
        if (diff.equals(RegularStatsListItem.ZERO)) {
            textSquareDiff.setVisibility(View.GONE);
        } else {
            textSquareDiff.setVisibility(View.VISIBLE);
            textSquareDiff.setTextColor(FbApplication.getInstance().getColorById(colorForDiff(diff)));
            textSquareDiff.setText(signFor(diff) + Math.abs(diff));
        }
    }

    /**
     * Zero maps to green, but callers hide the diff before it reaches here.
     */
    private int colorForDiff(int diff) {
        if (diff < 0) {
            return R.color.fifa_22_range_red;
        } else {
            return R.color.fifa_22_range_dark_green;
        }
    }

    private String signFor(int diff) {
        if (diff < 0) {
            return "-";
        } else {
            return "+";
        }
    }

    /**
     * The caller's flag decides visibility. A value of 0 with the flag set to true is how the
     * null-value path hides the bar.
     */
    private void updateProgressBar(int value, boolean isExchange) {
        if (progressBar == null) {
            return;
        }
        if (isExchange) {
            progressBar.setVisibility(View.GONE);
        } else {
            Drawable colorProgress = FbApplication.getInstance().getDrawableById(RatingColors.statsProgressBackground(value));
            progressBar.setProgressDrawable(colorProgress);
            // The raw stat value is used as the progress, so it is read against the bar's own
            // maximum.
            progressBar.setProgress(value);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Half opacity marks an inactive row. The whole row layout is dimmed, the title included.
     */
    public void setActive(boolean active) {
        if (active) {
            layoutMain.setAlpha(1f);
        } else {
            layoutMain.setAlpha(0.5f);
        }
    }
}
