package com.renvevan.view.card_size;

import android.graphics.Typeface;

import butterknife.BindDimen;

import com.renvevan.R;

import lombok.Generated;

import app.core.CardSizes;

public class PlayerPitchCardSizes_toBeDeleted extends CardSizes
{
    Typeface cndMediumTypeface;
    Typeface conBoldTypeface;
    @BindDimen(R.dimen.player_pitch_card_position_text_size) int positionTextSize;
    @BindDimen(R.dimen.player_pitch_card_rating_text_size) int ratingTextSize;
    @BindDimen(R.dimen.player_pitch_card_toggled_text_size) int toggledTextSize;
    @BindDimen(R.dimen.player_chem_stats_text_size) int statsTextSize;
    @BindDimen(R.dimen.player_chem_stats_diff_text_size) int statsDiffTextSize;
    @BindDimen(R.dimen.player_chem_style_image_size) int chemStyleImageSize;
    @BindDimen(R.dimen.player_pitch_card_centered_text_size) int centeredTextSize;
    @BindDimen(R.dimen.player_pitch_card_club_width) int clubImageWidth;
    @BindDimen(R.dimen.player_pitch_card_club_height) int clubImageHeight;
    @BindDimen(R.dimen.player_pitch_card_nation_width) int nationImageWidth;
    @BindDimen(R.dimen.player_pitch_card_nation_height) int nationImageHeight;
    @BindDimen(R.dimen.player_pitch_card_photo_size)
    int photoSize;

    @Override
    public float getNameTopRatio()
    {
        return 0.42f;
    }

    @Generated
    public Typeface getConBoldTypeface()
    {
        return conBoldTypeface;
    }

    @Generated
    public int getPhotoSize()
    {
        return photoSize;
    }

    public float getChemistryTopRatio()
    {
        return 0.84f;
    }

    @Generated
    public int getToggledTextSize()
    {
        return toggledTextSize;
    }

    @Override
    public float getPhotoTopRatio()
    {
        return 0.3f;
    }

    @Override
    public int getPhotoWidth()
    {
        return photoSize;
    }

    @Override
    public Typeface getRatingTypeface()
    {
        return conBoldTypeface;
    }

    @Override
    public float getRatingTopRatio()
    {
        return 0.17f;
    }

    @Override
    @Generated
    public int getChemStyleImageSize()
    {
        return chemStyleImageSize;
    }

    public Typeface getCenteredTypeface()
    {
        return cndMediumTypeface;
    }

    @Override
    public float getToggledTopRatio()
    {
        return 0.65f;
    }

    @Override
    public float getRatingLeftRatio()
    {
        return 0.25f;
    }

    public float getCenteredTopRatio()
    {
        return 0.5f;
    }

    @Override
    public float getPositionTopRatio()
    {
        return 0.37f;
    }

    public int getHorizontalPadding()
    {
        return 4;
    }

    public int getVerticalPadding()
    {
        return 4;
    }

    public int getToggledRatingTextSize()
    {
        return toggledTextSize;
    }

    @Override
    @Generated
    public int getPositionTextSize()
    {
        return positionTextSize;
    }

    @Override
    public int getNameTextSize()
    {
        return centeredTextSize;
    }

    @Override
    public float getStatsTopRatio()
    {
        return 0.62f;
    }

    @Override
    public Typeface getNameTypeface()
    {
        return cndMediumTypeface;
    }

    @Override
    public float getClubTopRatio()
    {
        return 0.56f;
    }

    public float getNameBottomRatio()
    {
        return 0.54f;
    }

    public float getMarginRatio()
    {
        return 0.05f;
    }

    @Override
    public float getStatMarginRatio()
    {
        return getMarginRatio();
    }

    @Override
    @Generated
    public int getRatingTextSize()
    {
        return ratingTextSize;
    }

    @Override
    @Generated
    public int getClubImageWidth()
    {
        return clubImageWidth;
    }

    public int getCenteredLabelTextSize()
    {
        return centeredTextSize;
    }

    public int getToggledStatsTextSize()
    {
        return toggledTextSize;
    }

