/*
 * A LinearLayout row that inflates player_row_stat into itself. It splits into a left half with a
 * title and a value, and a right half with a title and a value, and each half has its own layout.
 * It also holds preset colors and five colored drawables as fields for subclasses to apply. The
 * layout constructor fills every field through ButterKnife.bind.
 */
package com.renvevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.BindColor;
import butterknife.BindDrawable;

import com.renvevan.R;

public class PlayerStatRowLayout extends LinearLayout {

    @Bind(R.id.player_stat_row_layout)
    protected LinearLayout mainLayout;

    @Bind(R.id.stats_info_row_child_1)
    protected LinearLayout leftLayout;
    @Bind(R.id.si_row_child_1_textview1)
    protected TextView leftTextViewTitle;
    @Bind(R.id.row_stat_value)
    protected TextView leftTextViewValue;

    @Bind(R.id.stats_info_row_child_2)
    protected LinearLayout rightLayout;
    @Bind(R.id.si_row_child_2_textview1)
    protected TextView rightTextViewTitle;
    @Bind(R.id.si_row_child_2_textview2)
    protected TextView rightTextViewValue;
    /**
     * The drawable fields have package access rather than protected, so subclasses in other
     * packages cannot see them.
     */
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

    @BindColor(R.color.white)
    protected int colorWhite;
    @BindColor(R.color.dark_grey)
    protected int colorDarkGrey;
    /**
     * Holds the platform's fully transparent color value, for clearing a tint or background.
     */
    @BindColor(android.R.color.transparent)
    protected int colorTransparent;

    /**
     * This constructor inflates and binds nothing, so every view and drawable field stays null.
     */
    protected PlayerStatRowLayout() {
        super(null);
    }

    /**
     * The constructor layouts inflate: the row's own views go into this layout and are bound.
     */
    public PlayerStatRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflate call must come before bind, because the views it adds as children are the
        // ones ButterKnife looks up by id.
        LayoutInflater.from(context).inflate(R.layout.player_row_stat, this, true);
        ButterKnife.bind(this);
    }
}
