/*
 * Concrete pitch card sizes supply their own ratios, pixel sizes and typefaces through the
 * abstract getters. The overrides forward the layout getters of CardSizes to them, so the shared
 * card layout reads pitch values. Most overrides pass a value straight through under a different
 * name, and only the third stats row is computed from the others.
 */
package app.core;

import android.graphics.Typeface;

/**
 * The sizes of a player card on the pitch: ratios relative to the card, text and image sizes, and
 * the typefaces of its texts.
 */
public abstract class PitchCardSizes extends CardSizes {

    public abstract float getBarRatio();

    public abstract float getBorderRatio();

    public abstract float getIconRatio();

    public abstract float getPaddingRatio();

    public abstract float getShadowRatio();

    public abstract float getOffsetRatio();

    public abstract float getLineRatio();

    public abstract float getSpacingRatio();

    public abstract float getLeftRatio();

    public abstract float getNationRatio();

    public abstract float getBadgeRatio();

    public abstract float getClubRatio();

    public abstract float getRatingScale();

    public abstract float getRatingRatio();

    public abstract float getPositionRatio();

    public abstract float getStatsRatio();

    public abstract float getDiffRatio();

    public abstract float getBottomRatio();

    public abstract float getMarginRatio();

    public abstract float getCenterRatio();

    public abstract int getToggledSize();

    public abstract int getToggledPadding();

    public abstract int getToggledOffset();

    public abstract int getCenteredSize();

    public abstract int getCenteredPadding();

    public abstract Typeface getHeaderTypeface();

    public abstract Typeface getTitleTypeface();

    public abstract Typeface getSubtitleTypeface();

    public abstract Typeface getBoldTypeface();

    public abstract Typeface getDescriptionTypeface();

    public abstract Typeface getDigitTypeface();

    public abstract Typeface getLabelTypeface();

    public abstract int getPhotoHeight();

    public abstract int getPhotoSizeFallback();

    public abstract float getPercentFeaturedTotwSize();

    // ---- the pitch card's own ratios, sizes and faces as the sizes base reads them ----

    @Override
    public float getClubTopRatio() {
        return getClubRatio();
    }

    @Override
    public float getNationTopRatio() {
        return getNationRatio();
    }

    @Override
    public float getPositionTopRatio() {
        return getPositionRatio();
    }

    @Override
    public float getRatingTopRatio() {
        return getRatingRatio();
    }

    @Override
    public float getNameTopRatio() {
        // The name's top is taken from the bottom ratio, so changing getBottomRatio moves the
        // name.
        return getBottomRatio();
    }

    @Override
    public float getChemStyleTopRatio() {
        // The chemistry style's top reuses the icon ratio.
        return getIconRatio();
    }

    @Override
    public float getStatsRow1YRatio() {
        // Stats row one sits at the stats ratio and row two at the line ratio, and row three is
        // derived from both.
        return getStatsRatio();
    }

    @Override
    public float getStatsRow2YRatio() {
        return getLineRatio();
    }

    /** Rows are evenly spaced, so the third row is one row step below the second. */
    @Override
    public float getStatsRow3YRatio() {
        return getLineRatio() + (getLineRatio() - getStatsRatio());
    }

    @Override
    public float getStatsLeftValueXRatio() {
        return getLeftRatio();
    }

    @Override
    public float getStatsRightValueXRatio() {
        // The right column's x is the spacing ratio, while the left column uses the left ratio.
        return getSpacingRatio();
    }

    @Override
    public float getCenterXRatio() {
        return getCenterRatio();
    }

    @Override
    public int getCenteredNameTextSize() {
        // Centered names take the centered size; otherwise the toggled size applies.
        return getCenteredSize();
    }

    @Override
    public int getNameTextSize() {
        return getToggledSize();
    }

    @Override
    public Typeface getNameTypeface() {
        return getTitleTypeface();
    }

    @Override
    public Typeface getStatsTypeface() {
        // Stat values and their labels use separate faces, the digit face and the label face.
        return getDigitTypeface();
    }

    @Override
    public Typeface getStatsLabelTypeface() {
        return getLabelTypeface();
    }

    @Override
    public Typeface getRatingTypeface() {
        // Rating text uses the header face and position text the subtitle face.
        return getHeaderTypeface();
    }

    @Override
    public Typeface getPositionTypeface() {
        return getSubtitleTypeface();
    }
}
