/*
 * Supplies the fonts, text sizes and drawing coordinates for a card layout as getters that each
 * implementation answers. Typeface getters cover each text role, while int and float getters give
 * image, icon, divider, stat row and column positions plus text sizes. isSplitLayout is the only
 * boolean, paired in name with getSplitCenterXRatio.
 */
package app.core;

import android.graphics.Typeface;

public interface TextStyleConfig {
    Typeface getTextTypeface();
    Typeface getStatLabelTypeface();
    Typeface getStatValueTypeface();
    Typeface getRatingTypeface();
    Typeface getPositionTypeface();
    Typeface getChemStyleTypeface();
    Typeface getBottomNameTypeface();
    Typeface getClubNameTypeface();

    float getCommonImageBottom();
    int getCommonImageLeft();
    int getCommonImageWidth();
    int getCommonImageHeight();
    int getSpecialImageLeft();

    int getSpecialImageTop();

    int getSpecialImageWidth();

    float getCenterXRatio();
    int getSpecialImageHeight();

    int getClubSize();

    float getSplitCenterXRatio();
    int getLeagueX();
    int getLeagueWidth();
    int getLeagueHeight();
    float getClubY();
    int getIconWidth();
    int getIconTop();
    float getBottomNameY();
    int getIconBottom();

    float getRightColumnX();
    int getNationX();

    int getNationWidth();
    int getNationHeight();
    int getDividerWidth();
    /**
     * Four horizontal divider y positions, together with the vertical divider's top and bottom,
     * place the divider lines.
     */
    int getFirstDividerY();
    int getSecondDividerY();
    int getMiddleDividerWidth();
    int getMiddleDividerY();

    int getVerticalDividerTop();
    int getVerticalDividerBottom();
    int getLastDividerY();
    int getChemIconSize();

    /**
     * Stat differences have their own left and right x positions, a text size, and a vertical
     * offset from getStatDiffOffsetY.
     */
    int getStatDiffLeftX();
    int getStatDiffRightX();
    float getLeftColumnX();
    boolean isSplitLayout();
    float getFirstRowY();
    float getSecondRowY();
    float getThirdRowY();

    int getStatTextSize();
    int getStatDiffTextSize();

    int getBadgeSize();
    float getRatingY();
    float getPositionY();
    int getRatingTextSize();
    int getPositionTextSize();
    int getNameTextSize();
    int getTypeTextSize();
    int getBottomNameTextSize();
    float getClubNameY();
    float getNationNameY();
    float getLeagueNameY();
    float getLeagueY();
    int getClubNameTextSize();
    float getContractsY();
    float getNationY();
    float getLoyaltyX();
    float getLoyaltyY();
    float getNameY();
    int getNationNameTextSize();
    int getLeagueNameTextSize();
    float getTypeY();
    int getContractsTextSize();
    float getChemIconY();
    int getChemStyleTextSize();
    float getStatDiffOffsetY();
}
