/*
 * Wires every view field of an ObjectiveItemViewHolder to its child view by resource id, and
 * clears those fields again on unbind, so the holder's own logic can use them without lookups.
 * bind looks up each id through the ButterKnife Finder from the given source, casts it to the
 * field's declared type and assigns it. The image_favorite view also gets a debounced click
 * listener that calls onImageFavorite on the target. unbind is meant to follow bind on the same
 * target, and it nulls exactly the fields that bind set.
 */
package com.renvevan.mvp.objectives.season_objectives;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

/**
 * Type parameter T lets the same binder serve ObjectiveItemViewHolder or any subclass, since it
 * only touches fields and one method declared on that class.
 */
public class ObjectiveItemViewHolder$$ViewBinder<T extends ObjectiveItemViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id goes through findRequiredView, so a layout missing any of these ids fails during
    // bind instead of leaving a field null; the quoted string names the field in that failure
    // message.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    // castView converts the found View to the field's declared type, and the same description is
    // reported if the cast fails.
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_expires, "field 'textExpires'");
    target.textExpires = finder.castView(view, R.id.text_expires, "field 'textExpires'");
    view = finder.findRequiredView(source, R.id.text_reward_line_1, "field 'textRewardLine1'");
    target.textRewardLine1 = finder.castView(view, R.id.text_reward_line_1, "field 'textRewardLine1'");
    view = finder.findRequiredView(source, R.id.text_reward_line_2, "field 'textRewardLine2'");
    target.textRewardLine2 = finder.castView(view, R.id.text_reward_line_2, "field 'textRewardLine2'");
    view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
    target.textDescription = finder.castView(view, R.id.text_description, "field 'textDescription'");
    view = finder.findRequiredView(source, R.id.image_left, "field 'imageLeft'");
    target.imageLeft = finder.castView(view, R.id.image_left, "field 'imageLeft'");
    view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight'");
    target.imageRight = finder.castView(view, R.id.image_right, "field 'imageRight'");
    view = finder.findRequiredView(source, R.id.card_player, "field 'cardPlayer'");
    target.cardPlayer = finder.castView(view, R.id.card_player, "field 'cardPlayer'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.image_favorite, "field 'imageFavorite' and method 'onImageFavorite'");
    target.imageFavorite = finder.castView(view, R.id.image_favorite, "field 'imageFavorite'");
    // A DebouncingOnClickListener ignores repeat clicks that arrive before the main thread reaches
    // its next posted message, so a quick double tap toggles the favorite once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageFavorite();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_challenges, "field 'layoutChallenges'");
    target.layoutChallenges = finder.castView(view, R.id.layout_challenges, "field 'layoutChallenges'");
    view = finder.findRequiredView(source, R.id.divider_challenges, "field 'dividerChallenges'");
    // The field is declared as a plain View, so no cast is needed.
    target.dividerChallenges = view;
    view = finder.findRequiredView(source, R.id.text_challenges, "field 'textChallenges'");
    target.textChallenges = finder.castView(view, R.id.text_challenges, "field 'textChallenges'");
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    view = finder.findRequiredView(source, R.id.image_new, "field 'imageNew'");
    target.imageNew = finder.castView(view, R.id.image_new, "field 'imageNew'");
    view = finder.findRequiredView(source, R.id.layout_votes, "field 'layoutVotes'");
    target.layoutVotes = finder.castView(view, R.id.layout_votes, "field 'layoutVotes'");
    view = finder.findRequiredView(source, R.id.text_votes_up, "field 'textVotesUp'");
    target.textVotesUp = finder.castView(view, R.id.text_votes_up, "field 'textVotesUp'");
    view = finder.findRequiredView(source, R.id.text_votes_down, "field 'textVotesDown'");
    target.textVotesDown = finder.castView(view, R.id.text_votes_down, "field 'textVotesDown'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field releases the holder's references to the views; the fields stay null until
    // bind runs again.
    target.layoutMain = null;
    target.textTitle = null;
    target.textExpires = null;
    target.textRewardLine1 = null;
    target.textRewardLine2 = null;
    target.textDescription = null;
    target.imageLeft = null;
    target.imageRight = null;
    target.cardPlayer = null;
    target.imageFavorite = null;
    target.layoutChallenges = null;
    target.dividerChallenges = null;
    target.textChallenges = null;
    target.imageBg = null;
    target.imageNew = null;
    target.layoutVotes = null;
    target.textVotesUp = null;
    target.textVotesDown = null;
  }
}
