/*
 * Holds the fixed sizes, ratios and typefaces used to lay out a player card on the pitch, as a
 * lazily created singleton. The constructor binds the given view with ButterKnife, then picks the
 * three typefaces and the stats text sizes from the inherited cardStyle. The overridden getters
 * return constants or map onto the fields, and equals, hashCode and toString are written out over
 * every field declared here, in the form Lombok generates.
 */
package app.core;

import android.graphics.Typeface;
import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.Getter;

@Getter
public class PlayerPitchCardSizesNew extends PitchCardSizes {

    /**
     * Shared instance created by the first getInstance call and never replaced.
     */
    private static PlayerPitchCardSizesNew instance;

    /**
     * These three stay null unless initTypefaces recognises cardStyle, and the typeface getters
     * then return null.
     */
    Typeface typeface_medium;
    Typeface typeface_bold;
    Typeface typeface_normal;

    /**
     * Defaults for every cardStyle; initTypefaces overwrites only statsTextSize and
     * statsDiffTextSize.
     */
    int positionTextSize = 9;
    int ratingTextSize = 15;
    int toggledTextSize = 12;
    int statsTextSize = 10;
    int statsDiffTextSize = 8;
    int chemStyleImageSize = 20;
    int centeredTextSize = 11;

    int clubImageWidth = 16;
    int clubImageHeight = 16;

    int nationImageWidth = 16;
    int nationImageHeight = 10;

    /**
     * photoSize backs both photo height getters; photoLeft, leftDiffX and rightDiffX are reached
     * only through Lombok getters and the equality methods.
     */
    int photoSize = 58;
    int photoLeft = 31;
    int leftDiffX = 12;
    int rightDiffX = 76;
    /**
     * One of the two float values; equals and hashCode handle it with Float.compare and
     * floatToIntBits.
     */
    float diffBottomMargin = 1.5f;

    int specialPhotoSize = 70;
    int specialPhotoHeight = 81;
    int specialPhotoLeft = 11;
    int specialPhotoTop = 22;

    /**
     * The special photo and vertical bar groups are exposed only through Lombok getters, equals,
     * hashCode and toString.
     */
    int verticalBarTop = 10;
    int verticalBarBottom = 82;
    int verticalBarWidth = 19;

    /**
     * Stored as an int but exposed as a float through getPercentFeaturedTotwSize, which takes the
     * place of the Lombok getter.
     */
    int percentFeaturedTotwSize = 7;

    /**
     * Binding runs before initTypefaces, which reads cardStyle here, so only its value at
     * construction time affects the typefaces.
     */
    public PlayerPitchCardSizesNew(View mainView) {
        ButterKnife.bind(this, mainView);
        initTypefaces();
    }

    /**
     * Case 876 selects the champions fonts and shrinks stats text to 8 and its diff to 7; case 339
     * selects the barlow_condensed fonts, with bold serving as both medium and bold, and keeps 10
     * and 8. Any other style leaves all three typefaces null and the size defaults untouched.
     */
    private void initTypefaces() {
        switch (cardStyle) {
            case 876:
                typeface_medium = FbApplication.getDataController().getResourceFont(R.font.champions);
                typeface_bold = FbApplication.getDataController().getResourceFont(R.font.champions_regular);
                typeface_normal = FbApplication.getDataController().getResourceFont(R.font.champions_light);
                statsTextSize = 8;
                statsDiffTextSize = 7;
                break;
            case 339:
                typeface_medium = FbApplication.getDataController().getResourceFont(R.font.barlow_condensed_bold);
                typeface_bold = FbApplication.getDataController().getResourceFont(R.font.barlow_condensed_bold);
                typeface_normal = FbApplication.getDataController().getResourceFont(R.font.barlow_condensed_regular);
                statsTextSize = 10;
                statsDiffTextSize = 8;
                break;
        }
    }

    /**
     * The first call builds the instance from its view; later calls return that same instance and
     * ignore the view they pass, so the card style fixed at first creation applies everywhere.
     */
    public static PlayerPitchCardSizesNew getInstance(View mainView) {
        if (instance == null) instance = new PlayerPitchCardSizesNew(mainView);
        return instance;
    }

    /**
     * Constant layout ratios that depend on neither cardStyle nor the size fields; rating scale
     * and rating ratio share 0.81.
     */
    @Override
    public float getBarRatio() {
        return 0.46f;
    }

    @Override
    public float getBorderRatio() {
        return 0.05f;
    }

    @Override
    public float getIconRatio() {
        return 0.5f;
    }

    @Override
    public float getPaddingRatio() {
        return 0.1f;
    }

    @Override
    public float getShadowRatio() {
        return 0.35f;
    }

    @Override
    public float getOffsetRatio() {
        return 0.35f;
    }

    @Override
    public float getLineRatio() {
        return 0.71f;
    }

    @Override
    public float getSpacingRatio() {
        return 0.57f;
    }

