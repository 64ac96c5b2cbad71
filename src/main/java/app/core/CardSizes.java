/*
 * Base class of default getters, most of which fall back to another getter. A layout that
 * overrides only a base value, such as getBoldTypeface, getFlagSize or getPhotoSize, changes every
 * getter that derives from it. The TextStyleConfig overrides at the bottom read only these
 * getters, so the card view gets its positions through the layout's own names. In many fallbacks 0
 * means "not set", so a value of exactly 0 can never be chosen over the fallback.
 */
package app.core;

import android.graphics.Typeface;

/**
 * The one sizes base of the card layouts (PlayerPitchCardSizesNew through PitchCardSizes,
 * ManagerPitchCardSizesNew, PlayerFullCardSizesNew, ManagerFullPitchCardSizesNew). Each layout
 * overrides the sizes, ratios and typefaces it defines (often as Lombok getters of its fields);
 * everything else keeps the neutral default here (0, null, false), which makes CommonPitchCardView
 * skip that element. The TextStyleConfig getters the card view reads are computed from those
 * values in one place.
 *
 * Sizes are percents of the card width, text sizes percents of the card height, ratios fractions
 * of the card width (x) or height (y).
 */
public abstract class CardSizes implements TextStyleConfig {

    /**
     * Card style that picks the fonts in the layouts' constructors: 339 is the regular card style,
     * 876 the special one (ComparisonThreeFragment picks them by rarity the same way).
     */
    protected int cardStyle = 339;

    // ---- sizes a layout defines (Lombok getters of its fields override these) ----

    public int getPhotoSize() { return 0; }
    /**
     * 0 here makes getCommonImageLeft centre the photo.
     */
    public int getPhotoLeft() { return 0; }
    /**
     * Width and height both default to the single photo size, so a layout that sets only
     * getPhotoSize gets a square photo; overriding one of them gives a rectangle.
     */
    public int getPhotoWidth() { return getPhotoSize(); }
    public int getPhotoHeight() { return getPhotoSize(); }
    /**
     * The special photo values go straight to the special image getters, with no fallback to the
     * regular photo.
     */
    public int getSpecialPhotoSize() { return 0; }
    public int getSpecialPhotoHeight() { return 0; }
    public int getSpecialPhotoLeft() { return 0; }
    public int getSpecialPhotoTop() { return 0; }
    /**
     * 0 here lets getClubSize fall back to the badge size.
     */
    public int getClubImageWidth() { return 0; }
    public int getClubImageHeight() { return 0; }
    /**
     * The nation image follows the flag size unless a layout overrides it, and the chemistry style
     * image follows the chemistry icon size.
     */
    public int getNationImageWidth() { return getFlagSize(); }
    public int getNationImageHeight() { return getFlagSize(); }
    public int getChemStyleImageSize() { return getChemistryIconSize(); }
    public int getLeftDiffX() { return 0; }
    public int getRightDiffX() { return 0; }
    public float getDiffBottomMargin() { return 0f; }
    public int getStatsTextSize() { return 0; }
    public int getStatsDiffTextSize() { return 0; }
    public int getChemStyleNameTextSize() { return 0; }
    public int getOverlayWidth() { return 0; }
    public int getOverlayTopMargin() { return 0; }
    public int getShortLineWidth() { return 0; }
    public int getLongLineWidth() { return 0; }
    public int getLine1Top() { return 0; }
    public int getLine2Top() { return 0; }
    public int getLine3Top() { return 0; }
    public int getLine4Top() { return 0; }
    public int getLine4Bottom() { return 0; }
    public int getLine5Top() { return 0; }
    public int getFlagSize() { return 0; }
    public int getPlayerNameSize() { return 0; }
    public int getPlayerImageSize() { return 0; }
    public int getChemistryIconSize() { return 0; }
    public int getLeagueMargin() { return 0; }
    public int getNationMargin() { return 0; }
    public int getCardWidth() { return 0; }
    public int getToggledValueTextSize() { return 0; }
    public int getCenteredNameTextSize() { return 0; }
    public int getCenteredRatingTextSize() { return 0; }
    public int getPriceTextSize() { return 0; }
    /**
     * A float percent that getBadgeSize rounds to a whole number with Math.round: 12.5 gives 13
     * and 12.4 gives 12.
     */
    public float getPercentFeaturedTotwSize() { return 0f; }
    public boolean isNewLayout() { return false; }
    public float getLeftInsetRatio() { return 0f; }
    public float getRightInsetRatio() { return 0f; }
    /**
     * Any nonzero ratio counts as an inset, negative ones included.
     */
    public boolean hasLeftInset() { return getLeftInsetRatio() != 0; }
    public float getStatMarginRatio() { return 0f; }
    public int getSkillsTextSize() { return 0; }
    public float getSkillsY() { return 0f; }
    public int getWeakFootTextSize() { return 0; }
    public float getWeakFootY() { return 0f; }
    public int getWorkrateTextSize() { return 0; }
    public float getWorkrateY() { return 0f; }

