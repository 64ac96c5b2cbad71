/*
 * Fills a PlayerFullCardSizes_toBeDeleted with its fifteen pixel dimensions from Android
 * resources. bind gets a Context from the ButterKnife Finder and the source, takes its Resources,
 * and writes each int field directly. The two Typeface fields are left untouched.
 */
package com.renvevan.view.card_size;

import android.content.Context;
import android.content.res.Resources;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * The type bound lets the same binder fill subclasses of the target.
 */
public class PlayerFullCardSizes_toBeDeleted$$ViewBinder<T extends PlayerFullCardSizes_toBeDeleted> implements ButterKnife.ViewBinder<T>
{
    /**
     * Left empty because bind only stores primitive ints, so there is nothing to release.
     */
    @Override
    public void unbind(T target)
    {

    }

    /**
     * The target's fields are package-private, so this binder must stay in the same package.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        // getDimensionPixelSize rounds to whole pixels and turns any nonzero size into at least 1
        // pixel, so small densities never yield 0.
        target.positionTextSize = res.getDimensionPixelSize(R.dimen.player_full_position_text_size);
        target.ratingTextSize = res.getDimensionPixelSize(R.dimen.player_full_rating_text_size);
        target.nameTextSize = res.getDimensionPixelSize(R.dimen.player_full_name_text_size);
        target.chemStyleNameTextSize = res.getDimensionPixelSize(R.dimen.player_full_chem_style_name_text_size);
        target.statsTextSize = res.getDimensionPixelSize(R.dimen.player_full_stats_text_size);
        target.statsDiffTextSize = res.getDimensionPixelSize(R.dimen.player_full_stats_diff_text_size);
        target.skillsTextSize = res.getDimensionPixelSize(R.dimen.player_full_skills_text_size);
        target.weakFootTextSize = res.getDimensionPixelSize(R.dimen.player_full_weak_foot_text_size);
        target.workrateTextSize = res.getDimensionPixelSize(R.dimen.player_full_workrate_text_size);
        // The club and nation images each get a separate width and height. The photo gets one
        // photoSize, which the target returns as both its width and its height.
        target.clubImageWidth = res.getDimensionPixelSize(R.dimen.player_full_club_image_width);
        target.clubImageHeight = res.getDimensionPixelSize(R.dimen.player_full_club_image_height);
        target.nationImageWidth = res.getDimensionPixelSize(R.dimen.player_full_nation_image_width);
        target.nationImageHeight = res.getDimensionPixelSize(R.dimen.player_full_nation_image_height);
        target.photoSize = res.getDimensionPixelSize(R.dimen.player_full_card_photo_size);
        target.chemStyleImageSize = res.getDimensionPixelSize(R.dimen.player_full_chem_style_image_size);
    }
}
