/*
 * Supplies the text sizes, typefaces and placement ratios that a player card layout reads through
 * the CardSizes overrides. The constructor binds views from the root view with ButterKnife and
 * then picks fonts and stats text sizes from the inherited cardStyle. Sizes are plain field
 * defaults, while every ratio getter returns a fixed constant that does not depend on the style.
 * Typefaces are loaded through the FbApplication data controller, and Lombok adds getters,
 * equality and toString for the fields.
 */
package app.core;

import android.graphics.Typeface;
import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter @EqualsAndHashCode @ToString public class ManagerPitchCardSizesNew extends CardSizes {

    Typeface typeface_medium;
    Typeface typeface_bold;
    Typeface typeface_normal;

    /**
     * Default text sizes. Only statsTextSize and statsDiffTextSize are changed by the style; the
     * rest hold for every style.
     */
    int positionTextSize = 10;
    int ratingTextSize = 16;
    int toggledTextSize = 12;
    int statsTextSize = 10;
    int statsDiffTextSize = 8;
    int chemStyleImageSize = 20;
    int centeredTextSize = 14;
    int clubImageWidth = 22;
    int clubImageHeight = 22;
    int nationImageWidth = 22;
    int nationImageHeight = 14;

    /**
     * getPhotoWidth and getPhotoHeight both return photoSize, so the photo is square at 56.
     */
    int photoSize = 56;
    int photoLeft = 33;
    int leftDiffX = 5;
    int rightDiffX = 83;
    float diffBottomMargin = 1.5F;

    /**
     * Dimensions for a special photo, reachable here only through the Lombok getters.
     */
    int specialPhotoSize = 75;
    int specialPhotoHeight = 87;
    int specialPhotoLeft = 15;
    int specialPhotoTop = 20;

    public ManagerPitchCardSizesNew(View rootView) {
        ButterKnife.bind(this, rootView);
        applyLanguageStyle();
    }

    /**
     * A style matching neither case leaves all three typefaces null and the stats sizes at their
     * defaults, so the typeface getters then return null.
     */
    private void applyLanguageStyle() {
        // the inherited style id picks the font set and the stats text sizes
        switch (cardStyle) {
            // Uses the champions fonts with smaller stats text: 8 for the stats and 7 for the
            // differences.
            case 876:
                typeface_medium = FbApplication.getDataController().getFont(R.font.champions);
                typeface_bold = FbApplication.getDataController().getFont(R.font.champions_regular);
                typeface_normal = FbApplication.getDataController().getFont(R.font.champions_light);
                statsTextSize = 8;
                statsDiffTextSize = 7;
                break;
            // Uses Barlow Condensed, with bold for both medium and bold, and sets the stats sizes
            // back to the defaults 10 and 8.
            case 339:
                typeface_medium = FbApplication.getDataController().getFont(R.font.barlow_condensed_bold);
                typeface_bold = FbApplication.getDataController().getFont(R.font.barlow_condensed_bold);
                typeface_normal = FbApplication.getDataController().getFont(R.font.barlow_condensed_regular);
                statsTextSize = 10;
                statsDiffTextSize = 8;
                break;
        }
    }

    @Override public int getPhotoHeight() {
        return photoSize;
    }

    @Override public int getPhotoWidth() {
        return photoSize;
    }

    /**
     * Placement ratios from here on are constants, identical for every card style.
     */
    @Override public float getNameTopRatio() {
        return 0.65F;
    }

    @Override public float getStatsTopRatio() {
        return 0.815F;
    }

    @Override public float getPhotoTopRatio() {
        return 0.7F;
    }

    @Override public float getClubTopRatio() {
        return 0.38F;
    }

    @Override public float getRatingLeftRatio() {
        return 0.24F;
    }

    @Override public float getNationLeftRatio() {
        return 0.54F;
    }

    @Override public float getCenteredTextTopRatio() {
        return 0.5F;
    }

    @Override public int getToggledValueTextSize() {
        return toggledTextSize;
    }

    @Override public float getRatingTopRatio() {
        return 0.17F;
    }

    @Override public float getNationWidthRatio() {
        return 0.25F;
    }

    @Override public float getClubLeftRatio() {
        return 0.42F;
    }

    @Override public float getClubWidthRatio() {
        return 0.52F;
    }

    @Override public float getNameWidthRatio() {
        return 0.45F;
    }

    @Override public float getChemStyleTopRatio() {
        return 0.3F;
    }

    @Override public float getNationTopRatio() {
        return 0.5F;
    }

    @Override public float getPositionLeftRatio() {
        return 0.29F;
    }

    @Override public float getStatsLeftRatio() {
        return 0.1F;
    }

    /**
     * Name, rating and position use the medium face, the stats use the normal face, and price and
     * toggled value use the bold face. Each one therefore follows the font set chosen in
     * applyLanguageStyle.
     */
    @Override public Typeface getNameTypeface() {
        return typeface_medium;
    }

    @Override public Typeface getRatingTypeface() {
        return typeface_medium;
    }

    @Override public Typeface getStatsLabelTypeface() {
        return typeface_normal;
    }

    @Override public Typeface getStatsTypeface() {
        return typeface_normal;
    }

    @Override public Typeface getPriceTypeface() {
        return typeface_bold;
    }

    @Override public Typeface getToggledTypeface() {
        return typeface_bold;
    }

    @Override public Typeface getPositionTypeface() {
        return typeface_medium;
    }

    @Override public float getPriceTopRatio() {
        return 0.62F;
    }

    @Override public float getToggledTopRatio() {
        return 0.84F;
    }

    /**
     * Centered name and centered rating share centeredTextSize, 14 by default.
     */
    @Override public int getCenteredNameTextSize() {
        return centeredTextSize;
    }

    @Override public int getCenteredRatingTextSize() {
        return centeredTextSize;
    }

    @Override public float getPositionTopRatio() {
        return 0.28F;
    }

    /**
     * Price and name text both reuse toggledTextSize, 12 by default.
     */
    @Override public int getPriceTextSize() {
        return toggledTextSize;
    }

    @Override public int getNameTextSize() {
        return toggledTextSize;
    }

    @Override public float getChemStyleLeftRatio() {
        return 0.05F;
    }
}
