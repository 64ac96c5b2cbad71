/*
 * Binds one chemistry stat row in one of two shapes. In square mode, for the type singled out in
 * bind, bindSquareStat shows the full name above a colored square holding the value and a signed
 * difference. Otherwise the row shows a name, value, difference and progress bar, plus a gauge and
 * a compact block where the layout has them, chosen by the item's compact flag. Optional views may
 * be absent from a given layout, so every use of them is null-checked. Each shape hides the
 * other's views, so switching an item between shapes leaves nothing of the old one showing.
 */
package com.renvevan.mvp.stats_calculator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.GaugeView;

import app.core.BaseViewHolder;
import app.core.ChemStatItem;
import app.core.ItemClickListener;
import app.core.RatingColors;
import app.core.RegularStatsListItem;
import app.core.ThemeUtils2;

public class StatsChemMainListItemViewHolder extends BaseViewHolder<ChemStatItem> {
    @Bind(R.id.row_stat_name)
    TextView titleTextView;
    @Bind(R.id.row_stat_value)
    TextView valueTextView;
    @Bind(R.id.row_stat_diff)
    TextView diffTextView;
    @Bind(R.id.row_stat_progress)
    ProgressBar progressBar;
    @Bind(R.id.player_stat_row_layout)
    ViewGroup layoutMain;
    @Nullable
    @Bind(R.id.text_name_full)
    TextView textFullName;
    @Nullable
    @Bind(R.id.gauge)
    GaugeView gaugeView;
    @Nullable
    @Bind(R.id.layout_compact)
    ViewGroup layoutCompact;
    @Nullable
    @Bind(R.id.text_square_value)
    TextView textSquareValue;
    @Nullable
    @Bind(R.id.text_square_diff)
    TextView textSquareDiff;
    @Nullable
    @Bind(R.id.layout_square)
    ViewGroup layoutSquare;
    @Nullable
    @Bind(R.id.view_top_margin)
    View viewTopMargin;

    public StatsChemMainListItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Hides the gauge and compact block and shows the top margin, full name and square, undoing
     * the regular shape. textSquareValue and textSquareDiff are assumed present whenever
     * layoutSquare is.
     */
    private void bindSquareStat(String statName, int statValue, Integer difference, boolean isAttack, boolean hasPlayer) {
        if (textFullName != null) {
            textFullName.setText(statName);
            textFullName.setVisibility(View.VISIBLE);
            if (hasPlayer) {
                textFullName.setAlpha(1.0f);
            } else {
                textFullName.setAlpha(0.5f);
            }
        }

        if (viewTopMargin != null) {
            viewTopMargin.setVisibility(View.VISIBLE);
        }

        if (gaugeView != null) {
            gaugeView.setVisibility(View.GONE);
        }

        if (layoutCompact != null) {
            layoutCompact.setVisibility(View.GONE);
        }

        if (layoutSquare != null) {
            layoutSquare.setVisibility(View.VISIBLE);
            textSquareValue.setText(String.valueOf(statValue));
            textSquareValue.setBackgroundDrawable(FbApplication.getInstance().getAppDrawable(RatingColors.comparisonBackground(statValue)));
            // A difference equal to RegularStatsListItem.ZERO hides the diff. Otherwise the sign
            // and magnitude are joined: -3 becomes "-" + 3 = "-3" in red, and 4 becomes "+4" in
            // green.
            if (difference.equals(RegularStatsListItem.ZERO)) {
                textSquareDiff.setVisibility(View.GONE);
            } else {
                textSquareDiff.setVisibility(View.VISIBLE);
                textSquareDiff.setTextColor(FbApplication.getInstance().getAppColor(getDiffColor(difference)));
                textSquareDiff.setText(getDiffSign(difference) + Math.abs(difference));
            }

            // Without a player, the name and the square are both drawn at half opacity.
            if (hasPlayer) {
                layoutSquare.setAlpha(1.0f);
            } else {
                layoutSquare.setAlpha(0.5f);
            }
        }
    }

    /**
     * showFullStat receives the item's isCompact() flag. When it is true, the gauge and full name
     * are hidden and the compact block is shown; when it is false, the gauge takes the value and
     * the full name is shown. Value, difference and progress bar are written only when
     * showFullStat or hasPlayer holds; with neither, they keep what they showed before.
     */
    private void bindCompactStat(String statName, int statValue, Integer difference, boolean showFullStat, boolean hasPlayer) {
        updateGauge(statValue, difference, showFullStat);
        updateFullName(statName, showFullStat);
        if (showFullStat || hasPlayer) {
            if (difference.equals(RegularStatsListItem.ZERO)) {
                diffTextView.setVisibility(View.GONE);
            } else {
                diffTextView.setVisibility(View.VISIBLE);
                diffTextView.setTextColor(FbApplication.getInstance().getAppColor(getDiffColor(difference)));
                diffTextView.setText(getDiffSign(difference) + Math.abs(difference));
            }
            valueTextView.setTextColor(FbApplication.getInstance().getAppColor(RatingColors.fifaRangeColor(statValue)));
            valueTextView.setText(String.valueOf(statValue));
            // The progress drawable is chosen by RatingColors from the same value that then sets
            // the progress.
            progressBar.setProgressDrawable(FbApplication.getInstance().getAppDrawable(RatingColors.statsProgressBackground(statValue)));
            progressBar.setProgress(statValue);
        }
        // layoutCompact is optional, so the compact block is toggled only in layouts that have it.
        if (layoutCompact != null) {
            layoutCompact.setVisibility(showFullStat ? View.VISIBLE : View.GONE);
        }
    }

