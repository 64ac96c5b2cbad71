package com.renvevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.BindColor;
import butterknife.BindDrawable;

import com.renvevan.R;

/**
 * Row showing one stat for two compared players. Every field is written by the generated binder in
 * this package, so none of them may be made private.
 */
public class ComparePlayerStatRowLayout extends LinearLayout {

    @Bind(R.id.compare_player_stat_row_layout)
    protected RelativeLayout mainLayout;

    @Bind(R.id.compare_player_stat_title)
    protected TextView statTitle;

    @Bind(R.id.compare_player_stat_1)
    protected TextView player1StatValue;

    @Bind(R.id.compare_player_stat_2)
    protected TextView player2StatValue;

    @BindColor(R.color.white)
    protected int colorWhite;

    @BindColor(R.color.dark_red)
    protected int colorDarkRed;

    @BindColor(R.color.grey_compare)
    protected int colorDarkGrey;

    @BindColor(android.R.color.transparent)
    protected int colorTransparent;

    /**
     * These drawables are resolved once at bind time and then shared by this row.
     */
    @BindDrawable(R.drawable.transparent)
    Drawable transparentDrawable;

    @BindDrawable(R.drawable.dark_green)
    Drawable darkGreenDrawable;

    @BindDrawable(R.drawable.light_green)
    Drawable lightGreenDrawable;

    @BindDrawable(R.drawable.dark_red)
    Drawable darkRedDrawable;

    @BindDrawable(R.drawable.orange)
    Drawable orangeDrawable;

    @BindDrawable(R.drawable.yellow)
    Drawable yellowDrawable;

    protected ComparePlayerStatRowLayout() {
        super(null);
    }

    /**
     * The constructor layouts inflate: the row's own views go into this layout and are bound.
     */
    public ComparePlayerStatRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.compare_player_row_stat, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Shows each player's stat on a mark of its band (up to 50 dark red, 51-70 orange, 71-80
     * light green, above dark green); a value that is no number, or null, shows without a mark.
     */
    public void setValues(String value1, String value2) {
        showValue(player1StatValue, value1);
        showValue(player2StatValue, value2);
    }

    private void showValue(TextView view, String value) {
        view.setText(value == null ? "" : value);
        Drawable mark = transparentDrawable;
        Integer stat = null;
        try {
            stat = value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            // not a stat value: shown as it is
        }
        if (stat != null) {
            mark = stat <= 50 ? darkRedDrawable : stat <= 70 ? orangeDrawable : stat <= 80 ? lightGreenDrawable : darkGreenDrawable;
        }
        view.setBackground(mark);
        view.setTextColor(stat != null ? colorWhite : colorDarkGrey);
    }
}
