/*
 * A LinearLayout row that inflates player_row_info into itself. It exposes the left title, the
 * right title and value, and a star image as protected fields, together with preset colors and
 * low/med/high strings, so that subclasses can fill them. All of these fields are set by
 * ButterKnife.bind in the layout constructor.
 */
package com.renvevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.BindColor;
import butterknife.BindString;

import com.renvevan.R;

public class PlayerInfoRowLayout extends LinearLayout {

    @Bind(R.id.player_info_row_layout)
    protected LinearLayout mainLayout;
    @Bind(R.id.si_row_child_1_textview1)
    protected TextView leftTextViewTitle;

    @Bind(R.id.si_row_child_2_textview1)
    protected TextView rightTextViewTitle;
    @Bind(R.id.si_row_child_2_textview2)
    protected TextView rightTextViewValue;
    @Bind(R.id.star_image_view)
    protected ImageView rightStarsViewValue;

    @BindColor(R.color.white)
    protected int colorWhite;
    @BindColor(R.color.dark_grey)
    protected int colorDarkGrey;
    @BindColor(R.color.dark_red)
    protected int colorDarkRed;
    @BindColor(R.color.orange)
    protected int colorOrange;
    @BindColor(R.color.dark_green)
    protected int colorDarkGreen;

    @BindString(R.string.info_value_low)
    protected String stringLow;
    @BindString(R.string.info_value_med)
    protected String stringMed;
    @BindString(R.string.info_value_high)
    protected String stringHigh;

    /**
     * This constructor inflates and binds nothing, so every view field stays null and every color
     * field stays 0.
     */
    protected PlayerInfoRowLayout() {
        super(null);
    }

    /**
     * The constructor layouts inflate: the row's own views go into this layout and are bound.
     */
    public PlayerInfoRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the inflated views become children of this row.
        // ButterKnife.bind(this) then finds them there by id, so the inflate call must come first.
        LayoutInflater.from(context).inflate(R.layout.player_row_info, this, true);
        ButterKnife.bind(this);
    }
}
