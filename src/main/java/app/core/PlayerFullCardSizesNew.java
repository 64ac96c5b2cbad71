/*
 * Holds the layout values for a full player card in one shared instance: integer text sizes,
 * offsets and image dimensions as fields, plus fractional positions returned by overrides of
 * CardSizes. The style id in cardStyle picks the three typefaces and the stat text sizes.
 * setStyleId only stores the id and apply() reruns the font choice, so callers need both, in that
 * order. Lombok generates a getter for each field except where an explicit method already exists.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;

import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class PlayerFullCardSizesNew extends CardSizes {
    /**
     * Created once by getInstance and never replaced, so every caller shares it.
     */
    private static PlayerFullCardSizesNew instance;

    /**
     * Neither has an initializer or an assignment in this class, so both stay 0 unless set from
     * outside it.
     */
    int width;
    int height;
    int positionTextSize = 7;
    int ratingTextSize = 11;
    int nameTextSize = 7;
    int chemStyleNameTextSize = 4;
    /**
     * Both stat sizes start at 4. initFonts overwrites them with 6 for style 339 or 5 for style
     * 876, and nothing resets them to 4.
     */
    int statsTextSize = 4;
    int statsDiffTextSize = 4;
    int skillsTextSize = 4;
    int weakFootTextSize = 4;
    int workrateTextSize = 4;
    int leftDiffX = 13;
    int rightDiffX = 78;
    int typeTextSize = 7;
    int lineStrokeWidth = 1;
    int shortLineWidth = 13;
    int longLineWidth = 58;
    int line1Top = 43;
    int line2Top = 57;
    int line3Top = 85;
    int line4Top = 88;
    int line4Bottom = 110;
    int line5Top = 113;
    float diffBottomMargin = -0.5f;
    int clubImageWidth = 15;
    int clubImageHeight = 15;
    int nationImageWidth = 15;
    int nationImageHeight = 10;
    int overlayWidth = 25;
    int overlayTopMargin = 13;
    int overlayLeftMargin = 12;
    /**
     * Used for both photo width and height, so the regular photo is a 52 by 52 square. The special
     * photo has separate sizes, 74 by 86.
     */
    int photoSize = 52;
    int photoLeft = 32;
    int specialPhotoSize = 74;
    int specialPhotoHeight = 86;
    int specialPhotoLeft = 13;
    int specialPhotoTop = 18;
    int chemStyleImageSize = 11;
    int verticalBarTop = 10;
    int verticalBarBottom = 80;
    int verticalBarWidth = 22;
    int percentFeaturedTotwSize = 7;

    protected PlayerFullCardSizesNew(Activity activity) {
        // Binds the activity first, then initFonts reads whatever cardStyle holds from CardSizes
        // at construction time.
        ButterKnife.bind(this, activity);
        initFonts();
    }

    /**
     * Null until initFonts matches style 339 or 876.
     */
    Typeface typeface_medium;
    Typeface typeface_bold;
    Typeface typeface_normal;

    /**
     * The card style (339 regular, 876 special) whose fonts and sizes apply() picks.
     */
    public void setStyleId(int styleId) {
        cardStyle = styleId;
    }

    public void apply() {
        // Must follow setStyleId, because without it a new style id changes neither fonts nor stat
        // sizes.
        initFonts();
    }

    // Picks the fonts and stat text sizes for the current card style; other styles keep the defaults.
    private void initFonts() {
        // A style matching neither case changes nothing, so the fonts and sizes of the last
        // matched style stay in effect.
        switch (cardStyle) {
            case 339:
                // Style 339 uses the same bold face for both medium and bold text.
                typeface_medium = FbApplication.getInstance().getTypeface(R.font.barlow_condensed_bold);
                typeface_bold = FbApplication.getInstance().getTypeface(R.font.barlow_condensed_bold);
                typeface_normal = FbApplication.getInstance().getTypeface(R.font.barlow_condensed_regular);
                statsTextSize = 6;
                statsDiffTextSize = 6;
                break;
            case 876:
                typeface_medium = FbApplication.getInstance().getTypeface(R.font.champions);
                typeface_bold = FbApplication.getInstance().getTypeface(R.font.champions_regular);
                typeface_normal = FbApplication.getInstance().getTypeface(R.font.champions_light);
                statsTextSize = 5;
                statsDiffTextSize = 5;
                break;
        }
    }

    public static PlayerFullCardSizesNew getInstance(Activity activity) {
        // Only the first call's activity is used. Later calls return the existing instance and
        // ignore their argument.
        if (instance == null) {
            instance = new PlayerFullCardSizesNew(activity);
        }

        return instance;
    }

    // Exposed as a float, so equals, hashCode and toString treat it as one.
    @Override
    public float getPercentFeaturedTotwSize() {
        return percentFeaturedTotwSize;
    }

    @Override
    public int getPhotoWidth() {
        return photoSize;
    }

    @Override
    public int getPhotoHeight() {
        return photoSize;
    }

    @Override
    public float getRatingTopRatio() {
        // Top ratios run down the card: rating 0.22, position 0.29, club 0.32, nation 0.42, chem
        // style 0.43, name 0.59.
        return 0.22f;
    }

    @Override
    public float getPositionTopRatio() {
        return 0.29f;
    }

    @Override
    public float getStatsLeftValueXRatio() {
        // Each value column sits left of its label: 0.155 before 0.235 on the left, and 0.525
        // before 0.59 on the right.
        return 0.155f;
    }

    @Override
    public float getClubTopRatio() {
        return 0.32f;
    }

    @Override
    public float getStatsLeftLabelXRatio() {
        return 0.235f;
    }

    @Override
    public float getNationTopRatio() {
        return 0.42f;
    }

    @Override
    public float getChemStyleTopRatio() {
        return 0.43f;
    }

    @Override
    public float getNameTopRatio() {
        return 0.59f;
    }

    @Override
    public float getStatsRightLabelXRatio() {
        return 0.59f;
    }

    @Override
    public float getStatsRow3YRatio() {
        // Stat rows are 0.06 apart at 0.67, 0.73 and 0.79, and the stats bottom is at 0.84.
        return 0.79f;
    }

    @Override
    public Typeface getRatingTypeface() {
        // Rating and position share the medium face. Name, stats and chem style use bold, and only
        // stat labels use normal.
        return typeface_medium;
    }

    @Override
    public Typeface getPositionTypeface() {
        return typeface_medium;
    }

    @Override
    public Typeface getNameTypeface() {
        return typeface_bold;
    }

    @Override
    public Typeface getStatsTypeface() {
        return typeface_bold;
    }

    @Override
    public Typeface getChemStyleTypeface() {
        return typeface_bold;
    }

    @Override
    public Typeface getStatsLabelTypeface() {
        return typeface_normal;
    }

    @Override
    public float getStatsBottomRatio() {
        return 0.84f;
    }

    @Override
    public float getStatsRow1YRatio() {
        return 0.67f;
    }

    @Override
    public float getStatsRow2YRatio() {
        return 0.73f;
    }

    @Override
    public float getStatsWidthRatio() {
        return 0.70f;
    }

    @Override
    public float getStatsRightValueXRatio() {
        return 0.525f;
    }

    @Override
    public boolean isNewLayout() {
        // Returns true whatever the style id.
        return true;
    }
}
