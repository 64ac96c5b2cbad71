/*
 * Binds each view field of TokenStoreObjectiveGroupViewHolder to its view from the item layout,
 * and clears those fields again. bind runs one lookup per field, by resource id, against the
 * source view. unbind sets every field back to null, so a holder no longer refers to views it was
 * bound to. The field list in both methods must match the @Bind fields declared on the holder. A
 * field that is added to one method but not the other either stays null or keeps its view after
 * unbind.
 */
package com.renvevan.mvp.token_store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * The type parameter accepts the holder or any subclass, so subclasses reuse these lookups for the
 * fields they inherit.
 */
public class TokenStoreObjectiveGroupViewHolder$$ViewBinder<T extends TokenStoreObjectiveGroupViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup uses ButterKnife's required-view call, so an id missing from the layout
        // fails at bind time with a message that names the field. The following castView call
        // checks that the view has the declared field type. The layout must therefore contain all
        // twenty-one ids, or binding fails on the first one missing.
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.imageBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
        target.textTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.textBadge = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_badge, "field 'textBadge'"), R.id.text_badge, "field 'textBadge'");
        // No castView here because the field is declared as a plain View, so any view type at this
        // id is accepted.
        target.imageCompleted = (View) finder.findRequiredView(source, R.id.image_completed, "field 'imageCompleted'");
        target.cardSlot = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_player_card, "field 'cardSlot'"), R.id.layout_player_card, "field 'cardSlot'");
        target.imageReward = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_reward, "field 'imageReward'"), R.id.image_reward, "field 'imageReward'");
        target.imageRewardSecond = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_reward_second, "field 'imageRewardSecond'"), R.id.image_reward_second, "field 'imageRewardSecond'");
        target.textRewardCaption = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_reward_caption, "field 'textRewardCaption'"), R.id.text_reward_caption, "field 'textRewardCaption'");
        target.textDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_description, "field 'textDescription'"), R.id.text_description, "field 'textDescription'");
        target.textExpires = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_expires, "field 'textExpires'"), R.id.text_expires, "field 'textExpires'");
        target.textChallenges = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_challenges, "field 'textChallenges'"), R.id.text_challenges, "field 'textChallenges'");
        target.textVotesUp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_votes_up, "field 'textVotesUp'"), R.id.text_votes_up, "field 'textVotesUp'");
        target.textVotesDown = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_votes_down, "field 'textVotesDown'"), R.id.text_votes_down, "field 'textVotesDown'");
        target.textVotes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_votes, "field 'textVotes'"), R.id.text_votes, "field 'textVotes'");
        target.layoutVotes = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_votes, "field 'layoutVotes'"), R.id.layout_votes, "field 'layoutVotes'");
        // layoutVotesUp and layoutVotesDown are plain View fields as well, so they skip the type
        // cast.
        target.layoutVotesUp = (View) finder.findRequiredView(source, R.id.layout_votes_up, "field 'layoutVotesUp'");
        target.layoutVotesDown = (View) finder.findRequiredView(source, R.id.layout_votes_down, "field 'layoutVotesDown'");
        target.imageVotesUp = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_votes_up, "field 'imageVotesUp'"), R.id.image_votes_up, "field 'imageVotesUp'");
        target.imageVotesDown = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_votes_down, "field 'imageVotesDown'"), R.id.image_votes_down, "field 'imageVotesDown'");
        // frame comes last here, although the holder declares it third. Order does not matter
        // because each lookup is independent.
        target.frame = (View) finder.findRequiredView(source, R.id.frame, "field 'frame'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the layout's views. Any use of
        // these fields after unbind, and before a new bind, reads null.
        target.layoutMain = null;
        target.imageBg = null;
        target.textTitle = null;
        target.textBadge = null;
        target.imageCompleted = null;
        target.cardSlot = null;
        target.imageReward = null;
        target.imageRewardSecond = null;
        target.textRewardCaption = null;
        target.textDescription = null;
        target.textExpires = null;
        target.textChallenges = null;
        target.textVotesUp = null;
        target.textVotesDown = null;
        target.textVotes = null;
        target.layoutVotes = null;
        target.layoutVotesUp = null;
        target.layoutVotesDown = null;
        target.imageVotesUp = null;
        target.imageVotesDown = null;
        target.frame = null;
    }
}
