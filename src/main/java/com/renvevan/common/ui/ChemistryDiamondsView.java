/*
 * Shows a level from 0 to 3 as three tinted diamond images, or swaps them for a single
 * off-position image. Attributes are read before inflation because the hide-background flag is
 * applied during setup. The two colors read there are reused by every setChemistry call.
 * setUseAltColor only changes a flag, so the alternative active color appears on the next
 * setChemistry call.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.AttrIds;
import app.core.ViewUtils3;

/**
 * A simple view class that shows 3 diamonds
 */

public class ChemistryDiamondsView extends RelativeLayout {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_off_position)
    ImageView textOffPosition;
    @Bind(R.id.image_diamond_1)
    ImageView imageDiamond1;
    @Bind(R.id.image_diamond_2)
    ImageView imageDiamond2;
    @Bind(R.id.image_diamond_3)
    ImageView imageDiamond3;

    /**
     * Tint for filled diamonds: the styled attribute at position 0, or the app's default active
     * color when it is absent.
     */
    private int activeColor;
    /**
     * Tint for unfilled diamonds: the styled attribute at position 1, or the default inactive
     * color.
     */
    private int inactiveColor;
    private boolean useAltColor = false;
    private boolean hideBackground = false;

    public ChemistryDiamondsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Must come before initViews, which reads hideBackground.
        parseAttributes(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.chemistry_diamonds_view, this, true);
        ButterKnife.bind(this, this);
        if (hideBackground) {
            layoutMain.setBackground(null);
        }
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.attrGroup41, 0, 0);
        // The indexes are positions within attrGroup41; each fallback value applies when that
        // attribute is not set.
        hideBackground = typedArray.getBoolean(2, false);
        activeColor = typedArray.getColor(0, FbApplication.getInstance().getColorById(R.color.chemistry_diamonds_active));
        inactiveColor = typedArray.getColor(1, FbApplication.getInstance().getColorById(R.color.chemistry_diamonds_inactive));
        // Called after every value has been read, since a TypedArray must not be used once it is
        // recycled.
        typedArray.recycle();
    }

    /**
     * Fills diamonds from the left up to the level. With 2, diamonds 1 and 2 get the active color
     * and diamond 3 the inactive one; 0 or less leaves all three inactive, and 3 or more fills all
     * three.
     */
    public void setChemistry(int chemistry) {
        // The alternative color is fetched on every call while useAltColor is set; this local
        // variable shadows the field.
        int activeColor = useAltColor ? FbApplication.getInstance().getColorById(R.color.chemistry_diamonds_active_alt) : this.activeColor;
        ViewUtils3.setTint(imageDiamond1, chemistry > 0 ? activeColor : inactiveColor);
        ViewUtils3.setTint(imageDiamond2, chemistry > 1 ? activeColor : inactiveColor);
        ViewUtils3.setTint(imageDiamond3, chemistry > 2 ? activeColor : inactiveColor);
    }

    /**
     * true shows only the off-position image and hides the diamonds with GONE, so they take no
     * space; false does the reverse. Tints are untouched, because only visibility changes.
     */
    public void setOffPosition(boolean offPosition) {
        textOffPosition.setVisibility(offPosition ? VISIBLE : GONE);
        imageDiamond1.setVisibility(offPosition ? GONE : VISIBLE);
        imageDiamond2.setVisibility(offPosition ? GONE : VISIBLE);
        imageDiamond3.setVisibility(offPosition ? GONE : VISIBLE);
    }

    public void setUseAltColor(boolean useAltColor) {
        this.useAltColor = useAltColor;
    }
}
