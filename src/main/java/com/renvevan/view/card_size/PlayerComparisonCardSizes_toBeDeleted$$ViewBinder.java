/*
 * Fills the comparison card sizes. The parent binder runs first, then each comparison dimension is
 * read from the source's resources and written into the target's fields. unbind only delegates to
 * the parent.
 */
package com.renvevan.view.card_size;

import android.content.res.Resources;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerComparisonCardSizes_toBeDeleted$$ViewBinder<T extends PlayerComparisonCardSizes_toBeDeleted> extends PlayerFullCardSizes_toBeDeleted$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // Resources are fetched once and reused for every lookup below.
        Resources res = finder.getContext(source).getResources();
        // T is bounded by the comparison class, so these writes go to the fields it declares,
        // which hide any same-named fields of its parent.
        target.positionTextSize = res.getDimensionPixelSize(R.dimen.pi_player_compare_position_tv_size);
        target.ratingTextSize = res.getDimensionPixelSize(R.dimen.pi_player_compare_rating_tv_size);
        target.nameTextSize = res.getDimensionPixelSize(R.dimen.pi_player_compare_name_textview_size);
        target.statsTextSize = res.getDimensionPixelSize(R.dimen.pi_pc_compare_textview_size);
        target.skillsTextSize = res.getDimensionPixelSize(R.dimen.player_comparison_skills_text_size);
        target.weakFootTextSize = res.getDimensionPixelSize(R.dimen.player_comparison_weak_foot_text_size);
        target.workrateTextSize = res.getDimensionPixelSize(R.dimen.player_comparison_workrate_text_size);
        target.clubImageWidth = res.getDimensionPixelSize(R.dimen.player_comparison_club_image_width);
        target.clubImageHeight = res.getDimensionPixelSize(R.dimen.player_comparison_club_image_height);
        target.nationImageWidth = res.getDimensionPixelSize(R.dimen.player_comparison_nation_image_width);
        target.nationImageHeight = res.getDimensionPixelSize(R.dimen.player_comparison_nation_image_height);
        // A single dimension sets photoSize, which serves as both photo width and height.
        target.photoSize = res.getDimensionPixelSize(R.dimen.pi_player_compare_iv_width);
        target.statsDiffTextSize = res.getDimensionPixelSize(R.dimen.comparison_player_diff_text_size);
    }

    @Override
    public void unbind(T target) {
        // There is nothing extra to clear, since only int fields are set here.
        super.unbind(target);
    }
}
