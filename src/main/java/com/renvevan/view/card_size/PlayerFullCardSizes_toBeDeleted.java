package com.renvevan.view.card_size;

import android.graphics.Typeface;

import butterknife.BindDimen;

import com.renvevan.R;

import lombok.Generated;

import app.core.CardSizes;

public class PlayerFullCardSizes_toBeDeleted extends CardSizes
{
    @BindDimen(R.dimen.player_full_position_text_size) int positionTextSize;
    @BindDimen(R.dimen.player_full_rating_text_size) int ratingTextSize;
    @BindDimen(R.dimen.player_full_name_text_size) int nameTextSize;
    @BindDimen(R.dimen.player_full_chem_style_name_text_size) int chemStyleNameTextSize;
    @BindDimen(R.dimen.player_full_stats_text_size) int statsTextSize;
    @BindDimen(R.dimen.player_full_stats_diff_text_size) int statsDiffTextSize;
    @BindDimen(R.dimen.player_full_skills_text_size)
    int skillsTextSize;
    @BindDimen(R.dimen.player_full_weak_foot_text_size)
    int weakFootTextSize;
    @BindDimen(R.dimen.player_full_workrate_text_size)
    int workrateTextSize;
    @BindDimen(R.dimen.player_full_club_image_width) int clubImageWidth;
    @BindDimen(R.dimen.player_full_club_image_height) int clubImageHeight;
    @BindDimen(R.dimen.player_full_nation_image_width) int nationImageWidth;
    @BindDimen(R.dimen.player_full_nation_image_height) int nationImageHeight;
    @BindDimen(R.dimen.player_full_card_photo_size)
    int photoSize;
    @BindDimen(R.dimen.player_full_chem_style_image_size) int chemStyleImageSize;

    Typeface cndMediumTypeface;
    Typeface conBoldTypeface;

    @Override
    public float getNameTopRatio()
    {
        return 0.73f;
    }

    @Generated
    public int getPhotoSize()
    {
        return photoSize;
    }

    @Generated
    public int getSkillsTextSize()
    {
        return skillsTextSize;
    }

    @Generated
    public int getWeakFootTextSize()
    {
        return weakFootTextSize;
    }

    @Override
    public float getPhotoTopRatio()
    {
        return 0.65f;
    }

    @Generated
    public int getWorkrateTextSize()
    {
        return workrateTextSize;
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
        return 0.345f;
    }

    @Override
    @Generated
    public int getChemStyleImageSize()
    {
        return chemStyleImageSize;
    }

    @Override
    public float getRatingLeftRatio()
    {
        return 0.244f;
    }

    @Override
    public float getPositionTopRatio()
    {
        return 0.28f;
    }

    public int getHorizontalPadding()
    {
        return 4;
    }

    public int getVerticalPadding()
    {
        return 4;
    }

    @Override
    @Generated
    public int getPositionTextSize()
    {
        return positionTextSize;
    }

    @Override
    @Generated
    public int getNameTextSize()
    {
        return nameTextSize;
    }

    @Override
    public float getStatsTopRatio()
    {
        return 0.87f;
    }

    @Override
    public Typeface getNameTypeface()
    {
        return cndMediumTypeface;
    }

    @Override
    public float getClubTopRatio()
    {
        return 0.43f;
    }

