/*
 * Shows a title and up to three integer ratings, each drawn as text over a background chosen from
 * its value by RatingColors. A null rating hides its slot. Views come from the companion binder in
 * the constructor. bind resets every slot on each call, so a recycled row keeps no stale value.
 */
package com.renvevan.mvp.comparison_three.pages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.RatingColors;
import common.RppData;
import common.RppItem;
import x.ThemeUtils;

public class ComparisonThreeRppViewHolder extends BaseViewHolder<RppItem> {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_value_1)
    TextView textValue1;
    @Bind(R.id.text_value_2)
    TextView textValue2;
    @Bind(R.id.text_value_3)
    TextView textValue3;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    public ComparisonThreeRppViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(RppItem data, int position, ItemClickListener context) {
        RppData rppData = data.getData();

        textTitle.setText(rppData.getTitle());
        TextView[] textValues = new TextView[]{textValue1, textValue2, textValue3};
        // Boxed values let null mark an absent rating, which the loop below hides instead of
        // printing.
        Integer[] values = new Integer[]{rppData.getValue1(), rppData.getValue2(), rppData.getValue3()};
        ThemeUtils.setDividerColorByTheme(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);

        for (int i = 0; i < 3; i++) {
            if (values[i] != null) {
                textValues[i].setText(String.valueOf(values[i]));
                // The background resource is looked up from the rating itself on every bind, so a
                // recycled view takes the colour of its new value.
                textValues[i].setBackgroundDrawable(FbApplication.getInstance().getDrawableById(RatingColors.ratingBackground(values[i])));
                textValues[i].setVisibility(View.VISIBLE);
            } else {
                textValues[i].setVisibility(View.GONE);
            }
        }
    }
}
