/*
 * Renders one stat row in one of two forms. The first is a square badge, used only for square-mode
 * items with stat id 533. The second is a list row with name, value, signed difference and
 * progress bar, plus an optional gauge, full name and compact layout. bind chooses the form and
 * hands off to bindSquareLayout or bindCompactLayout; in the list form setRowAlpha then dims
 * inactive rows, and applyTextColors sets themed name colors. Since holders are recycled, each
 * form explicitly hides the other form's views.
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
import com.renvevan.common.ui.GaugeView;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.RatingColors;
import app.core.RegularStatsListItem;
import app.core.StatsChemListItem;
import shared.ThemeColorizer;

public class StatsChemMainListItemViewHolder extends BaseViewHolder<StatsChemListItem> {

    @Nullable
    @Bind(R.id.view_top_margin)
    View viewTopMargin;
    @Nullable
    @Bind(R.id.layout_square)
    ViewGroup layoutSquare;
    @Nullable
    @Bind(R.id.text_square_value)
    TextView textSquareValue;
    @Nullable
    @Bind(R.id.text_square_diff)
    TextView textSquareDiff;
    @Nullable
    @Bind(R.id.text_name_full)
    TextView textFullName;
    @Nullable
    @Bind(R.id.gauge)
    GaugeView gaugeView;
    @Nullable
    @Bind(R.id.layout_compact)
    ViewGroup layoutCompact;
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


    public StatsChemMainListItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * When full is true the full name is hidden; otherwise it shows fullName. Nothing happens if
     * the layout has no full-name view.
     */
    private void setFullName(String fullName, boolean full) {
        if (textFullName == null) return;
        if (full) {
            textFullName.setVisibility(View.GONE);
        } else {
            textFullName.setText(fullName);
            textFullName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the gauge with value as its progress. The difference is set only when diff is
     * non-null, so a null diff leaves the gauge's difference as it was. The gauge is hidden when
     * full is true.
     */
    private void updateGauge(int value, Integer diff, boolean full) {
        if (gaugeView == null) return;
        if (full) {
            gaugeView.setVisibility(View.GONE);
        } else {
            gaugeView.setProgress(value);
            if (diff != null) gaugeView.setDifference(diff);
            gaugeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Square form: shows the full name, the top margin and the square badge, and hides the gauge
     * and the compact layout. The badge shows value on a background that RatingColors picks from
     * value. It also shows a signed difference unless diff equals RegularStatsListItem.ZERO; for
     * example, -3 gives "-3" in the red range color and 4 gives "+4" in dark green. Name and badge
     * are fully opaque when link is true and half transparent otherwise.
     */
    private void bindSquareLayout(String fullName, int value, Integer diff, boolean gone, boolean link) {
        if (textFullName != null) {
            textFullName.setText(fullName);
            textFullName.setVisibility(View.VISIBLE);

            if (link) {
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

            textSquareValue.setText(String.valueOf(value));
            textSquareValue.setBackgroundDrawable(FbApplication.getInstance().getAppDrawable(RatingColors.comparisonBackground(value)));

            if (diff.equals(RegularStatsListItem.ZERO)) {
                textSquareDiff.setVisibility(View.GONE);
            } else {
                textSquareDiff.setVisibility(View.VISIBLE);
                textSquareDiff.setTextColor(FbApplication.getInstance().getAppColor(getDiffColor(diff)));
                textSquareDiff.setText(getDiffSign(diff) + Math.abs(diff));
            }

            if (link){
                layoutSquare.setAlpha(1.0f);
            }else {
                layoutSquare.setAlpha(0.5f);
            }

        }
    }

    /**
     * List form: full selects the compact layout. When full is true, gauge and full name are
     * hidden and layoutCompact is shown; when false it is the reverse. The value text with its
     * range color, the progress bar and the diff text are refreshed only when full or link is
     * true, so full false with link false leaves those views unchanged. A null or ZERO diff hides
     * the diff text.
     */
    private void bindCompactLayout(String fullName, int value, Integer diff, boolean full, boolean link) {
        updateGauge(value, diff, full);
        setFullName(fullName, full);

        if (full || link) {
            if (diff == null || diff.equals(RegularStatsListItem.ZERO)) {
                diffTextView.setVisibility(View.GONE);
            } else {
                diffTextView.setVisibility(View.VISIBLE);
                diffTextView.setTextColor(FbApplication.getInstance().getAppColor(getDiffColor(diff)));
                diffTextView.setText(getDiffSign(diff) + Math.abs(diff));
            }

            valueTextView.setTextColor(FbApplication.getInstance().getAppColor(RatingColors.fifaRangeColor(value)));
            valueTextView.setText(String.valueOf(value));
            progressBar.setProgressDrawable(FbApplication.getInstance().getAppDrawable(RatingColors.statsProgressBackground(value)));
            progressBar.setProgress(value);
        }

        if (layoutCompact != null) {
            layoutCompact.setVisibility(full ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Applies ThemeColorizer's light and dark color pair to the name and full-name views inside
     * layoutMain. bind calls it after setting the title's fixed dark color.
     */
    private void applyTextColors() {
        ThemeColorizer.setTextColor(layoutMain, R.id.row_stat_name, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorizer.setTextColor(layoutMain, R.id.text_name_full, R.color.text_primary_light, R.color.text_primary_dark);
    }

    /**
     * Negative values map to red; zero and positive values map to dark green.
     */
    private int getDiffColor(int value) {
        if (value < 0) {
            return R.color.fifa_22_range_red;
        } else {
            return R.color.fifa_22_range_dark_green;
        }
    }

    /**
     * Only the sign is returned, and callers append Math.abs of the value, so -5 becomes "-5" and
     * 5 becomes "+5".
     */
    private String getDiffSign(int value) {
        if (value < 0) {
            return "-";
        } else {
            return "+";
        }
    }

    /**
     * The square form applies only when the item is in square mode and its stat id is 533; every
     * other item gets the list row. In the list row, whether the stat id is 106 is passed as link
     * to bindCompactLayout and as playerLink to setRowAlpha.
     */
    @Override
    public void bind(StatsChemListItem object, int position, ItemClickListener listener) {
        if (object.isSquareMode() && object.getStatId() == 533) {
            bindSquareLayout(object.getName(), object.getValue(), object.getDifference(), object.getStatId() == 106, object.isActive());
            applyTextColors();
        } else {

            // The square-form views are hidden and the gauge's difference visibility is updated
            // first, since a recycled holder may have shown a square item.
            if (gaugeView != null) {
                gaugeView.setDifferenceVisible(object.isDifferenceVisible());
            }
            if (viewTopMargin != null) {
                viewTopMargin.setVisibility(View.GONE);
            }
            if (layoutSquare != null) {
                layoutSquare.setVisibility(View.GONE);
            }

            titleTextView.setTextColor(FbApplication.getInstance().getAppColor(R.color.text_primary_dark));
            titleTextView.setText(object.getName());

            // With no value, the value, diff and gauge views are hidden, and neither alpha nor
            // theme colors are applied.
            if (object.getValue() != null) {
                valueTextView.setVisibility(View.VISIBLE);

                if (gaugeView != null) {
                    gaugeView.setVisibility(View.VISIBLE);
                }

                bindCompactLayout(object.getName(), object.getValue(), object.getDifference(), object.isCompact(), object.getStatId() == 106);
                setRowAlpha(object.isActive(), object.getStatId() == 106);
                applyTextColors();
            } else {
                valueTextView.setVisibility(View.GONE);
                diffTextView.setVisibility(View.GONE);
                if (gaugeView != null) {
                    gaugeView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * When link (the item's active flag in bind) is true, the row is fully opaque. Otherwise the
     * gauge and compact layout drop to half opacity, and the whole row dims only when playerLink
     * is true. For example, link false and playerLink false leaves layoutMain at 1.0 while the
     * gauge sits at 0.5.
     */
    public void setRowAlpha(boolean link, boolean playerLink) {
        if (link) {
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
            if (playerLink) {
                layoutMain.setAlpha(0.5f);
            } else {
                layoutMain.setAlpha(1.0f);
            }
        }
    }

    /**
     * Returns null when the row layout has no gauge.
     */
    @Nullable
    public GaugeView getGaugeView() {
        return gaugeView;
    }


}
