/*
 * Renders one comparison row: a title plus up to three value slots, each a text with an optional
 * left bitmap and an optional right drawable. The constructor fills the view fields through Butter
 * Knife. bind copies the item's data into parallel slot arrays and walks slots 0 to 2, showing or
 * hiding each slot by whether its text is non-empty. Text color and background depend on
 * data.getType() (303 or 232) and on an explicit color. ThemeUtils then reapplies theme colors by
 * view id. Because holders are reused, each branch sets visibility explicitly instead of relying
 * on earlier state.
 */
package com.renvevan.mvp.comparison_three.pages;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import x.ComparisonThreeInfoData;
import x.ComparisonThreeInfoItem;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import x.ThemeUtils;

public class ComparisonThreeInfoViewHolder extends BaseViewHolder<ComparisonThreeInfoItem> {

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
    @Bind(R.id.image_left_1)
    ImageView imageLeft1;
    @Bind(R.id.image_left_2)
    ImageView imageLeft2;
    @Bind(R.id.image_left_3)
    ImageView imageLeft3;
    @Bind(R.id.image_right_1)
    ImageView imageRight1;
    @Bind(R.id.image_right_2)
    ImageView imageRight2;
    @Bind(R.id.image_right_3)
    ImageView imageRight3;

    public ComparisonThreeInfoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ComparisonThreeInfoItem item, int position, ItemClickListener context) {
        // Parallel arrays indexed by slot let one loop treat the three slots alike; index i of
        // each array belongs to the same slot.
        Drawable[] drawables = new Drawable[3];
        Bitmap[] iconsBitmaps = new Bitmap[3];
        String[] titles = new String[3];
        ComparisonThreeInfoData data = item.getData();
        textTitle.setText(data.getTitle());
        TextView[] arrayOfTextViews = new TextView[]{textValue1, textValue2, textValue3};
        ImageView[] arrayOfImageViews = new ImageView[]{imageLeft1, imageLeft2, imageLeft3};
        ImageView[] arrayOfActionImageViews = new ImageView[]{imageRight1, imageRight2, imageRight3};
        titles[0] = data.getValue1();
        titles[1] = data.getValue2();
        titles[2] = data.getValue3();
        iconsBitmaps[0] = data.getIcon1();
        iconsBitmaps[1] = data.getIcon2();
        iconsBitmaps[2] = data.getIcon3();
        // All three slots take the same data.getDrawable(), so the right-hand images of the shown
        // slots are either all visible or all hidden.
        drawables[0] = data.getDrawable();
        drawables[1] = data.getDrawable();
        drawables[2] = data.getDrawable();

        for (int i = 0; i < 3; i++) {
            // A null or empty text hides the whole slot, icons included. For example, value2 = ""
            // hides textValue2, imageLeft2 and imageRight2 even if icon2 is set.
            if (titles[i] != null && titles[i].length() > 0) {
                arrayOfTextViews[i].setVisibility(View.VISIBLE);
                arrayOfTextViews[i].setText(titles[i]);
                // With no bitmap the old image stays in the view, but the next line hides the
                // view.
                if (iconsBitmaps[i] != null) {
                    arrayOfImageViews[i].setImageBitmap(iconsBitmaps[i]);
                }
                arrayOfImageViews[i].setVisibility(iconsBitmaps[i] != null ? View.VISIBLE : View.GONE);
                if (drawables[i] != null) {
                    arrayOfActionImageViews[i].setImageDrawable(drawables[i]);
                }
                arrayOfActionImageViews[i].setVisibility(drawables[i] != null ? View.VISIBLE : View.GONE);

                // Type-specific text styling
                arrayOfTextViews[i].setBackgroundDrawable(null);
                // The background was cleared just above, so a reused holder does not keep an
                // earlier workrate background. Type 303 sets the workrate color and possibly a
                // background, 232 sets the common color, and any other type keeps whatever color
                // the view already had.
                switch (data.getType()) {
                    case 303:
                        arrayOfTextViews[i].setTextColor(FbApplication.getInstance().getColorCompat(R.color.comparison_three_text_workrate));
                        // titles[i] is known to be non-null here, so switching on it cannot throw.
                        // Only exact "Low", "Med" and "High" get a background; any other text
                        // gets none.
                        switch ((titles[i])) {
                            case "Low":
                                arrayOfTextViews[i].setBackgroundDrawable(FbApplication.getInstance().getDrawableCompat(R.drawable.background_comparison_workrate_low));
                                break;
                            case "Med":
                                arrayOfTextViews[i].setBackgroundDrawable(FbApplication.getInstance().getDrawableCompat(R.drawable.background_comparison_workrate_medium));
                                break;
                            case "High":
                                arrayOfTextViews[i].setBackgroundDrawable(FbApplication.getInstance().getDrawableCompat(R.drawable.background_comparison_workrate_high));
                                break;
                        }
                        break;
                    case 232:
                        arrayOfTextViews[i].setTextColor(FbApplication.getInstance().getColorCompat(R.color.comparison_three_text_common));
                        arrayOfTextViews[i].setBackgroundDrawable(null);
                        break;
                    default:
                        break;
                }
                // -1 means no custom text color
                if (data.getColor() != -1) {
                    // This runs after the switch, so an explicit color overrides the type color.
                    // For example, type 303 with "High" keeps the high background but shows
                    // data.getColor() as its text color.
                    arrayOfTextViews[i].setTextColor(data.getColor());
                }
            } else {
                // Hidden slots keep their old text and images; only visibility changes.
                arrayOfTextViews[i].setVisibility(View.GONE);
                arrayOfImageViews[i].setVisibility(View.GONE);
                arrayOfActionImageViews[i].setVisibility(View.GONE);
            }

            // These theme calls sit inside the loop, so they run three times per bind with
            // identical arguments. They act by id on layoutMain, not on slot i.
            ThemeUtils.setBackgroundColorByTheme(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
            // The theme text color is skipped for type 303 or an explicit color. Type 232 with
            // color -1 passes this check, so its value texts also go through the theme call after
            // the common color was set.
            if (data.getType() != 303 && data.getColor() == -1) {
                ThemeUtils.setTextColorByTheme(layoutMain, R.id.text_value_1, R.color.text_primary_light, R.color.text_primary_dark);
                ThemeUtils.setTextColorByTheme(layoutMain, R.id.text_value_2, R.color.text_primary_light, R.color.text_primary_dark);
                ThemeUtils.setTextColorByTheme(layoutMain, R.id.text_value_3, R.color.text_primary_light, R.color.text_primary_dark);
            }
            // The right-hand images are tinted by theme whatever the type.
            ThemeUtils.setImageTintByTheme(layoutMain, R.id.image_right_1, R.color.text_primary_light, R.color.text_primary_dark);
            ThemeUtils.setImageTintByTheme(layoutMain, R.id.image_right_2, R.color.text_primary_light, R.color.text_primary_dark);
            ThemeUtils.setImageTintByTheme(layoutMain, R.id.image_right_3, R.color.text_primary_light, R.color.text_primary_dark);
        }
        // Slots hidden in the loop skip its background clearing. This clears slot 0 for type 232
        // even when value1 was empty.
        if (data.getType() == 232) {
            textValue1.setBackgroundDrawable(null);
        }
    }
}
