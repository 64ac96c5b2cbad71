/*
 * Binds PlayerStatRowLayout's seven view fields, which are the main, left and right layouts with
 * their title and value texts, to the views in its inflated row. It then loads three colors and
 * five colored drawables from the Resources of the source's context. Unbind clears only the view
 * fields, and the colors and drawables stay set.
 */
package com.renvevan.view;

import android.content.Context;
import android.content.res.Resources;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerStatRowLayout$$ViewBinder<T extends PlayerStatRowLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mainLayout = finder.castView(finder.findRequiredView(source, R.id.player_stat_row_layout, "field 'mainLayout'"), R.id.player_stat_row_layout, "field 'mainLayout'");
        target.leftLayout = finder.castView(finder.findRequiredView(source, R.id.stats_info_row_child_1, "field 'leftLayout'"), R.id.stats_info_row_child_1, "field 'leftLayout'");
        target.rightLayout = finder.castView(finder.findRequiredView(source, R.id.stats_info_row_child_2, "field 'rightLayout'"), R.id.stats_info_row_child_2, "field 'rightLayout'");
        target.leftTextViewTitle = finder.castView(finder.findRequiredView(source, R.id.si_row_child_1_textview1, "field 'leftTextViewTitle'"), R.id.si_row_child_1_textview1, "field 'leftTextViewTitle'");
        target.leftTextViewValue = finder.castView(finder.findRequiredView(source, R.id.row_stat_value, "field 'leftTextViewValue'"), R.id.row_stat_value, "field 'leftTextViewValue'");
        target.rightTextViewTitle = finder.castView(finder.findRequiredView(source, R.id.si_row_child_2_textview1, "field 'rightTextViewTitle'"), R.id.si_row_child_2_textview1, "field 'rightTextViewTitle'");
        target.rightTextViewValue = finder.castView(finder.findRequiredView(source, R.id.si_row_child_2_textview2, "field 'rightTextViewValue'"), R.id.si_row_child_2_textview2, "field 'rightTextViewValue'");
        // Resources come from the context that the Finder gets from the source, which here is the
        // row itself.
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        target.colorWhite = res.getColor(R.color.white);
        target.colorDarkGrey = res.getColor(R.color.dark_grey);
        // Transparent comes from the platform's android.R, not the app's R.
        target.colorTransparent = res.getColor(android.R.color.transparent);
        // Each drawable is fetched once per bind and kept in its field for the row to apply as a
        // background or indicator.
        target.darkGreenDrawable = res.getDrawable(R.drawable.dark_green);
        target.lightGreenDrawable = res.getDrawable(R.drawable.light_green);
        target.darkRedDrawable = res.getDrawable(R.drawable.dark_red);
        target.orangeDrawable = res.getDrawable(R.drawable.orange);
        target.yellowDrawable = res.getDrawable(R.drawable.yellow);
    }

    @Override
    public void unbind(T target) {
        // The color and drawable fields are not reset here.
        target.mainLayout = null;
        target.leftLayout = null;
        target.rightLayout = null;
        target.leftTextViewTitle = null;
        target.leftTextViewValue = null;
        target.rightTextViewTitle = null;
        target.rightTextViewValue = null;
    }
}
