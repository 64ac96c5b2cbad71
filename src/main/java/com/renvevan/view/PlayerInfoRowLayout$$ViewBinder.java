/*
 * Binds PlayerInfoRowLayout's five view fields to the views in its inflated row. It then fills the
 * row's color and string fields from the Resources of the context that the Finder gets from the
 * source. Unbind clears only the view fields, and the colors and strings keep their values.
 */
package com.renvevan.view;

import android.content.Context;
import android.content.res.Resources;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerInfoRowLayout$$ViewBinder<T extends PlayerInfoRowLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mainLayout = finder.castView(finder.findRequiredView(source, R.id.player_info_row_layout, "field 'mainLayout'"), R.id.player_info_row_layout, "field 'mainLayout'");
        target.leftTextViewTitle = finder.castView(finder.findRequiredView(source, R.id.si_row_child_1_textview1, "field 'leftTextViewTitle'"), R.id.si_row_child_1_textview1, "field 'leftTextViewTitle'");
        target.rightTextViewTitle = finder.castView(finder.findRequiredView(source, R.id.si_row_child_2_textview1, "field 'rightTextViewTitle'"), R.id.si_row_child_2_textview1, "field 'rightTextViewTitle'");
        target.rightTextViewValue = finder.castView(finder.findRequiredView(source, R.id.si_row_child_2_textview2, "field 'rightTextViewValue'"), R.id.si_row_child_2_textview2, "field 'rightTextViewValue'");
        target.rightStarsViewValue = finder.castView(finder.findRequiredView(source, R.id.star_image_view, "field 'rightStarsViewValue'"), R.id.star_image_view, "field 'rightStarsViewValue'");
        // Colors and strings are resolved once on each bind, so they reflect the configuration in
        // effect at that time.
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        // Each color is stored as a resolved int value, not as a resource id.
        target.colorWhite = res.getColor(R.color.white);
        target.colorDarkGrey = res.getColor(R.color.dark_grey);
        target.colorDarkRed = res.getColor(R.color.dark_red);
        target.colorOrange = res.getColor(R.color.orange);
        target.colorDarkGreen = res.getColor(R.color.dark_green);
        // The low, medium and high labels are stored for the row to use as value text.
        target.stringLow = res.getString(R.string.info_value_low);
        target.stringMed = res.getString(R.string.info_value_med);
        target.stringHigh = res.getString(R.string.info_value_high);
    }

    @Override
    public void unbind(T target) {
        // The int and String fields are not reset here.
        target.mainLayout = null;
        target.leftTextViewTitle = null;
        target.rightTextViewTitle = null;
        target.rightTextViewValue = null;
        target.rightStarsViewValue = null;
    }
}
