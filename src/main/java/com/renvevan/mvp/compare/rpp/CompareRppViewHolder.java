/*
 * Shows one position rating as a localized position title and its numeric value. The value is
 * drawn on a background and in a text color both chosen from that number. A zero value shows a
 * not-available label instead of the number, inactive entries are half transparent, and a null
 * entry clears the views. The title's text color is set last through the light and dark color
 * pair.
 */
package com.renvevan.mvp.compare.rpp;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ChemistryHelper;
import app.core.ItemClickListener;
import app.core.RatingColors;
import app.core.PositionRatingItem;
import app.core.ThemeUtils2;

public class CompareRppViewHolder extends BaseViewHolder<PositionRatingItem> {

    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.text_value) TextView textValue;

    public CompareRppViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PositionRatingItem item, int adapterPosition, ItemClickListener clickListener) {
        // A null entry clears the title, value, background and alpha left by the previous item,
        // then returns early.
        if (item.getRpp() == null) {
            textTitle.setText(null);
            textValue.setText(null);
            textValue.setBackgroundDrawable(null);
            textTitle.setAlpha(1.0f);
            textValue.setAlpha(1.0f);
            return;
        }

        textTitle.setText(ChemistryHelper.localizePosition(item.getRpp().getPositionKey()));
        // Zero means no rating here: the label replaces the number and uses 9sp text instead of
        // 12sp. Both branches set the size, so a recycled holder never keeps the other one.
        if (item.getRpp().getValue() == 0) {
            textValue.setText(FbApplication.getInstance().getStringCompat(R.string.generations_compare_na));
            textValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f);
        } else {
            textValue.setText(String.valueOf(item.getRpp().getValue()));
            textValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        }
        // Background and text color are looked up from the same value, including zero, so color
        // always tracks the shown rating.
        textValue.setBackgroundDrawable(FbApplication.getInstance().getDrawableCompat(RatingColors.ratingBackground(item.getRpp().getValue())));
        textValue.setTextColor(FbApplication.getInstance().getColorCompat(RatingColors.ratingTextColor(item.getRpp().getValue())));

        // Inactive entries are dimmed
        if (item.getRpp().isActive()) {
            textTitle.setAlpha(1.0f);
            textValue.setAlpha(1.0f);
        } else {
            textTitle.setAlpha(0.5f);
            textValue.setAlpha(0.5f);
        }

        applyThemeTextColors();
    }

    /**
     * Public so the title color can be reapplied without a full rebind. Only the title is
     * affected, so the value's rating color from bind stays.
     */
    public void applyThemeTextColors() {
        ThemeUtils2.applyTextColors(textTitle, R.color.text_primary_light, R.color.text_primary_dark);
    }
}
