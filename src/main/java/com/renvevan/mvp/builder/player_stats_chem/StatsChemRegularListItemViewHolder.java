/*
 * Renders one stat row with a name, a value, an optional signed diff and an optional progress bar,
 * or, for square items of type 533, a separate square tile. bind takes one of three paths: a null
 * value shows only the name, a square item hands off to showSquareRow, and any other item fills
 * the common layout. The square tile and the common layout are toggled against each other, and
 * since the row layout may lack the square views, those are null-checked throughout.
 */
package com.renvevan.mvp.builder.player_stats_chem;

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
import shared.ThemeColorizer;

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

    public StatsChemRegularListItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows the square tile in place of the common layout. If the layout has no common section,
     * nothing changes; if it has no square section, the common one is hidden and nothing else is
     * shown. The tile is drawn at half opacity when the item is inactive.
     */
    private void showSquareRow(String title, int value, Integer diff, boolean isSquare, boolean isActive) {
        if (layoutCommon == null) {
            return;
        }
        layoutCommon.setVisibility(View.GONE);
        if (layoutSquare == null) {
            return;
        }
        layoutSquare.setVisibility(View.VISIBLE);
        if (isActive) {
            layoutSquare.setAlpha(1f);
        } else {
            layoutSquare.setAlpha(0.5f);
        }
        if (textSquareStatName != null) {
            textSquareStatName.setText(title);
        }
        if (textSquareValue != null) {
            textSquareValue.setVisibility(View.VISIBLE);
            textSquareValue.setText(String.valueOf(value));
            textSquareValue.setBackgroundDrawable(FbApplication.getInstance().loadDrawable(RatingColors.comparisonBackground(value)));
        }
        if (textSquareDiff == null) {
            return;
        }
        // A diff equal to RegularStatsListItem.ZERO hides the badge; otherwise the badge shows the
        // sign and the magnitude, so -3 becomes "-3" in red and 4 becomes "+4" in dark green.
        if (diff.equals(RegularStatsListItem.ZERO)) {
            textSquareDiff.setVisibility(View.GONE);
        } else {
            textSquareDiff.setVisibility(View.VISIBLE);
            textSquareDiff.setTextColor(FbApplication.getInstance().loadColor(getDiffColorRes(diff)));
            textSquareDiff.setText(getDiffSign(diff) + Math.abs(diff));
        }
    }

    /**
     * When isHidden is set, the bar is only hidden. Otherwise its drawable is chosen for the value
     * before the progress is set and the bar is shown.
     */
    private void updateProgressBar(int value, boolean isHidden) {
        if (progressBar == null) {
            return;
        }
        if (isHidden) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setProgressDrawable(FbApplication.getInstance().loadDrawable(RatingColors.statsProgressBackground(value)));
            progressBar.setProgress(value);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void applyTextTheme() {
        ThemeColorizer.setTextColorTheme(layoutMain, R.id.row_stat_name, R.color.text_primary_light, R.color.text_primary_dark);
    }

    /**
     * Negative diffs map to red; zero and positive diffs map to dark green.
     */
    private int getDiffColorRes(int diff) {
        if (diff < 0) {
            return R.color.fifa_22_range_red;
        }
        return R.color.fifa_22_range_dark_green;
    }

    /**
     * Callers append Math.abs(diff) after this sign, so a negative diff prints a single minus
     * rather than two.
     */
    private String getDiffSign(int diff) {
        if (diff < 0) {
            return "-";
        } else {
            return "+";
        }
    }

    /**
     * Dims the whole row to half opacity for inactive items.
     */
    public void setRowAlpha(boolean isActive) {
        if (isActive) {
            layoutMain.setAlpha(1f);
        } else {
            layoutMain.setAlpha(0.5f);
        }
    }

    @Override
    public void bind(StatsChemListItem stat, int position, ItemClickListener itemListener) {
        // A null value hides the value, diff, progress and square views and skips the rest of
        // binding.
        Integer value = stat.getValue();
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
            titleTextView.setText(stat.getName());
            setRowAlpha(stat.isActive());
            return;
        }
        // stat type 533 is shown as a square tile
        if (stat.isSquare() && stat.getType() == 533) {
            // The row stays fully opaque here because showSquareRow dims the square tile itself
            // when the item is inactive.
            setRowAlpha(true);
            showSquareRow(stat.getName(), stat.getValue(), stat.getDiff(), stat.getType() == 106, stat.isActive());
            applyTextTheme();
            return;
        }
        if (layoutCommon != null) {
            layoutCommon.setVisibility(View.VISIBLE);
        }
        if (layoutSquare != null) {
            layoutSquare.setVisibility(View.GONE);
        }
        // applyTextTheme is called at the end of this path, after this white is set, and it
        // targets the same name view.
        titleTextView.setTextColor(FbApplication.getInstance().loadColor(R.color.white));
        titleTextView.setText(stat.getName());
        valueTextView.setVisibility(View.VISIBLE);
        Integer diff = stat.getDiff();
        if (diff.equals(RegularStatsListItem.ZERO)) {
            diffTextView.setVisibility(View.GONE);
        } else {
            diffTextView.setVisibility(View.VISIBLE);
            diffTextView.setTextColor(FbApplication.getInstance().loadColor(getDiffColorRes(diff)));
            diffTextView.setText(getDiffSign(diff) + Math.abs(diff));
        }
        // The value's text color comes from RatingColors.fifaRangeColor, and the same value drives
        // the progress bar's drawable and fill below.
        valueTextView.setTextColor(FbApplication.getInstance().loadColor(RatingColors.fifaRangeColor(value)));
        valueTextView.setText(String.valueOf(value));
        updateProgressBar(value, stat.isProgressHidden());
        setRowAlpha(stat.isActive());
        applyTextTheme();
    }

}
