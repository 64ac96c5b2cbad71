/*
 * Displays one stat row from a RegularStatsListItem: a name, a colored integer value, and an
 * optional signed change. The constructor inflates the row layout and binds its views. setStyle
 * sets sizes and margins, and setData fills the content. When there is a value, setData colors it
 * through RatingColors and mirrors the row only when the locale is right-to-left and the
 * stats-language preference is on.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.PreferencesManager;
import app.core.RatingColors;
import app.core.RegularStatsListItem;
import app.core.LocaleUtils;
import app.core.ViewUtils3;

public class RegularStatView extends RelativeLayout {
    @Bind(R.id.row_stat_name)
    TextView titleTextView;
    @Bind(R.id.row_stat_value)
    TextView valueTextView;
    @Bind(R.id.row_stat_diff)
    TextView diffTextView;
    @Bind(R.id.row_stat_value_rtl)
    TextView valueTextViewRtl;
    @Bind(R.id.row_stat_diff_rtl)
    TextView diffTextViewRtl;
    @Bind(R.id.player_stat_row_layout)
    ViewGroup layoutMain;

    public RegularStatView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_regular_stat, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Text sizes are raw pixels because of COMPLEX_UNIT_PX. The margins go on the inner
     * layoutMain, not on this view. Only the title gets a color here, since setData colors the
     * value.
     */
    public void setStyle(int titleTextSize, int valueTextSize, int marginLeft, int marginTop, int marginRight, int marginBottom, int titleColor) {
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        titleTextView.setTextColor(titleColor);
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
        ViewUtils3.setMargins(layoutMain, marginLeft, marginTop, marginRight, marginBottom);
    }

    public void setData(RegularStatsListItem item) {
        titleTextView.setText(item.getName());

        Integer value = item.getDisplayValue();
        // A missing value hides all four value and diff views and returns before the layout
        // direction is set.
        if (value == null) {
            valueTextView.setVisibility(View.GONE);
            valueTextViewRtl.setVisibility(View.GONE);
            diffTextView.setVisibility(View.GONE);
            diffTextViewRtl.setVisibility(View.GONE);
            return;
        }

        // This reverses a GONE left by an earlier null-value call when the row is reused.
        valueTextView.setVisibility(View.VISIBLE);

        // The difference must not be null when a value exists, since equals and the int parameters
        // of getDiffColor and getDiffSign both need an unboxed value.
        Integer difference = item.getDifference();
        if (difference.equals(RegularStatsListItem.ZERO)) {
            diffTextView.setVisibility(View.GONE);
            diffTextViewRtl.setVisibility(View.GONE);
        } else {
            diffTextView.setVisibility(View.VISIBLE);
            diffTextView.setTextColor(FbApplication.getDataController().getColor(getDiffColor(difference)));
            // For example, a difference of -3 becomes "-" plus Math.abs(-3), shown as "-3", while
            // 5 is shown as "+5".
            diffTextView.setText(getDiffSign(difference) + Math.abs(difference));
        }

        valueTextView.setTextColor(FbApplication.getDataController().getColor(RatingColors.ratingTextColor(value)));
        valueTextView.setText(String.valueOf(value));
        valueTextViewRtl.setTextColor(FbApplication.getDataController().getColor(RatingColors.ratingTextColor(value)));
        valueTextViewRtl.setText(String.valueOf(value));

        if (LocaleUtils.isRtl() && PreferencesManager.isStatsLanguage()){
            layoutMain.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }else{
            layoutMain.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * Returns a color resource id, which the caller resolves. Negative differences get a red
     * shade, zero or positive ones a green shade, and isDefaultEnabled picks which shade.
     */
    private int getDiffColor(int value) {
        if (value < 0) {
            if (PreferencesManager.isDefaultEnabled()) {
                return R.color.player_stats_diff_dark_them_red;
            } else {
                return R.color.red;
            }
        } else {
            if (PreferencesManager.isDefaultEnabled()) {
                return R.color.green_primary;
            } else {
                return R.color.dark_green;
            }
        }
    }

    /**
     * Zero would get "+", but setData never passes zero here.
     */
    private String getDiffSign(int value) {
        if (value < 0) {
            return "-";
        } else {
            return "+";
        }
    }
}
