/*
 * Row showing one player stat: its name, a rating value with a coloured frame, a signed change,
 * and a progress bar. The constructor inflates and binds the layout. Callers then set flags with
 * setProgressBarVisible and setValuesHaveFrames, size the parts with applyStyle (pixels) or
 * applyScaledStyle (sp and dp), and call setData for each item. The flags are read only inside
 * setData, so changing one takes effect at the next setData call. The value is written to both a
 * standard view and an RTL view, and setData chooses the row's layout direction.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.LocaleUtils;
import app.core.MainStatsListItem;
import app.core.PreferencesManager;
import app.core.RatingColors;
import app.core.RegularStatsListItem;
import androidx.core.widget.TextViewCompat;
import app.core.ViewUtils3;

public class MainStatView extends RelativeLayout {
    @Bind(R.id.row_stat_name)
    TextView titleTextView;

    @Bind(R.id.row_stat_value)
    TextView valueTextView;

    @Bind(R.id.row_stat_diff)
    TextView diffTextView;

    @Bind(R.id.row_stat_progress)
    ProgressBar progressBar;

    @Bind(R.id.player_stat_row_layout)
    ViewGroup layoutStatsLayout;

    @Bind(R.id.row_stat_value_rtl)
    TextView valueTextViewRtl;

    @Bind(R.id.row_stat_diff_rtl)
    TextView diffTextViewRtl;

    @Bind(R.id.view_top_margin)
    View viewTopMargin;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    /**
     * By default the main value is drawn on a rating-coloured background and the progress bar is
     * shown.
     */
    private boolean valuesHaveFrames = true;
    private boolean progressBarVisible = true;

    public MainStatView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_main_stat, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * All sizes are in pixels. The value keeps its own padding, while the inner stats layout's
     * padding is reset to zero.
     */
    public void applyStyle(int titleTextSize, int valueTextSize,
                           int layoutMarginLeft, int layoutMarginTop, int layoutMarginRight, int layoutMarginBottom,
                           int valuePaddingLeft, int valuePaddingTop, int valuePaddingRight, int valuePaddingBottom,
                           int progressBarMarginTop, int progressBarHeight, int topMarginHeight) {
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);

        ViewUtils3.setHeight(viewTopMargin, topMarginHeight);
        ViewUtils3.setMargins(layoutMain, layoutMarginLeft, layoutMarginTop, layoutMarginRight, layoutMarginBottom);
        ViewUtils3.setPadding(valueTextView, valuePaddingLeft, valuePaddingTop, valuePaddingRight, valuePaddingBottom);

        ViewUtils3.setPadding(layoutStatsLayout, 0, 0, 0, 0);

        ViewUtils3.setMargins(progressBar, 0, progressBarMarginTop, 0, 0);
        ViewUtils3.setHeight(progressBar, progressBarHeight);
    }

    /**
     * Text sizes are in sp and box sizes in dp. The value box gets a fixed width and height so
     * that autosizing has bounds to fit within.
     */
    public void applyScaledStyle(int titleTextSize, int valueTextSize,
                                 int topMarginHeight, int valueWidth, int valueHeight,
                                 int minTextSize, int maxTextSize) {
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueTextSize);

        ViewUtils3.setHeightDp(viewTopMargin, topMarginHeight);
        ViewUtils3.setWidthDp(valueTextView, valueWidth);
        ViewUtils3.setHeightDp(valueTextView, valueHeight);

        // Autosizing scales the value text between minTextSize and maxTextSize in steps of 1. The
        // last argument, 2, is TypedValue.COMPLEX_UNIT_SP, so those bounds are in sp.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(valueTextView, minTextSize, maxTextSize, 1, 2);
    }

    /**
     * Negative changes map to a red colour and zero or positive ones to green, each with a
     * separate shade when the default-enabled preference is on.
     */
    private int getDiffColorRes(int diffValue) {
        if (diffValue < 0) {
            if (PreferencesManager.isDefaultEnabled()) {
                return R.color.player_stats_diff_dark_them_red;
            } else {
                return R.color.red;
            }
        } else {
            if (PreferencesManager.isDefaultEnabled()) {
                return R.color.player_stats_diff_dark_them_green;
            } else {
                return R.color.dark_green;
            }
        }
    }

    private String getDiffSign(int diffValue) {
        return diffValue < 0 ? "-" : "+";
    }

    public void setData(MainStatsListItem item) {
        if (item.isTopMarginShown()) {
            viewTopMargin.setVisibility(View.VISIBLE);
        } else {
            viewTopMargin.setVisibility(View.GONE);
        }

        titleTextView.setText(item.getName());
        Integer displayValue = item.getDisplayValue();
        // Without a display value, all four value and diff views are hidden and the method
        // returns. The title text is set, but the colours, progress bar and layout direction stay
        // as they were.
        if (displayValue == null) {
            valueTextView.setVisibility(View.GONE);
            valueTextViewRtl.setVisibility(View.GONE);
            diffTextView.setVisibility(View.GONE);
            diffTextViewRtl.setVisibility(View.GONE);
            return;
        } else {
            valueTextView.setVisibility(View.VISIBLE);
        }

        Integer diffValue = item.getDifference();
        // A zero change hides both diff views, and a non-zero change is shown only in the
        // left-to-right diff view.
        if (diffValue.equals(RegularStatsListItem.ZERO)) {
            diffTextView.setVisibility(View.GONE);
            diffTextViewRtl.setVisibility(View.GONE);
        } else {
            diffTextView.setVisibility(View.VISIBLE);
            diffTextView.setTextColor(FbApplication.getDataController().getColor(getDiffColorRes(diffValue)));
            // Sign and magnitude are joined separately: a change of -3 shows as "-3" and a change
            // of 4 as "+4".
            diffTextView.setText(getDiffSign(diffValue) + Math.abs(diffValue));
        }

        valueTextView.setTextColor(FbApplication.getDataController().getColor(RatingColors.ratingTextColor(displayValue)));
        valueTextView.setText(String.valueOf(displayValue));
        // Only the main value's frame depends on valuesHaveFrames; the RTL value always gets one.
        if (valuesHaveFrames) {
            valueTextView.setBackgroundDrawable(FbApplication.getDataController().getDrawable(RatingColors.ratingBackground(displayValue)));
        }

        valueTextViewRtl.setTextColor(FbApplication.getDataController().getColor(RatingColors.ratingTextColor(displayValue)));
        valueTextViewRtl.setText(String.valueOf(displayValue));
        valueTextViewRtl.setBackgroundDrawable(FbApplication.getDataController().getDrawable(RatingColors.ratingBackground(displayValue)));

        // The row is laid out right to left only when the locale is RTL and the stats-language
        // preference is on.
        if (LocaleUtils.isRtl() && PreferencesManager.isStatsLanguage()) {
            layoutStatsLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            layoutStatsLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        if (progressBarVisible) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgressDrawable(FbApplication.getDataController().getDrawable(RatingColors.statsProgressBackground(displayValue)));
            // The progress equals the stat value, and the bar's drawable is also chosen by that
            // value.
            progressBar.setProgress(displayValue);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void setProgressBarVisible(boolean progressBarVisible) {
        this.progressBarVisible = progressBarVisible;
    }

    public void setValuesHaveFrames(boolean valuesHaveFrames) {
        this.valuesHaveFrames = valuesHaveFrames;
    }
}
