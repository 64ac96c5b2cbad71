/*
 * Renders one season objective row in a list and handles its favorite toggle. bind takes the
 * ObjectiveItem's SbcChallenge and keeps it, along with the listener, in fields. It then fills in
 * the title, description, expiry, reward card, completed-objectives counter, new badge and vote
 * percentages, with each helper showing or hiding its own part. The favorite image click and the
 * main layout click both act on the challenge stored by the last bind. Favorite state is held in
 * the challenge's completed flag and mirrored by challenge id in PreferencesManager, and the
 * listener is told after each toggle.
 */
package com.renvevan.mvp.objectives.season_objectives;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.ObjectiveActionListener;
import app.core.ObjectiveItem;
import app.core.ObjectiveUtils;
import app.core.PreferencesManager;
import app.core.SbcChallenge;
import app.core.ViewUtils3;

public class ObjectiveItemViewHolder extends BaseViewHolder<ObjectiveItem> {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_expires)
    TextView textExpires;
    @Bind(R.id.text_reward_line_1)
    TextView textRewardLine1;
    @Bind(R.id.text_reward_line_2)
    TextView textRewardLine2;
    @Bind(R.id.text_description)
    TextView textDescription;
    @Bind(R.id.image_left)
    ImageView imageLeft;
    @Bind(R.id.image_right)
    ImageView imageRight;
    @Bind(R.id.card_player)
    GenerationsPitchCardView cardPlayer;
    @Bind(R.id.image_favorite)
    ImageView imageFavorite;
    @Bind(R.id.layout_challenges)
    ViewGroup layoutChallenges;
    @Bind(R.id.divider_challenges)
    View dividerChallenges;
    @Bind(R.id.text_challenges)
    TextView textChallenges;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.image_new)
    ImageView imageNew;
    @Bind(R.id.layout_votes)
    ViewGroup layoutVotes;
    @Bind(R.id.text_votes_up)
    TextView textVotesUp;
    @Bind(R.id.text_votes_down)
    TextView textVotesDown;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    /**
     * Challenge from the most recent bind; it is null when that bind's item had none, and
     * onImageFavorite then returns early.
     */
    private SbcChallenge challenge;
    /**
     * Set only when bind receives a click listener that is an ObjectiveActionListener; otherwise
     * the value from an earlier bind stays.
     */
    private ObjectiveActionListener listener;

    public ObjectiveItemViewHolder(View itemView) {
        super(itemView);
        // Assigns all @Bind fields and wires the favorite click before any bind call can use them.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Passes the stored challenge to the listener; this handler is attached to layoutMain at the
     * end of bind.
     */
    private void onLayoutMainClick(View v) {
        if (listener != null) listener.onObjectiveClick(challenge);
    }

    /**
     * Hides and clears the reward views when there is no reward or no reward player.
     */
    private void bindRewards(SbcChallenge challenge) {
        // Both checks are needed because a rewards object can exist without a player; the texts
        // are cleared so a recycled row does not keep a previous reward.
        if (challenge.getRewards() == null || challenge.getRewards().getPlayer() == null) {
            cardPlayer.setVisibility(View.GONE);
            imageLeft.setVisibility(View.GONE);
            imageRight.setVisibility(View.GONE);
            textRewardLine1.setText("");
            textRewardLine2.setText("");
            return;
        }

        cardPlayer.setVisibility(View.VISIBLE);
        imageLeft.setVisibility(View.VISIBLE);
        imageRight.setVisibility(View.VISIBLE);
        ObjectiveUtils.showRewardCard(cardPlayer, imageLeft, imageRight, challenge.getRewards().getPlayer(), false, true);
        ObjectiveUtils.setRewardText(textRewardLine1, textRewardLine2, challenge.getRewards().getTitle());
        ObjectiveUtils.setRewardPlayerText(textRewardLine1, textRewardLine2, challenge.getRewards().getPlayer());
    }

    private void bindVotes(SbcChallenge challenge) {
        int votesUp = ViewUtils3.toInt(challenge.getUpVotes());
        int votesDown = ViewUtils3.toInt(challenge.getDownVotes());
        // Vote counts are converted with ViewUtils3.toInt and summed; a zero total hides the block
        // and avoids dividing by a zero total below.
        int totalVotes = votesUp + votesDown;
        if (totalVotes == 0) {
            ViewUtils3.hideView(layoutVotes, 0);
            return;
        }
        ViewUtils3.showView(layoutVotes);
        // Each share is rounded on its own, so the two can add to more than 100: 1 up and 7 down
        // give 12.5 and 87.5, which show as 13% and 88%.
        textVotesUp.setText(String.format(Locale.ENGLISH, "%d%%", Math.round((float) votesUp / (float) totalVotes * 100f)));
        textVotesDown.setText(String.format(Locale.ENGLISH, "%d%%", Math.round((float) votesDown / (float) totalVotes * 100f)));
    }

    private void updateFavoriteIcon(SbcChallenge challenge) {
        // The filled icon marks a favorited challenge, which this holder records in the completed
        // flag.
        if (challenge.isCompleted()) {
            imageFavorite.setImageBitmap(FbApplication.getDataController().getBitmapByName("favourite_icon_filled_primary"));
        } else {
            imageFavorite.setImageBitmap(FbApplication.getDataController().getBitmapByName("favourite_icon"));
        }
    }

    @OnClick(R.id.image_favorite)
    public void onImageFavorite() {
        // Without a challenge, the row was bound to an item that had none, so there is nothing to
        // toggle.
        if (challenge == null) return;
        // The flag is flipped first so that the preference write, the icon and the listener
        // callback all see the new state.
        challenge.setCompleted(!challenge.isCompleted());
        if (challenge.isCompleted()) {
            PreferencesManager.addSeasonObjectiveFavorite(challenge.getId());
        } else {
            PreferencesManager.removeSeasonObjectiveFavorite(challenge.getId());
        }
        updateFavoriteIcon(challenge);
        // The listener receives only the id, after the preference has already been updated.
        if (listener != null) listener.onFavoriteChanged(challenge.getId());
    }

    @Override
    public void bind(ObjectiveItem data, int position, ItemClickListener clickListener) {
        // Any other ItemClickListener type is ignored, which leaves listener unchanged.
        if (clickListener instanceof ObjectiveActionListener) {
            this.listener = (ObjectiveActionListener) clickListener;
        }

        // The background bitmap is set only while the view has no drawable, so a recycled holder
        // keeps the one it already has.
        if (imageBg.getDrawable() == null)
            imageBg.setImageBitmap(FbApplication.getDataController().getBitmapByName("objective_item_bg"));
        challenge = data.getChallenge();
        // Returning here leaves the remaining views as the previous bind left them.
        if (challenge == null) return;

        textTitle.setText(challenge.getTitle());
        textDescription.setText(challenge.getSubTitle());
        bindRewards(challenge);
        updateFavoriteIcon(challenge);
        // The counter shows completed over total, for example 3/5, only when a total is given;
        // otherwise the counter and its divider are removed from the layout.
        if (challenge.getObjectivesNumber() != null) {
            layoutChallenges.setVisibility(View.VISIBLE);
            dividerChallenges.setVisibility(View.VISIBLE);
            textChallenges.setText(String.format(Locale.ENGLISH, "%d/%d", ObjectiveUtils.countCompletedObjectives(challenge), challenge.getObjectivesNumber()));
        } else {
            layoutChallenges.setVisibility(View.GONE);
            dividerChallenges.setVisibility(View.GONE);
        }
        textExpires.setText(challenge.getEndTime());

        // The completed count is compared with the total passed through ViewUtils3.valueOrZero,
        // since the total may be null here. Equal values, such as 5 of 5, use the success color,
        // while 3 of 5 uses the normal text color.
        if (ObjectiveUtils.countCompletedObjectives(challenge) == ViewUtils3.valueOrZero(challenge.getObjectivesNumber())) {
            textChallenges.setTextColor(FbApplication.getDataController().getColorById(R.color.success));
        } else {
            textChallenges.setTextColor(FbApplication.getDataController().getColorById(R.color.text_primary_dark_new));
        }

        // Only the exact string "1" marks a challenge as new; the badge bitmap is loaded once and
        // then reused across binds.
        if (challenge.getNewFlag() != null && challenge.getNewFlag().equals("1")) {
            if (imageNew.getDrawable() == null) {
                imageNew.setImageBitmap(FbApplication.getDataController().getBitmapByName("new_badge"));
            }
            imageNew.setVisibility(View.VISIBLE);
        } else {
            imageNew.setVisibility(View.GONE);
        }

        bindVotes(challenge);
        // The listener is set again on every bind, but the handler reads the challenge field at
        // click time.
        layoutMain.setOnClickListener(this::onLayoutMainClick);
    }
}
