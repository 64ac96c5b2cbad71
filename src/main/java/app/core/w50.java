package app.core;

import android.graphics.Typeface;

/**
 * The sizes of a player card on the pitch: ratios relative to the card, text and image sizes, and
 * the typefaces of its texts.
 */
public abstract class w50 {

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
}
