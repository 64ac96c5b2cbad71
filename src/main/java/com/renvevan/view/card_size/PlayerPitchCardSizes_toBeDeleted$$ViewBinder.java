/*
 * Fills a PlayerPitchCardSizes_toBeDeleted with twelve pixel sizes taken from the Context's
 * Resources, which bind gets through the Finder. The int fields are written directly, and the two
 * Typeface fields are not set.
 */
package com.renvevan.view.card_size;

import android.content.Context;
import android.content.res.Resources;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerPitchCardSizes_toBeDeleted$$ViewBinder<T extends PlayerPitchCardSizes_toBeDeleted> implements ButterKnife.ViewBinder<T>
{
    /**
     * Nothing to clear, since only primitive ints are bound.
     */
    @Override
    public void unbind(T target)
    {

    }

    /**
     * Direct field writes require this binder to share the target's package.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        target.positionTextSize = res.getDimensionPixelSize(R.dimen.player_pitch_card_position_text_size);
        target.ratingTextSize = res.getDimensionPixelSize(R.dimen.player_pitch_card_rating_text_size);
        target.toggledTextSize = res.getDimensionPixelSize(R.dimen.player_pitch_card_toggled_text_size);
        // The stats and chem style sizes come from player_chem_ resources rather than
        // player_pitch_card_ ones.
        target.statsTextSize = res.getDimensionPixelSize(R.dimen.player_chem_stats_text_size);
        target.statsDiffTextSize = res.getDimensionPixelSize(R.dimen.player_chem_stats_diff_text_size);
        target.chemStyleImageSize = res.getDimensionPixelSize(R.dimen.player_chem_style_image_size);
        // The target also returns centeredTextSize as its name text size.
        target.centeredTextSize = res.getDimensionPixelSize(R.dimen.player_pitch_card_centered_text_size);
        target.clubImageWidth = res.getDimensionPixelSize(R.dimen.player_pitch_card_club_width);
        target.clubImageHeight = res.getDimensionPixelSize(R.dimen.player_pitch_card_club_height);
        target.nationImageWidth = res.getDimensionPixelSize(R.dimen.player_pitch_card_nation_width);
        target.nationImageHeight = res.getDimensionPixelSize(R.dimen.player_pitch_card_nation_height);
        target.photoSize = res.getDimensionPixelSize(R.dimen.player_pitch_card_photo_size);
    }
}
