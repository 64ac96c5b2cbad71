/*
 * Renders a comparison row of a title and three values, where each value can carry an icon built
 * from its own text. The constructor fills the view fields through Butter Knife. bind copies the
 * values into an array and walks slots 0 to 2, showing the text only when non-empty. Icon handling
 * then depends on data.getType(): 67 builds icons, 232 hides them, and other types leave icon
 * views as they were. Theme colors and tints are applied once after the loop.
 */
package com.renvevan.mvp.comparison_three.pages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.ColorUtils;
import x.ComparisonThreePgpData;
import x.ComparisonThreePgpItem;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import x.ThemeUtils;

public class ComparisonThreePgpViewHolder extends BaseViewHolder<ComparisonThreePgpItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_value_1)
    TextView textValue1;
    @Bind(R.id.text_value_2)
    TextView textValue2;
    @Bind(R.id.text_value_3)
    TextView textValue3;
    @Bind(R.id.image_1)
    ImageView image1;
    @Bind(R.id.image_2)
    ImageView image2;
    @Bind(R.id.image_3)
    ImageView image3;

    public ComparisonThreePgpViewHolder(View itemView) {
        super(itemView);
        // This must run before bind, which uses the fields directly.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ComparisonThreePgpItem item, int position, ItemClickListener context) {
        String[] values = new String[3];
        ComparisonThreePgpData data = item.getData();
        textTitle.setText(data.getTitle());
        TextView[] arrayOfTextViews = new TextView[]{textValue1, textValue2, textValue3};
        ImageView[] arrayOfImageViews = new ImageView[]{image1, image2, image3};
        values[0] = data.getValue1();
        values[1] = data.getValue2();
        values[2] = data.getValue3();

        for (int i = 0; i < 3; i++) {
            if (values[i] != null && values[i].length() > 0) {
                arrayOfTextViews[i].setVisibility(View.VISIBLE);
                arrayOfTextViews[i].setText(values[i]);
            } else {
                // Only the text is hidden here; the icon's visibility is set only inside the
                // switch, so for other types a reused holder keeps its earlier icon state.
                arrayOfTextViews[i].setVisibility(View.GONE);
            }
            // Type-specific styling of the value and its icon
            switch (data.getType()) {
                case 67:
                    // The color is set even on a hidden slot, because this switch runs for every
                    // slot.
                    arrayOfTextViews[i].setTextColor(FbApplication.getInstance().getColorCompat(ColorUtils.getTextColorRes()));
                    if (values[i] != null && values[i].length() > 0) {
                        // The value's own text and the chem_icon_selected color go to
                        // getBitmapForText, and the returned bitmap becomes the slot's icon.
                        arrayOfImageViews[i].setImageBitmap(FbApplication.getInstance().getBitmapForText(values[i], R.color.chem_icon_selected));
                        arrayOfImageViews[i].setVisibility(View.VISIBLE);
                    } else {
                        arrayOfImageViews[i].setVisibility(View.GONE);
                    }
                    break;
                case 232:
                    arrayOfImageViews[i].setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
        // These calls run after the loop, so any text color setTextColorByTheme applies comes
        // after the type-67 color.
        ThemeUtils.setBackgroundColorByTheme(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils.setTextColorByTheme(layoutMain, R.id.text_value_1, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColorByTheme(layoutMain, R.id.text_value_2, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColorByTheme(layoutMain, R.id.text_value_3, R.color.text_primary_light, R.color.text_primary_dark);
        // The same color is passed for light and dark themes, so the icons are tinted alike in
        // both.
        ThemeUtils.setImageTintByTheme(layoutMain, R.id.image_1, R.color.chem_icon_selected, R.color.chem_icon_selected);
        ThemeUtils.setImageTintByTheme(layoutMain, R.id.image_2, R.color.chem_icon_selected, R.color.chem_icon_selected);
        ThemeUtils.setImageTintByTheme(layoutMain, R.id.image_3, R.color.chem_icon_selected, R.color.chem_icon_selected);
    }
}