    // ---- ratios a layout defines ----

    public float getRatingTopRatio() { return getRatingScale(); }
    public float getPositionTopRatio() { return getPositionScale(); }
    public float getClubTopRatio() { return 0f; }
    public float getNationTopRatio() { return 0f; }
    public float getChemStyleTopRatio() { return 0f; }
    public float getNameTopRatio() { return getNameScale(); }
    public float getPhotoTopRatio() { return getPlayerImageScale(); }
    public float getStatsTopRatio() { return 0f; }
    /**
     * Only the first stats row falls back to the stats top; rows two and three stay 0 unless a
     * layout sets them.
     */
    public float getStatsRow1YRatio() { return getStatsTopRatio(); }
    public float getStatsRow2YRatio() { return 0f; }
    public float getStatsRow3YRatio() { return 0f; }
    public float getStatsBottomRatio() { return 0f; }
    /**
     * The left value column defaults to the stats left ratio; the right column and both label
     * columns have no fallback.
     */
    public float getStatsLeftValueXRatio() { return getStatsLeftRatio(); }
    public float getStatsRightValueXRatio() { return 0f; }
    public float getStatsLeftLabelXRatio() { return 0f; }
    public float getStatsRightLabelXRatio() { return 0f; }
    public float getStatsWidthRatio() { return 0f; }
    public float getStatsLeftRatio() { return 0f; }
    public float getRatingLeftRatio() { return 0f; }
    public float getNationLeftRatio() { return 0f; }
    public float getPositionLeftRatio() { return 0f; }
    public float getClubLeftRatio() { return 0f; }
    public float getChemStyleLeftRatio() { return 0f; }
    public float getNationWidthRatio() { return 0f; }
    public float getClubWidthRatio() { return 0f; }
    public float getNameWidthRatio() { return 0f; }
    public float getCenteredTextTopRatio() { return 0f; }
    public float getPriceTopRatio() { return 0f; }
    public float getToggledTopRatio() { return 0f; }
    public float getNameScale() { return 0f; }
    public float getPositionScale() { return 0f; }
    public float getRatingScale() { return 0f; }
    public float getPlayerImageScale() { return 0f; }

    // ---- typefaces a layout defines (null keeps the paint's default face) ----

    public Typeface getMediumTypeface() { return null; }
    public Typeface getBoldTypeface() { return null; }
    public Typeface getNameTypeface() { return getBoldTypeface(); }
    public Typeface getStatsTypeface() { return getBoldTypeface(); }
    public Typeface getStatsLabelTypeface() { return getMediumTypeface(); }
    public Typeface getPriceTypeface() { return getBoldTypeface(); }
    public Typeface getToggledTypeface() { return getBoldTypeface(); }
    public Typeface getSkillsTypeface() { return getBoldTypeface(); }
    /**
     * Weak foot and work rate follow skills, which follows bold, so overriding getSkillsTypeface
     * changes all three.
     */
    public Typeface getWeakFootTypeface() { return getSkillsTypeface(); }
    public Typeface getWorkrateTypeface() { return getSkillsTypeface(); }

