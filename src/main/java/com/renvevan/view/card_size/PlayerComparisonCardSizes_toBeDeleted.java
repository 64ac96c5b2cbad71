/*
 * Player comparison card sizes that declare their own size fields, bound to comparison dimensions.
 * create builds an instance with all of these read from an activity. Because these fields hide any
 * parent fields of the same name, the photo getters are overridden to read this class's photoSize.
 */
package com.renvevan.view.card_size;

import android.app.Activity;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.renvevan.R;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Lombok's equals and hashCode cover only this class's fields, not the parent's.
 */
@Getter
@EqualsAndHashCode
@ToString
public class PlayerComparisonCardSizes_toBeDeleted extends PlayerFullCardSizes_toBeDeleted {

    @BindDimen(R.dimen.pi_player_compare_position_tv_size)
    int positionTextSize;
    @BindDimen(R.dimen.pi_player_compare_rating_tv_size)
    int ratingTextSize;
    @BindDimen(R.dimen.pi_player_compare_name_textview_size)
    int nameTextSize;
    @BindDimen(R.dimen.pi_pc_compare_textview_size)
    int statsTextSize;
    @BindDimen(R.dimen.player_comparison_skills_text_size)
    int skillsTextSize;
    @BindDimen(R.dimen.player_comparison_weak_foot_text_size)
    int weakFootTextSize;
    @BindDimen(R.dimen.player_comparison_workrate_text_size)
    int workrateTextSize;
    @BindDimen(R.dimen.player_comparison_club_image_width)
    int clubImageWidth;
    @BindDimen(R.dimen.player_comparison_club_image_height)
    int clubImageHeight;
    @BindDimen(R.dimen.player_comparison_nation_image_width)
    int nationImageWidth;
    @BindDimen(R.dimen.player_comparison_nation_image_height)
    int nationImageHeight;
    @BindDimen(R.dimen.pi_player_compare_iv_width)
    int photoSize;
    @BindDimen(R.dimen.comparison_player_diff_text_size)
    int statsDiffTextSize;

    /**
     * A size set with every dimension read from the activity's resources.
     */
    public static PlayerComparisonCardSizes_toBeDeleted create(Activity activity) {
        PlayerComparisonCardSizes_toBeDeleted sizes = new PlayerComparisonCardSizes_toBeDeleted();
        // The activity is the binding source, so its resources supply the dimensions; no views are
        // looked up.
        ButterKnife.bind(sizes, activity);
        return sizes;
    }

    @Override
    public int getPhotoWidth() {
        // Both photo dimensions come from the single comparison photoSize, which makes the photo
        // square.
        return photoSize;
    }

    @Override
    public int getPhotoHeight() {
        return photoSize;
    }

}
