/*
 * Fills one list row that shows an objective group: title, subtitle, countdown, task progress,
 * rewards, vote split and a status badge. bind reads the ObjectiveGroup from the view model and
 * derives two flags. completed needs the item to be active and every task done. Expiry is the
 * remaining time at or below zero. Both flags decide which badge, completion marker, frame and
 * text colour are shown. remainingTime is the one time source: a null end time becomes
 * Long.MAX_VALUE, so such groups never count as expired or expiring soon. Shared styling comes
 * from TokenStoreStyles, and reward views are filled by ResultViewBinder.
 */
package com.renvevan.mvp.token_store;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ChallengeSection.ObjectiveGroup;
import app.core.ItemClickListener;
import app.core.ObjectiveGroupViewModel;
import app.core.PriceFormatter;
import app.core.ResultViewBinder;
import app.core.Timestamp;
import app.core.TokenStoreFormatter;
import app.core.VoteType;
import app.core.ViewUtils3;

/**
 * Fields are filled by the matching $$ViewBinder through the ButterKnife.bind call in the
 * constructor.
 */
public class TokenStoreObjectiveGroupViewHolder extends BaseViewHolder<ObjectiveGroupViewModel> {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.image_bg) ImageView imageBg;
    @Bind(R.id.frame) View frame;
    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.text_badge) TextView textBadge;
    @Bind(R.id.image_completed) View imageCompleted;
    @Bind(R.id.layout_player_card) FrameLayout cardSlot;
    @Bind(R.id.image_reward) ImageView imageReward;
    @Bind(R.id.image_reward_second) ImageView imageRewardSecond;
    @Bind(R.id.text_reward_caption) TextView textRewardCaption;
    @Bind(R.id.text_description) TextView textDescription;
    @Bind(R.id.text_expires) TextView textExpires;
    @Bind(R.id.text_challenges) TextView textChallenges;
    @Bind(R.id.text_votes_up) TextView textVotesUp;
    @Bind(R.id.text_votes_down) TextView textVotesDown;
    @Bind(R.id.text_votes) TextView textVotes;
    @Bind(R.id.layout_votes) ViewGroup layoutVotes;
    @Bind(R.id.layout_votes_up) View layoutVotesUp;
    @Bind(R.id.layout_votes_down) View layoutVotesDown;
    @Bind(R.id.image_votes_up) AppCompatImageView imageVotesUp;
    @Bind(R.id.image_votes_down) AppCompatImageView imageVotesDown;

    public TokenStoreObjectiveGroupViewHolder(View view) {
        super(view);
        // Binding must happen in the constructor so that every @Bind field is set before the first
        // bind call uses it.
        ButterKnife.bind(this, view);
    }

    /**
     * Returns milliseconds left until the end time, which is negative once it has passed. For
     * example, an end 2 hours ahead gives 7,200,000, and an end 5 minutes ago gives -300,000.
     */
    private static long remainingTime(Timestamp endTime) {
        if (endTime == null) {
            // A missing end time is treated as still running.
            return Long.MAX_VALUE;
        }
        return endTime.getEpochMillis() - System.currentTimeMillis();
    }

    /**
     * Shows the badge with the given string and applies the accent or plain style. Callers hide
     * the badge themselves when none applies.
     */
    private void showBadge(int textResId, boolean accent) {
        textBadge.setVisibility(View.VISIBLE);
        textBadge.setText(FbApplication.getDataController().getString(textResId));
        TokenStoreStyles.applyBadgeStyle(textBadge, accent);
    }

    /**
     * The remaining time is read again here, separately from bind, with a new clock reading. With
     * 3 hours left, not completed and not new, 10,800,000 is at most 86,400,000, so the
     * expiring-soon badge shows.
     */
    private void updateBadge(ObjectiveGroup group, boolean completed) {
        long remaining = remainingTime(group.getEndTime());

        // The completed marker shows only once all tasks are done and the group is still active.
        // Long.MAX_VALUE means "no end time" and must also count as still running.
        imageCompleted.setVisibility(remaining > 0 && completed ? View.VISIBLE : View.GONE);

        // Badge priority: expired, then completed (no badge), new, expiring soon. Everything else shows no badge.
        if (remaining <= 0) {
            showBadge(R.string.word_expired, false);
        } else if (completed) {
            textBadge.setVisibility(View.GONE);
        } else if (group.isNew()) {
            showBadge(R.string.word_new, true);
        } else if (remaining <= 86400000L) {
            // 86,400,000 ms is 24 hours, so the expiring-soon badge covers the last day before the
            // end time.
            showBadge(R.string.token_store_badge_expiring_soon, false);
        } else {
            textBadge.setVisibility(View.GONE);
        }
    }

    /**
     * On a null item or group, the method returns before any view is touched, so the row keeps
     * whatever an earlier bind put there.
     */
    @Override
    public void bind(ObjectiveGroupViewModel item, int position, ItemClickListener listener) {
        if (item == null || item.getGroup() == null) {
            return;
        }
        ObjectiveGroup group = item.getGroup();
        Context context = itemView.getContext();

        boolean active = item.isActive();
        // Boolean.TRUE.equals treats a null flag as false. An inactive group is never shown as
        // completed, even if its tasks are done.
        boolean completed = active && Boolean.TRUE.equals(group.getAllTasksCompleted());
        // A null end time gives Long.MAX_VALUE, so it is never expired.
        boolean expired = remainingTime(group.getEndTime()) <= 0;

        // The background bitmap is loaded only while the image is empty. A recycled holder keeps
        // the one it already has, which avoids reloading on every bind.
        if (imageBg.getDrawable() == null) {
            imageBg.setImageBitmap(FbApplication.getDataController().loadBitmap("objective_item_bg"));
        }
        textTitle.setText(group.getTitle() == null ? "" : group.getTitle());

        String description = group.getSubTitle();
        textDescription.setText(description);
        // The subtitle row collapses for both null and empty text, so its spacing disappears as
        // well.
        textDescription.setVisibility(description == null || description.isEmpty() ? View.GONE : View.VISIBLE);

        textExpires.setText(group.getEndTime() == null ? context.getString(R.string.word_never) : TokenStoreFormatter.describeCountdown(context, group.getEndTime()));

        // Challenges footer: a progress fraction while active, otherwise the plain task count.
        if (active && group.getCompletedTasks() != null) {
            textChallenges.setText(context.getString(R.string.token_store_progress, group.getCompletedTasks(), group.getTaskCount()));
        } else {
            textChallenges.setText(context.getResources().getQuantityString(R.plurals.token_store_tasks_count, group.getTaskCount(), group.getTaskCount()));
        }
        textChallenges.setTextColor(FbApplication.getDataController()
                .getColor(completed ? R.color.green_primary : R.color.text_primary_dark_new));

        // An expired group never gets the frame, even when its tasks are done.
        frame.setVisibility(completed && !expired ? View.VISIBLE : View.GONE);

        updateBadge(group, completed);

        // Rewards fill the card slot, two image slots and one caption. The final true is passed
        // through to ResultViewBinder unchanged.
        ResultViewBinder.bindViews(cardSlot, new ImageView[]{imageReward, imageRewardSecond}, textRewardCaption, group.getRewards(),
                item.getRewardDetails(), item.getRewardExtras(), true);

        int up = group.getUpVotes();
        int down = group.getDownVotes();
        // With 3 up votes and 1 down vote, the total is 4, and each side is shown as its share of
        // 4. A total of 0 hides the block, but the texts are still set.
        int total = up + down;
        if (total == 0) {
            ViewUtils3.hideView(layoutVotes, 0);
        } else {
            ViewUtils3.showView(layoutVotes);
        }
        textVotesUp.setText(TokenStoreFormatter.percentage(up, total));
        textVotesDown.setText(TokenStoreFormatter.percentage(down, total));
        // The total picks the plural form and is also formatted as the displayed number.
        textVotes.setText(context.getResources().getQuantityString(R.plurals.token_store_votes, total, PriceFormatter.format(total)));

        // User's vote state — only meaningful on an active group.
        TokenStoreStyles.applyLikeStyle(layoutVotesUp, imageVotesUp, textVotesUp, active && group.getVote() == VoteType.UP);
        // Passing false resets the style, so a recycled row does not keep a vote highlight from
        // its previous item.
        TokenStoreStyles.applyLikeStyle(layoutVotesDown, imageVotesDown, textVotesDown, active && group.getVote() == VoteType.DOWN);

        // The listener is replaced on every bind, so a click reports the item from the latest
        // bind. A null listener makes the click do nothing.
        layoutMain.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }
}
