/*
 * Fills one row of a three-way comparison table from a ComparisonThreeItem's stats. The
 * constructor binds the row's views once. bind then copies the three values, diffs, alternate
 * values and good flags into parallel arrays indexed 0 to 2, and walks them together with the
 * matching value and diff views. Each value view is shown or hidden and given text and a
 * background, and a diff, when present, swaps in the alternate value. A final switch on the stat
 * type recolors the title, diffs, layout and value text, and for header rows it replaces the
 * backgrounds set earlier.
 */
package com.renvevan.mvp.comparison_three.pages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.ItemClickListener;
import app.core.BaseViewHolder;
import x.ComparisonStats;
import x.ComparisonThreeItem;
import x.ThemeUtils;
import x.ValueBackgrounds;

public class ComparisonThreeStatsViewHolder extends BaseViewHolder<ComparisonThreeItem> {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_value_1)
    TextView textValue1;
    @Bind(R.id.text_value_2)
    TextView textValue2;
    @Bind(R.id.text_value_3)
    TextView textValue3;
    @Bind(R.id.text_diff_1)
    TextView textDiff1;
    @Bind(R.id.text_diff_2)
    TextView textDiff2;
    @Bind(R.id.text_diff_3)
    TextView textDiff3;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    public ComparisonThreeStatsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Counts entries that are not null, so an empty string still counts; for example, {"85", "",
     * null} gives 2.
     */
    private int countNonNull(String[] strings) {
        int count = 0;
        for (String s : strings) {
            if (s != null) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void bind(ComparisonThreeItem data, int position, ItemClickListener bindContext) {
        String[] diffs = new String[3];
        String[] altValues = new String[3];
        String[] values = new String[3];
        ComparisonStats stat = data.getStats();

        textTitle.setText(stat.getTitle());

        TextView[] valueViews = new TextView[]{textValue1, textValue2, textValue3};
        TextView[] diffViews = new TextView[]{textDiff1, textDiff2, textDiff3};

        values[0] = stat.getValue1();
        values[1] = stat.getValue2();
        values[2] = stat.getValue3();
        diffs[0] = stat.getDiff1();
        diffs[1] = stat.getDiff2();
        diffs[2] = stat.getDiff3();
        altValues[0] = stat.getAltValue1();
        altValues[1] = stat.getAltValue2();
        altValues[2] = stat.getAltValue3();
        boolean good1 = stat.isGood1();
        boolean good2 = stat.isGood2();
        boolean good3 = stat.isGood3();
        boolean[] good = new boolean[]{good1, good2, good3};

        // onlyOne is true only when exactly one of the three values is non-null. For example,
        // {"85", null, null} gives 1, so that single value takes a background chosen from its own
        // text rather than the green or red one.
        boolean onlyOne = false;
        if (countNonNull(values) == 1) {
            onlyOne = true;
        }
        for (int i = 0; i < 3; i++) {
            // Visibility is set in both branches, so a recycled row never keeps a value view shown
            // from an earlier item.
            if (values[i] != null && values[i].length() > 0) {
                valueViews[i].setVisibility(View.VISIBLE);
                valueViews[i].setText(values[i]);

                if (onlyOne) {
                    valueViews[i].setBackgroundDrawable(FbApplication.getAppResources()
                            .getDrawable(ValueBackgrounds.getBackgroundId(values[i])));
                } else {

                    // With two or three values, the good flag for the same column picks green when
                    // true and red when false. For example, {"85", "90", null} with good {true,
                    // false, x} colors column 0 green and column 1 red.
                    if (good[i]) {
                        valueViews[i].setBackgroundDrawable(FbApplication.getAppResources().getDrawable(R.drawable.background_comparison_item_green));
                    } else {
                        valueViews[i].setBackgroundDrawable(FbApplication.getAppResources().getDrawable(R.drawable.background_comparison_item_red));
                    }
                }
            } else {
                valueViews[i].setVisibility(View.GONE);
            }

            // A diff is shown only when it is non-null, non-empty and not the text "0". In that
            // case the value view shows the alternate value instead, and in single-value mode its
            // background is picked again from that alternate text.
            if (diffs[i] != null && diffs[i].length() > 0 && !diffs[i].equals("0")) {
                diffViews[i].setVisibility(View.VISIBLE);
                diffViews[i].setText(diffs[i]);
                valueViews[i].setText(altValues[i]);
                if (onlyOne) {
                    valueViews[i].setBackgroundDrawable(FbApplication.getAppResources()
                            .getDrawable(ValueBackgrounds.getBackgroundId(altValues[i])));
                }
            } else {
                diffViews[i].setVisibility(View.GONE);
            }
        }
        ThemeUtils.setDividerColors(layoutMain, R.id.divider, R.color.popup_lines_light,
                R.color.popup_lines_dark);

        // The switch runs after the loop because the header case overwrites every value background
        // set above; running it earlier would leave the green, red or value-based backgrounds
        // showing. A type that matches none of the cases changes no colors.
        switch (stat.getType()) {
            // header row
            case 328:
                ThemeUtils.setViewColors(layoutMain, R.id.text_title, R.color.comparison_three_item_title,
                        R.color.text_primary_dark);
                ThemeUtils.setViewColors(layoutMain, R.id.text_diff_1, R.color.text_secondary_light,
                        R.color.text_secondary_dark);
                ThemeUtils.setViewColors(layoutMain, R.id.text_diff_2, R.color.text_secondary_light,
                        R.color.text_secondary_dark);
                ThemeUtils.setViewColors(layoutMain, R.id.text_diff_3, R.color.text_secondary_light,
                        R.color.text_secondary_dark);
                ThemeUtils.setLayoutColors(layoutMain, R.color.comparison_three_item_common, R.color.bg_main_dark);
                // Header rows apply the header background and text color to all three value views,
                // including any hidden as GONE.
                for (int i = 0; i < 3; i++) {
                    valueViews[i].setBackgroundDrawable(FbApplication.getAppResources().getDrawable(R.drawable
                            .background_comparison_item_header));
                    valueViews[i].setTextColor(FbApplication.getAppResources().getColor(R.color.comparison_three_item_header_text));
                }
                break;
            // noted row
            case 548:
                ThemeUtils.setViewColors(layoutMain, R.id.text_title, R.color.comparison_three_item_title_noted,
                        R.color.text_primary_dark);
                ThemeUtils.setViewColors(layoutMain, R.id.text_diff_1, R.color.text_secondary_light,
                        R.color.text_secondary_dark);
                ThemeUtils.setViewColors(layoutMain, R.id.text_diff_2, R.color.text_secondary_light,
                        R.color.text_secondary_dark);
                ThemeUtils.setViewColors(layoutMain, R.id.text_diff_3, R.color.text_secondary_light,
                        R.color.text_secondary_dark);
                ThemeUtils.setLayoutColors(layoutMain, R.color.comparison_three_item_noted, R.color.card_main_bg_dark);
                // Noted and common rows keep the loop's backgrounds and set only the value text
                // color.
                for (int i = 0; i < 3; i++) {
                    valueViews[i].setTextColor(FbApplication.getAppResources().getColor(R.color.comparison_three_item_text));
                }
                break;
            // common row
            case 232:
                ThemeUtils.setViewColors(layoutMain, R.id.text_title, R.color.text_secondary_light,
                        R.color.text_secondary_dark);
                ThemeUtils.setViewColors(layoutMain, R.id.text_diff_1, R.color.text_secondary_light,
                        R.color.text_secondary_dark);
                ThemeUtils.setViewColors(layoutMain, R.id.text_diff_2, R.color.text_secondary_light,
                        R.color.text_secondary_dark);
                ThemeUtils.setViewColors(layoutMain, R.id.text_diff_3, R.color.text_secondary_light,
                        R.color.text_secondary_dark);
                ThemeUtils.setLayoutColors(layoutMain, R.color.comparison_three_item_common, R.color.bg_main_dark);
                for (int i = 0; i < 3; i++) {
                    valueViews[i].setTextColor(FbApplication.getAppResources().getColor(R.color.comparison_three_item_text));
                }
                break;
        }
    }
}
