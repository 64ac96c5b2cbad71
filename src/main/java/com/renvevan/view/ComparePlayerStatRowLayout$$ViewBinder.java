/*
 * Copies views and resources into a ComparePlayerStatRowLayout's fields. bind looks up the four
 * row views by id in the source through the Finder and casts each one to its field's type. It then
 * resolves four colours and six drawables from the source's context. unbind clears only the four
 * view fields, so the colour and drawable values stay set. bind needs the row layout already
 * inflated into the source, because each view is looked up as required.
 */
package com.renvevan.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ComparePlayerStatRowLayout$$ViewBinder<T extends ComparePlayerStatRowLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The field name passed with each id lets a missing or wrongly typed view be reported
        // against the field it was meant to fill.
        target.mainLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.compare_player_stat_row_layout, "field 'mainLayout'"), R.id.compare_player_stat_row_layout, "field 'mainLayout'");
        target.statTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.compare_player_stat_title, "field 'statTitle'"), R.id.compare_player_stat_title, "field 'statTitle'");
        target.player1StatValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.compare_player_stat_1, "field 'player1StatValue'"), R.id.compare_player_stat_1, "field 'player1StatValue'");
        target.player2StatValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.compare_player_stat_2, "field 'player2StatValue'"), R.id.compare_player_stat_2, "field 'player2StatValue'");
        // Resources come from the context that the Finder derives from the source object.
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        // Colours are stored as resolved ARGB ints, the form that setTextColor takes.
        target.colorWhite = res.getColor(R.color.white);
        target.colorDarkRed = res.getColor(R.color.dark_red);
        target.colorDarkGrey = res.getColor(R.color.grey_compare);
        target.colorTransparent = res.getColor(android.R.color.transparent);
        target.transparentDrawable = res.getDrawable(R.drawable.transparent);
        target.darkGreenDrawable = res.getDrawable(R.drawable.dark_green);
        target.lightGreenDrawable = res.getDrawable(R.drawable.light_green);
        target.darkRedDrawable = res.getDrawable(R.drawable.dark_red);
        target.orangeDrawable = res.getDrawable(R.drawable.orange);
        target.yellowDrawable = res.getDrawable(R.drawable.yellow);
    }

    @Override
    public void unbind(T target) {
        target.mainLayout = null;
        target.statTitle = null;
        target.player1StatValue = null;
        target.player2StatValue = null;
    }
}