    // ---- TextStyleConfig ----

    @Override public Typeface getTextTypeface() { return getNameTypeface(); }
    @Override public Typeface getStatLabelTypeface() { return getStatsLabelTypeface(); }
    @Override public Typeface getStatValueTypeface() { return getStatsTypeface(); }
    @Override public Typeface getRatingTypeface() { return getMediumTypeface(); }
    @Override public Typeface getPositionTypeface() { return getMediumTypeface(); }
    @Override public Typeface getChemStyleTypeface() { return getBoldTypeface(); }
    @Override public Typeface getBottomNameTypeface() { return getNameTypeface(); }
    @Override public Typeface getClubNameTypeface() { return getNameTypeface(); }

    /** The photo's bottom line sits at the photo ratio, or at the name line when none is set. */
    @Override public float getCommonImageBottom() {
        // With a photo ratio of 0 and a name top of 0.62, the photo's bottom is at 0.62; there is
        // no further fallback, so both 0 gives 0.
        return getPhotoTopRatio() != 0 ? getPhotoTopRatio() : getNameTopRatio();
    }
    /**
     * With a width of 60 the left edge is (100 - 60) / 2 = 20. Integer division makes a width of
     * 61 give 19, leaving the extra percent on the right. A width of 0 gives 50.
     */
    @Override public int getCommonImageLeft() {
        // Without an own left edge the photo is centred.
        return getPhotoLeft() != 0 ? getPhotoLeft() : (100 - getCommonImageWidth()) / 2;
    }
    /**
     * Tried in order: photo width or height, then the photo size those default to, then the player
     * image size.
     */
    @Override public int getCommonImageWidth() { return getPhotoWidth() != 0 ? getPhotoWidth() : getPlayerImageSize(); }
    @Override public int getCommonImageHeight() { return getPhotoHeight() != 0 ? getPhotoHeight() : getPlayerImageSize(); }
    @Override public int getSpecialImageLeft() { return getSpecialPhotoLeft(); }
    @Override public int getSpecialImageTop() { return getSpecialPhotoTop(); }
    @Override public int getSpecialImageWidth() { return getSpecialPhotoSize(); }
    @Override public int getSpecialImageHeight() { return getSpecialPhotoHeight(); }

    /**
     * The centre is half the card width; a split layout is off unless a layout turns it on.
     */
    @Override public float getCenterXRatio() { return 0.5f; }
    @Override public float getSplitCenterXRatio() { return 0f; }
    @Override public boolean isSplitLayout() { return false; }

    /**
     * With a club image width of 0 and a featured percent of 14.6, the club size is 15.
     */
    @Override public int getClubSize() { return getClubImageWidth() != 0 ? getClubImageWidth() : getBadgeSize(); }
    @Override public float getClubY() { return getClubTopRatio(); }
    @Override public int getNationX() { return getNationMargin(); }
    @Override public int getNationWidth() { return getNationImageWidth(); }
    @Override public int getNationHeight() { return getNationImageHeight(); }
    @Override public float getNationY() { return getNationTopRatio(); }
    /** The league logo shares the club logo's size; it sits on the nation row at its own margin. */
    @Override public int getLeagueX() { return getLeagueMargin(); }
    /**
     * The league logo takes getClubSize, so it falls back to the badge size along with the club.
     */
    @Override public int getLeagueWidth() { return getClubSize(); }
    @Override public int getLeagueHeight() { return getClubSize(); }
    @Override public float getLeagueY() { return getNationTopRatio(); }

    @Override public int getIconWidth() { return getOverlayWidth(); }
    @Override public int getIconTop() { return getOverlayTopMargin(); }
    /**
     * The icon's bottom is its top plus its width, so the icon is square: a top of 5 and a width
     * of 20 give a bottom of 25.
     */
    @Override public int getIconBottom() { return getOverlayTopMargin() + getOverlayWidth(); }