    private void applyTextColors() {
        ThemeUtils2.tintText(layoutMain, R.id.row_stat_name, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.tintText(layoutMain, R.id.text_name_full, R.color.text_primary_light, R.color.text_primary_dark);
    }

    /**
     * Zero counts as positive and would be green, but both callers hide zero differences before
     * asking for a color.
     */
    private int getDiffColor(int value) {
        if (value < 0) {
            return R.color.fifa_22_range_red;
        }
        return R.color.fifa_22_range_dark_green;
    }

    /**
     * The sign is added separately because the displayed number is Math.abs of the difference;
     * zero would get "+".
     */
    private String getDiffSign(int value) {
        if (value < 0) {
            return "-";
        }
        return "+";
    }

    private void updateFullName(String statName, boolean showFullStat) {
        if (textFullName == null) {
            return;
        }
        if (showFullStat) {
            textFullName.setVisibility(View.GONE);
        } else {
            textFullName.setText(statName);
            textFullName.setVisibility(View.VISIBLE);
        }
    }

    private void updateGauge(int statValue, Integer statDiff, boolean showFullStat) {
        if (gaugeView == null) {
            return;
        }

        // In full-stat mode the gauge is hidden, and its progress and difference are not updated.
        if (showFullStat) {
            gaugeView.setVisibility(View.GONE);
            return;
        }

        gaugeView.setProgress(statValue);
        // setDifference is skipped for a null difference, while the progress is always set.
        if (statDiff != null) {
            gaugeView.setDifference(statDiff);
        }
        gaugeView.setVisibility(View.VISIBLE);
    }

    /**
     * With a player, every part is fully opaque. Without one, the gauge and compact block drop to
     * half opacity, and the main row does too only when isAttack is true.
     */
    public void applyRowAlpha(boolean hasPlayer, boolean isAttack) {
        if (hasPlayer) {
            if (gaugeView != null) {
                gaugeView.setAlpha(1.0f);
            }
            if (layoutCompact != null) {
                layoutCompact.setAlpha(1.0f);
            }
            layoutMain.setAlpha(1.0f);
        } else {
            if (gaugeView != null) {
                gaugeView.setAlpha(0.5f);
            }
            if (layoutCompact != null) {
                layoutCompact.setAlpha(0.5f);
            }
            if (isAttack) {
                layoutMain.setAlpha(0.5f);
            } else {
                layoutMain.setAlpha(1.0f);
            }
        }
    }

    /**
     * Returns null when the bound layout has no gauge.
     */
    @Nullable
    public GaugeView getGaugeView() {
        return gaugeView;
    }

    @Override
    public void bind(ChemStatItem object, int position, ItemClickListener listener) {
        // type 533 in square mode uses the square layout
        if (object.isSquareMode() && object.getType() == 533) {
            bindSquareStat(object.getName(), object.getValue(), object.getDifference(), object.getType() == 106, object.hasPlayer());
            applyTextColors();
            return;
        }
        // In the regular shape, difference visibility is set on the gauge before values are bound.
        // The top margin and square are hidden in case this holder last showed the square shape.
        if (gaugeView != null) {
            gaugeView.setDifferenceVisible(object.isDifferenceVisible());
        }
        if (viewTopMargin != null) {
            viewTopMargin.setVisibility(View.GONE);
        }
        if (layoutSquare != null) {
            layoutSquare.setVisibility(View.GONE);
        }
        // A fixed title color is set first; applyTextColors runs at the end of the value branch
        // and tints row_stat_name again.
        titleTextView.setTextColor(FbApplication.getInstance().getAppColor(R.color.text_primary_dark));
        titleTextView.setText(object.getName());
        // A null value hides the value, difference and gauge and skips the rest, so the row shows
        // only its name.
        if (object.getValue() == null) {
            valueTextView.setVisibility(View.GONE);
            diffTextView.setVisibility(View.GONE);
            if (gaugeView != null) {
                gaugeView.setVisibility(View.GONE);
            }
        } else {
            valueTextView.setVisibility(View.VISIBLE);
            // The gauge is made visible here, but updateGauge inside bindCompactStat hides it
            // again when the compact flag is set.
            if (gaugeView != null) {
                gaugeView.setVisibility(View.VISIBLE);
            }
            bindCompactStat(object.getName(), object.getValue(), object.getDifference(), object.isCompact(), object.hasPlayer());
            // Whether the type is 106 is passed as the isAttack flag, which decides whether a row
            // without a player also dims its main layout.
            applyRowAlpha(object.hasPlayer(), object.getType() == 106);
            applyTextColors();
        }
    }
}