    @Override
    @Generated
    public boolean equals(final Object o)
    {
        if (o == this) return true;
        if (!(o instanceof PlayerPitchCardSizes_toBeDeleted)) return false;
        final PlayerPitchCardSizes_toBeDeleted other = (PlayerPitchCardSizes_toBeDeleted) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getPositionTextSize() != other.getPositionTextSize()) return false;
        if (this.getRatingTextSize() != other.getRatingTextSize()) return false;
        if (this.getToggledTextSize() != other.getToggledTextSize()) return false;
        if (this.getStatsTextSize() != other.getStatsTextSize()) return false;
        if (this.getStatsDiffTextSize() != other.getStatsDiffTextSize()) return false;
        if (this.getChemStyleImageSize() != other.getChemStyleImageSize()) return false;
        if (this.getCenteredTextSize() != other.getCenteredTextSize()) return false;
        if (this.getClubImageWidth() != other.getClubImageWidth()) return false;
        if (this.getClubImageHeight() != other.getClubImageHeight()) return false;
        if (this.getNationImageWidth() != other.getNationImageWidth()) return false;
        if (this.getNationImageHeight() != other.getNationImageHeight()) return false;
        if (this.getPhotoSize() != other.getPhotoSize()) return false;
        final Object this$cndMediumTypeface = this.getCndMediumTypeface();
        final Object other$cndMediumTypeface = other.getCndMediumTypeface();
        if (this$cndMediumTypeface == null ? other$cndMediumTypeface != null : !this$cndMediumTypeface.equals(other$cndMediumTypeface))
            return false;
        final Object this$conBoldTypeface = this.getConBoldTypeface();
        final Object other$conBoldTypeface = other.getConBoldTypeface();
        if (this$conBoldTypeface == null ? other$conBoldTypeface != null : !this$conBoldTypeface.equals(other$conBoldTypeface))
            return false;
        return true;
    }

    public float getPhotoLeftRatio()
    {
        return 0.52f;
    }

    @Override
    @Generated
    public int getStatsDiffTextSize()
    {
        return statsDiffTextSize;
    }

    @Override
    @Generated
    public int getNationImageHeight()
    {
        return nationImageHeight;
    }

    @Override
    @Generated
    public int getStatsTextSize()
    {
        return statsTextSize;
    }

    @Override
    @Generated
    public int hashCode()
    {
        int result = 1;
        result = result * 59 + this.getPositionTextSize();
        result = result * 59 + this.getRatingTextSize();
        result = result * 59 + this.getToggledTextSize();
        result = result * 59 + this.getStatsTextSize();
        result = result * 59 + this.getStatsDiffTextSize();
        result = result * 59 + this.getChemStyleImageSize();
        result = result * 59 + this.getCenteredTextSize();
        result = result * 59 + this.getClubImageWidth();
        result = result * 59 + this.getClubImageHeight();
        result = result * 59 + this.getNationImageWidth();
        result = result * 59 + this.getNationImageHeight();
        result = result * 59 + this.getPhotoSize();
        final Object $cndMediumTypeface = this.getCndMediumTypeface();
        result = result * 59 + ($cndMediumTypeface == null ? 43 : $cndMediumTypeface.hashCode());
        final Object $conBoldTypeface = this.getConBoldTypeface();
        result = result * 59 + ($conBoldTypeface == null ? 43 : $conBoldTypeface.hashCode());
        return result;
    }

    @Override
    public Typeface getToggledTypeface()
    {
        return cndMediumTypeface;
    }

    @Override
    @Generated
    public int getNationImageWidth()
    {
        return nationImageWidth;
    }

    @Override
    public float getPositionLeftRatio()
    {
        return 0.28f;
    }

    @Override
    public Typeface getPositionTypeface()
    {
        return cndMediumTypeface;
    }

    @Override
    public float getChemStyleTopRatio()
    {
        return 0.83f;
    }

    @Override
    public Typeface getStatsLabelTypeface()
    {
        return cndMediumTypeface;
    }

    public Typeface getStatsValueTypeface()
    {
        return conBoldTypeface;
    }

    @Override
    public int getPhotoHeight()
    {
        return photoSize;
    }

    public float getCenteredLeftRatio()
    {
        return 0.5f;
    }

    public float getToggledLeftRatio()
    {
        return 0.1f;
    }

    @Override
    public float getNationLeftRatio()
    {
        return 0.35f;
    }

    @Override
    @Generated
    public String toString()
    {
        return "PlayerPitchCardSizes_toBeDeleted(dinpro_cndmedium=" + this.getCndMediumTypeface() + ", dinpro_conbold=" + this.getConBoldTypeface() + ", positionTextSize=" + this.getPositionTextSize() + ", ratingTextSize=" + this.getRatingTextSize() + ", toggledTextSize=" + this.getToggledTextSize() + ", statsTextSize=" + this.getStatsTextSize() + ", statsDiffTextSize=" + this.getStatsDiffTextSize() + ", chemStyleImageSize=" + this.getChemStyleImageSize() + ", centeredTextSize=" + this.getCenteredTextSize() + ", clubImageWidth=" + this.getClubImageWidth() + ", clubImageHeight=" + this.getClubImageHeight() + ", nationImageWidth=" + this.getNationImageWidth() + ", nationImageHeight=" + this.getNationImageHeight() + ", photoSize=" + this.getPhotoSize() + ")";
    }

    @Override
    public float getNationTopRatio()
    {
        return 0.715f;
    }

    @Override
    public float getClubLeftRatio()
    {
        return 0.39f;
    }

    @Generated
    protected boolean canEqual(final Object other)
    {
        return other instanceof PlayerPitchCardSizes_toBeDeleted;
    }

    @Generated
    public int getCenteredTextSize()
    {
        return centeredTextSize;
    }

    public int getToggledNameTextSize()
    {
        return toggledTextSize;
    }

    @Generated
    public int getClubImageHeight()
    {
        return clubImageHeight;
    }

    @Generated
    public Typeface getCndMediumTypeface()
    {
        return cndMediumTypeface;
    }
}