    @Override public int getDividerWidth() { return getShortLineWidth(); }
    @Override public int getFirstDividerY() { return getLine1Top(); }
    @Override public int getSecondDividerY() { return getLine2Top(); }
    @Override public int getMiddleDividerWidth() { return getLongLineWidth(); }
    @Override public int getMiddleDividerY() { return getLine3Top(); }
    @Override public int getVerticalDividerTop() { return getLine4Top(); }
    @Override public int getVerticalDividerBottom() { return getLine4Bottom(); }
    @Override public int getLastDividerY() { return getLine5Top(); }

    @Override public int getChemIconSize() { return getChemStyleImageSize(); }
    @Override public float getChemIconY() { return getChemStyleTopRatio(); }
    @Override public int getChemStyleTextSize() { return getChemStyleNameTextSize(); }

    /**
     * The stat columns and rows come from the value ratios above, so each picks up the fallbacks
     * defined there.
     */
    @Override public float getLeftColumnX() { return getStatsLeftValueXRatio(); }
    @Override public float getRightColumnX() { return getStatsRightValueXRatio(); }
    @Override public float getFirstRowY() { return getStatsRow1YRatio(); }
    @Override public float getSecondRowY() { return getStatsRow2YRatio(); }
    @Override public float getThirdRowY() { return getStatsRow3YRatio(); }
    @Override public int getStatTextSize() { return getStatsTextSize(); }
    @Override public int getStatDiffTextSize() { return getStatsDiffTextSize(); }
    @Override public int getStatDiffLeftX() { return getLeftDiffX(); }
    @Override public int getStatDiffRightX() { return getRightDiffX(); }
    @Override public float getStatDiffOffsetY() { return getDiffBottomMargin(); }

    @Override public int getBadgeSize() { return Math.round(getPercentFeaturedTotwSize()); }
    @Override public float getRatingY() { return getRatingTopRatio(); }
    @Override public float getPositionY() { return getPositionTopRatio(); }
    /**
     * Rating, position and type text sizes are fixed at 0 here and no layout getter feeds them, so
     * a layout must override these methods directly to give them a size.
     */
    @Override public int getRatingTextSize() { return 0; }
    @Override public int getPositionTextSize() { return 0; }
    @Override public int getNameTextSize() { return getPlayerNameSize(); }
    @Override public float getNameY() { return getNameTopRatio(); }
    @Override public int getTypeTextSize() { return 0; }
    /** The type line sits just under the stats block. */
    @Override public float getTypeY() { return getStatsBottomRatio(); }
    @Override public int getBottomNameTextSize() { return getCenteredNameTextSize(); }
    /**
     * The bottom name uses the centred text row when one is set, otherwise the name row.
     */
    @Override public float getBottomNameY() { return getCenteredTextTopRatio() != 0 ? getCenteredTextTopRatio() : getNameTopRatio(); }

    /** Club, nation and league names replace their logos on the same rows, at the small text size. */
    @Override public int getClubNameTextSize() { return getChemStyleNameTextSize(); }
    @Override public float getClubNameY() { return getClubTopRatio(); }
    @Override public int getNationNameTextSize() { return getChemStyleNameTextSize(); }
    @Override public float getNationNameY() { return getNationTopRatio(); }
    @Override public int getLeagueNameTextSize() { return getChemStyleNameTextSize(); }
    @Override public float getLeagueNameY() { return getNationTopRatio(); }
    /**
     * Contract text uses the same small size as the chemistry style name and sits at the stats
     * bottom, on the same row as the type line.
     */
    @Override public int getContractsTextSize() { return getChemStyleNameTextSize(); }
    @Override public float getContractsY() { return getStatsBottomRatio(); }
    /** The loyalty icon sits left of the rating. */
    @Override public float getLoyaltyX() { return getRatingLeftRatio(); }
    /**
     * The loyalty icon shares the position row.
     */
    @Override public float getLoyaltyY() { return getPositionTopRatio(); }
}
