/*
 * Holds the sizes, layout ratios and typefaces used to draw a player card in the generator,
 * exposed through the CardSizes getters and the getters Lombok adds. The ratios and paddings are
 * fixed constants, while the sizes and typefaces return whatever the fields hold. Only
 * chemStyleImageSize is filled by binding.
 */
package com.renvevan.view.card_size;

import android.graphics.Typeface;

import butterknife.BindDimen;

import com.renvevan.R;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import app.core.CardSizes;

/**
 * Lombok's equals and hashCode use only this class's fields, not those of CardSizes.
 */
@Getter
@EqualsAndHashCode
@ToString
public class GeneratorCardSizes extends CardSizes {

    private int width;
    private int height;
    /**
     * These fields are package-private, so binders in this package can assign them directly.
     */
    int positionTextSize;
    int ratingTextSize;
    int nameTextSize;
    int chemStyleNameTextSize;
    int statsTextSize;
    int statsDiffTextSize;
    int skillsTextSize;
    int weakFootTextSize;
    int workrateTextSize;
    int clubImageWidth;
    int clubImageHeight;
    int nationImageWidth;
    int nationImageHeight;
    int overlayWidth;
    int overlayTopMargin;
    int overlayLeftMargin;
    int photoSize;
    @BindDimen(R.dimen.player_full_chem_style_image_size)
    int chemStyleImageSize;

    @Override
    public int getPhotoHeight() {
        // The photo is square: both height and width return photoSize.
        return photoSize;
    }

    @Override
    public int getPhotoWidth() {
        return photoSize;
    }

    @Override
    public float getRatingTopRatio() {
        return 0.155F;
    }

    @Override
    public float getChemStyleTopRatio() {
        return 0.43F;
    }

    @Override
    public float getPositionTopRatio() {
        return 0.23F;
    }

    @Override
    public float getNameTopRatio() {
        return 0.57F;
    }

    /**
     * The name spans from 0.57 to 0.605, a band of 0.035.
     */
    public float getNameBottomRatio() {
        return 0.605F;
    }

    public float getLeftColumnRatio() {
        return 0.2F;
    }

    @Override
    public float getNationTopRatio() {
        return 0.29F;
    }

    @Override
    public float getClubTopRatio() {
        return 0.355F;
    }

    /**
     * The stats rows step by 0.07 (0.7, 0.77, 0.84), and the bottom row follows at 0.9.
     */
    public float getStatsSecondRowRatio() {
        return 0.77F;
    }

    public float getStatsThirdRowRatio() {
        return 0.84F;
    }

    /**
     * The stats columns sit at 0.323 and 0.533, to the right of the 0.2 left column.
     */
    public float getStatsLeftColumnRatio() {
        return 0.323F;
    }

    public float getStatsFirstRowRatio() {
        return 0.7F;
    }

    public float getStatsRightColumnRatio() {
        return 0.533F;
    }

    public float getBottomRowRatio() {
        return 0.9F;
    }

    public int getStatsHorizontalPadding() {
        return 4;
    }

    public int getStatsVerticalPadding() {
        return 4;
    }

    /**
     * Always reports the chem style as visible.
     */
    public boolean isChemStyleVisible() {
        return true;
    }

    /**
     * Chem style names, stats names and positions use dinpro_cndmedium; ratings, names and stats
     * values use dinpro_conbold.
     */
    public Typeface getChemStyleNameTypeface() {
        return dinpro_cndmedium;
    }

    @Override
    public Typeface getRatingTypeface() {
        return dinpro_conbold;
    }

    public Typeface getStatsNameTypeface() {
        return dinpro_cndmedium;
    }

    @Override
    public Typeface getNameTypeface() {
        return dinpro_conbold;
    }

    @Override
    public Typeface getPositionTypeface() {
        return dinpro_cndmedium;
    }

    public Typeface getStatsValueTypeface() {
        return dinpro_conbold;
    }

    Typeface dinpro_cndmedium;
    Typeface dinpro_conbold;
}