    public float getNameBottomRatio()
    {
        return 0.81f;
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
    public int getChemStyleNameTextSize()
    {
        return chemStyleNameTextSize;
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

    @Override
    @Generated
    public boolean equals(final Object o)
    {
        if (o == this) return true;
        if (!(o instanceof PlayerFullCardSizes_toBeDeleted)) return false;
        final PlayerFullCardSizes_toBeDeleted other = (PlayerFullCardSizes_toBeDeleted) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getPositionTextSize() != other.getPositionTextSize()) return false;
        if (this.getRatingTextSize() != other.getRatingTextSize()) return false;
        if (this.getNameTextSize() != other.getNameTextSize()) return false;
        if (this.getChemStyleNameTextSize() != other.getChemStyleNameTextSize()) return false;
        if (this.getStatsTextSize() != other.getStatsTextSize()) return false;
        if (this.getStatsDiffTextSize() != other.getStatsDiffTextSize()) return false;
        if (this.getSkillsTextSize() != other.getSkillsTextSize()) return false;
        if (this.getWeakFootTextSize() != other.getWeakFootTextSize()) return false;
        if (this.getWorkrateTextSize() != other.getWorkrateTextSize()) return false;
        if (this.getClubImageWidth() != other.getClubImageWidth()) return false;
        if (this.getClubImageHeight() != other.getClubImageHeight()) return false;
        if (this.getNationImageWidth() != other.getNationImageWidth()) return false;
        if (this.getNationImageHeight() != other.getNationImageHeight()) return false;
        if (this.getPhotoSize() != other.getPhotoSize()) return false;
        if (this.getChemStyleImageSize() != other.getChemStyleImageSize()) return false;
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
        return 0.635f;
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
        result = result * 59 + this.getNameTextSize();
        result = result * 59 + this.getChemStyleNameTextSize();
        result = result * 59 + this.getStatsTextSize();
        result = result * 59 + this.getStatsDiffTextSize();
        result = result * 59 + this.getSkillsTextSize();
        result = result * 59 + this.getWeakFootTextSize();
        result = result * 59 + this.getWorkrateTextSize();
        result = result * 59 + this.getClubImageWidth();
        result = result * 59 + this.getClubImageHeight();
        result = result * 59 + this.getNationImageWidth();
        result = result * 59 + this.getNationImageHeight();
        result = result * 59 + this.getPhotoSize();
        result = result * 59 + this.getChemStyleImageSize();
        final Object $cndMediumTypeface = this.getCndMediumTypeface();
        result = result * 59 + ($cndMediumTypeface == null ? 43 : $cndMediumTypeface.hashCode());
        final Object $conBoldTypeface = this.getConBoldTypeface();
        result = result * 59 + ($conBoldTypeface == null ? 43 : $conBoldTypeface.hashCode());
        return result;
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
        return 0.23f;
    }

    @Override
    public Typeface getPositionTypeface()
    {
        return cndMediumTypeface;
    }

    @Override
    public float getChemStyleTopRatio()
    {
        return 0.55f;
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

    @Override
    @Generated
    public String toString()
    {
        return "PlayerFullCardSizes_toBeDeleted(positionTextSize=" + this.getPositionTextSize() + ", ratingTextSize=" + this.getRatingTextSize() + ", nameTextSize=" + this.getNameTextSize() + ", chemStyleNameTextSize=" + this.getChemStyleNameTextSize() + ", statsTextSize=" + this.getStatsTextSize() + ", statsDiffTextSize=" + this.getStatsDiffTextSize() + ", skillsTextSize=" + this.getSkillsTextSize() + ", weakFootTextSize=" + this.getWeakFootTextSize() + ", workrateTextSize=" + this.getWorkrateTextSize() + ", clubImageWidth=" + this.getClubImageWidth() + ", clubImageHeight=" + this.getClubImageHeight() + ", nationImageWidth=" + this.getNationImageWidth() + ", nationImageHeight=" + this.getNationImageHeight() + ", photoSize=" + this.getPhotoSize() + ", chemStyleImageSize=" + this.getChemStyleImageSize() + ", dinpro_cndmedium=" + this.getCndMediumTypeface() + ", dinpro_conbold=" + this.getConBoldTypeface() + ")";
    }

    public Typeface getSkillsTypeface()
    {
        return conBoldTypeface;
    }

    public boolean isFullCard()
    {
        return true;
    }

    @Override
    public float getNationTopRatio()
    {
        return 0.485f;
    }

    @Override
    public float getClubLeftRatio()
    {
        return 0.3f;
    }

    @Generated
    protected boolean canEqual(final Object other)
    {
        return other instanceof PlayerFullCardSizes_toBeDeleted;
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

    @Generated
    public Typeface getConBoldTypeface()
    {
        return conBoldTypeface;
    }
}