    @Override
    public float getLeftRatio() {
        return 0.23f;
    }

    @Override
    public float getNationRatio() {
        return 0.43f;
    }

    @Override
    public float getBadgeRatio() {
        return 0.62f;
    }

    @Override
    public float getClubRatio() {
        return 0.30f;
    }

    @Override
    public float getRatingScale() {
        return 0.81f;
    }

    @Override
    public float getRatingRatio() {
        return 0.81f;
    }

    @Override
    public float getPositionRatio() {
        return 0.42f;
    }

    @Override
    public float getStatsRatio() {
        return 0.65f;
    }

    @Override
    public float getDiffRatio() {
        return 0.23f;
    }

    @Override
    public float getBottomRatio() {
        return 0.54f;
    }

    @Override
    public float getMarginRatio() {
        return 0.5f;
    }

    @Override
    public float getCenterRatio() {
        return 0.5f;
    }

    /**
     * Toggled size, padding and offset all return toggledTextSize, 12 by default, so changing that
     * field moves all three.
     */
    @Override
    public int getToggledSize() {
        return toggledTextSize;
    }

    @Override
    public int getToggledPadding() {
        return toggledTextSize;
    }

    @Override
    public int getToggledOffset() {
        return toggledTextSize;
    }

    /**
     * Centered size and padding likewise share centeredTextSize, 11.
     */
    @Override
    public int getCenteredSize() {
        return centeredTextSize;
    }

    @Override
    public int getCenteredPadding() {
        return centeredTextSize;
    }

    /**
     * Header, title and subtitle use the medium typeface, bold and label the bold one, description
     * and digit the normal one; all are null for an unrecognised cardStyle.
     */
    @Override
    public Typeface getHeaderTypeface() {
        return typeface_medium;
    }

    @Override
    public Typeface getTitleTypeface() {
        return typeface_medium;
    }

    @Override
    public Typeface getSubtitleTypeface() {
        return typeface_medium;
    }

    @Override
    public Typeface getBoldTypeface() {
        return typeface_bold;
    }

    @Override
    public Typeface getDescriptionTypeface() {
        return typeface_normal;
    }

    @Override
    public Typeface getDigitTypeface() {
        return typeface_normal;
    }

    @Override
    public Typeface getLabelTypeface() {
        return typeface_bold;
    }

    /**
     * Height and fallback both come from photoSize, 58, as no separate height field exists.
     */
    @Override
    public int getPhotoHeight() {
        return photoSize;
    }

    @Override
    public int getPhotoSizeFallback() {
        return photoSize;
    }

    /**
     * Widens the int field, so the default 7 is returned as 7.0f.
     */
    @Override
    public float getPercentFeaturedTotwSize() {
        return percentFeaturedTotwSize;
    }

    /**
     * Keeps equals symmetric with subclasses: a subclass overriding canEqual refuses comparison
     * with a plain instance.
     */
    protected boolean canEqual(Object o) {
        return o instanceof PlayerPitchCardSizesNew;
    }

