/*
 * Connects the objectives details screen's view fields and click handlers to its layout. bind
 * looks up each required view in source by resource id, casts it to the field's type and stores it
 * on the fragment. It then attaches debounced click listeners that call the fragment's onBack,
 * onFavourites and onComments. unbind only clears the stored view fields. The fragment must be
 * bound before any of its view fields are read.
 */
package com.renvevan.mvp.objectives.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class ObjectivesDetailsFragment$$ViewBinder<T extends ObjectivesDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for each of the three click targets, because those views
        // are only needed long enough to attach a listener.
        View view;
        // ButterKnife's findRequiredView fails with the given description when the id is absent
        // from the inflated layout. A layout change that drops any of these ids therefore breaks
        // binding for the whole screen.
        target.recycler = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.imageLeft = finder.castView((View) finder.findRequiredView(source, R.id.image_left, "field 'imageLeft'"), R.id.image_left, "field 'imageLeft'");
        target.imageRight = finder.castView((View) finder.findRequiredView(source, R.id.image_right, "field 'imageRight'"), R.id.image_right, "field 'imageRight'");
        target.cardPlayer = finder.castView((View) finder.findRequiredView(source, R.id.card_player, "field 'cardPlayer'"), R.id.card_player, "field 'cardPlayer'");
        target.textRewardLine1 = finder.castView((View) finder.findRequiredView(source, R.id.text_reward_line_1, "field 'textRewardLine1'"), R.id.text_reward_line_1, "field 'textRewardLine1'");
        target.textRewardLine2 = finder.castView((View) finder.findRequiredView(source, R.id.text_reward_line_2, "field 'textRewardLine2'"), R.id.text_reward_line_2, "field 'textRewardLine2'");
        target.textExpiration = finder.castView((View) finder.findRequiredView(source, R.id.text_expiration, "field 'textExpiration'"), R.id.text_expiration, "field 'textExpiration'");
        target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'progressBar'"), R.id.progress, "field 'progressBar'");
        target.imageCompletedReset = finder.castView((View) finder.findRequiredView(source, R.id.image_completed_reset, "field 'imageCompletedReset'"), R.id.image_completed_reset, "field 'imageCompletedReset'");
        target.textSbcProgress = finder.castView((View) finder.findRequiredView(source, R.id.text_sbc_progress, "field 'textSbcProgress'"), R.id.text_sbc_progress, "field 'textSbcProgress'");
        // The field name and the resource id spell the word differently (imageFavorite and
        // image_favourites). Renaming either one means updating this line and the fragment's @Bind
        // annotation.
        target.imageFavorite = finder.castView((View) finder.findRequiredView(source, R.id.image_favourites, "field 'imageFavorite'"), R.id.image_favourites, "field 'imageFavorite'");
        target.textFavourites = finder.castView((View) finder.findRequiredView(source, R.id.text_favourites, "field 'textFavourites'"), R.id.text_favourites, "field 'textFavourites'");
        view = (View) finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
        // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap on back calls
        // onBack once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onBack();
            }
        });
        // The favourites listener goes on the layout_favourites container, not on the
        // image_favourites icon, so the whole badge area is tappable.
        view = (View) finder.findRequiredView(source, R.id.layout_favourites, "method 'onFavourites'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onFavourites();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.image_comments, "method 'onComments'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onComments();
            }
        });
    }

    /**
     * Only the view fields are nulled here. The click listeners stay on the views themselves and
     * go away together with the view hierarchy.
     */
    public void unbind(T target) {
        target.recycler = null;
        target.textTitle = null;
        target.imageLeft = null;
        target.imageRight = null;
        target.cardPlayer = null;
        target.textRewardLine1 = null;
        target.textRewardLine2 = null;
        target.textExpiration = null;
        target.progressBar = null;
        target.imageCompletedReset = null;
        target.textSbcProgress = null;
        target.imageFavorite = null;
        target.textFavourites = null;
    }
}