    /**
     * Compares only fields declared in this class, not inherited ones such as cardStyle: ints with
     * !=, the two floats with Float.compare so NaN equals NaN and 0.0f differs from -0.0f, and
     * typefaces with equals, where two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PlayerPitchCardSizesNew)) return false;
        PlayerPitchCardSizesNew other = (PlayerPitchCardSizesNew) o;
        if (!other.canEqual(this)) return false;
        if (getPositionTextSize() != other.getPositionTextSize()) return false;
        if (getRatingTextSize() != other.getRatingTextSize()) return false;
        if (getToggledTextSize() != other.getToggledTextSize()) return false;
        if (getStatsTextSize() != other.getStatsTextSize()) return false;
        if (getStatsDiffTextSize() != other.getStatsDiffTextSize()) return false;
        if (getChemStyleImageSize() != other.getChemStyleImageSize()) return false;
        if (getCenteredTextSize() != other.getCenteredTextSize()) return false;
        if (getClubImageWidth() != other.getClubImageWidth()) return false;
        if (getClubImageHeight() != other.getClubImageHeight()) return false;
        if (getNationImageWidth() != other.getNationImageWidth()) return false;
        if (getNationImageHeight() != other.getNationImageHeight()) return false;
        if (getPhotoSize() != other.getPhotoSize()) return false;
        if (getPhotoLeft() != other.getPhotoLeft()) return false;
        if (getLeftDiffX() != other.getLeftDiffX()) return false;
        if (getRightDiffX() != other.getRightDiffX()) return false;
        if (Float.compare(getDiffBottomMargin(), other.getDiffBottomMargin()) != 0) return false;
        if (getSpecialPhotoSize() != other.getSpecialPhotoSize()) return false;
        if (getSpecialPhotoHeight() != other.getSpecialPhotoHeight()) return false;
        if (getSpecialPhotoLeft() != other.getSpecialPhotoLeft()) return false;
        if (getSpecialPhotoTop() != other.getSpecialPhotoTop()) return false;
        if (getVerticalBarTop() != other.getVerticalBarTop()) return false;
        if (getVerticalBarBottom() != other.getVerticalBarBottom()) return false;
        if (getVerticalBarWidth() != other.getVerticalBarWidth()) return false;
        if (Float.compare(getPercentFeaturedTotwSize(), other.getPercentFeaturedTotwSize()) != 0) return false;
        Typeface thisMedium = getTypeface_medium();
        Typeface otherMedium = other.getTypeface_medium();
        if (thisMedium == null ? otherMedium != null : !thisMedium.equals(otherMedium)) return false;
        Typeface thisBold = getTypeface_bold();
        Typeface otherBold = other.getTypeface_bold();
        if (thisBold == null ? otherBold != null : !thisBold.equals(otherBold)) return false;
        Typeface thisNormal = getTypeface_normal();
        Typeface otherNormal = other.getTypeface_normal();
        if (thisNormal == null ? otherNormal != null : !thisNormal.equals(otherNormal)) return false;
        return true;
    }

    /**
     * Folds the same fields in the same order as equals: each step is result * 59 + value, floats
     * go through floatToIntBits and a null typeface counts as 43. With defaults the first two
     * steps give 1*59+9 = 68, then 68*59+15 = 4027; int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + getPositionTextSize();
        result = result * PRIME + getRatingTextSize();
        result = result * PRIME + getToggledTextSize();
        result = result * PRIME + getStatsTextSize();
        result = result * PRIME + getStatsDiffTextSize();
        result = result * PRIME + getChemStyleImageSize();
        result = result * PRIME + getCenteredTextSize();
        result = result * PRIME + getClubImageWidth();
        result = result * PRIME + getClubImageHeight();
        result = result * PRIME + getNationImageWidth();
        result = result * PRIME + getNationImageHeight();
        result = result * PRIME + getPhotoSize();
        result = result * PRIME + getPhotoLeft();
        result = result * PRIME + getLeftDiffX();
        result = result * PRIME + getRightDiffX();
        result = result * PRIME + Float.floatToIntBits(getDiffBottomMargin());
        result = result * PRIME + getSpecialPhotoSize();
        result = result * PRIME + getSpecialPhotoHeight();
        result = result * PRIME + getSpecialPhotoLeft();
        result = result * PRIME + getSpecialPhotoTop();
        result = result * PRIME + getVerticalBarTop();
        result = result * PRIME + getVerticalBarBottom();
        result = result * PRIME + getVerticalBarWidth();
        result = result * PRIME + Float.floatToIntBits(getPercentFeaturedTotwSize());
        Typeface medium = getTypeface_medium();
        result = result * PRIME + (medium == null ? 43 : medium.hashCode());
        Typeface bold = getTypeface_bold();
        result = result * PRIME + (bold == null ? 43 : bold.hashCode());
        Typeface normal = getTypeface_normal();
        result = result * PRIME + (normal == null ? 43 : normal.hashCode());
        return result;
    }

    /**
     * Lists the three typefaces first, then every size field in declaration order; inherited state
     * is left out.
     */
    @Override
    public String toString() {
        return "PlayerPitchCardSizesNew(typeface_medium=" + getTypeface_medium() + ", typeface_bold=" + getTypeface_bold()
                + ", typeface_normal=" + getTypeface_normal() + ", positionTextSize=" + getPositionTextSize()
                + ", ratingTextSize=" + getRatingTextSize() + ", toggledTextSize=" + getToggledTextSize()
                + ", statsTextSize=" + getStatsTextSize() + ", statsDiffTextSize=" + getStatsDiffTextSize()
                + ", chemStyleImageSize=" + getChemStyleImageSize() + ", centeredTextSize=" + getCenteredTextSize()
                + ", clubImageWidth=" + getClubImageWidth() + ", clubImageHeight=" + getClubImageHeight()
                + ", nationImageWidth=" + getNationImageWidth() + ", nationImageHeight=" + getNationImageHeight()
                + ", photoSize=" + getPhotoSize() + ", photoLeft=" + getPhotoLeft() + ", leftDiffX=" + getLeftDiffX()
                + ", rightDiffX=" + getRightDiffX() + ", diffBottomMargin=" + getDiffBottomMargin()
                + ", specialPhotoSize=" + getSpecialPhotoSize() + ", specialPhotoHeight=" + getSpecialPhotoHeight()
                + ", specialPhotoLeft=" + getSpecialPhotoLeft() + ", specialPhotoTop=" + getSpecialPhotoTop()
                + ", verticalBarTop=" + getVerticalBarTop() + ", verticalBarBottom=" + getVerticalBarBottom()
                + ", verticalBarWidth=" + getVerticalBarWidth() + ", percentFeaturedTotwSize="
                + getPercentFeaturedTotwSize() + ")";
    }
}
