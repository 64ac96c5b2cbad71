/*
 * Displays a group objective feed entry: its background, name, date, expiry, task text, subtitle
 * and up to two rewards, and wires taps that open the objective or its comments. bind is the entry
 * point: it stores the item's presenter in listener, sets the shared decoration, and only when the
 * content is a GroupObjective fills the text fields and calls bindRewards and bindCommentsClick.
 * bindRewards first hides every reward view, then shows the views the first two rewards need
 * through bindPlayerCard and bindRewardImage. The three tap handlers all go through openObjective,
 * which reads listener set by bind.
 */
package com.renvevan.mvp.feed.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.List;

import app.core.AppServices;
import app.core.BaseViewHolder;
import app.core.CommentDialogEvent;
import app.FeedContent;
import app.core.FeedItem;
import app.core.FeedPresenter;
import app.ImageReward;
import app.core.ItemClickListener;
import app.GroupObjective;
import app.core.Logger;
import app.core.ObjectiveUtils;
import app.core.PlayerReward;
import app.core.TextViewHelper;
import app.core.TypeCarrier;
import app.core.ViewUtils3;

public class ObjectiveGroupFeedViewHolder extends BaseViewHolder<FeedItem> {
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.image_bg) AppCompatImageView imageBg;
    @Bind(R.id.text_name) TextView textName;
    @Bind(R.id.text_date) TextView textDate;
    @Bind(R.id.image_category) ImageView imageCategory;
    @Bind(R.id.text_category) TextView textCategory;
    @Bind(R.id.image_comments) ImageView imageComments;
    @Bind(R.id.image_like) ImageView imageLike;
    @Bind(R.id.image_dislike) ImageView imageDislike;
    @Bind(R.id.card_player) GenerationsPitchCardView playerCard;
    @Bind(R.id.text_loan_badge) TextView textLoanBadge;
    @Bind(R.id.image_left) ImageView imageLeft;
    @Bind(R.id.image_right) ImageView imageRight;
    @Bind(R.id.text_reward_1) TextView textRewards1;
    @Bind(R.id.text_reward_2) TextView textRewards2;
    @Bind(R.id.text_expires) TextView textExpires;
    @Bind(R.id.text_tasks) TextView textTasks;
    @Bind(R.id.text_subtitle) TextView textSubtitle;
    private FeedPresenter listener;

    public ObjectiveGroupFeedViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // ButterKnife.bind must come before this call, since playerCard and textLoanBadge are null
        // until binding fills them.
        TextViewHelper.attachLayoutListener(playerCard, textLoanBadge);
    }

    private void onImageClick(GroupObjective objective, View v) {
        openObjective(objective);
    }

    private void onCategoryTextClick(GroupObjective objective, View v) {
        openObjective(objective);
    }

    private void onDateClick(GroupObjective objective, View v) {
        openObjective(objective);
    }

    /**
     * A null objective does nothing. Otherwise the presenter, if bind stored one, is told of the
     * click before the navigator opens the objective group by its id; the null and true arguments
     * are passed as they stand.
     */
    private void openObjective(GroupObjective objective) {
        if (objective == null) {
            return;
        }
        if (listener != null) {
            listener.onItemClicked();
        }
        FbApplication.getInstance().getNavigator().openObjectiveGroup(objective.getId(), null, true);
    }

    /**
     * Returns without touching the view when the view, reward or URL is null, so the view keeps
     * the visibility bindRewards gave it, which is hidden. Otherwise it shows the view and loads
     * the URL, passing 200 dp converted to device pixels as the size argument.
     */
    private void bindRewardImage(ImageView imageView, ImageReward reward) {
        if (imageView == null || reward == null || reward.getImageUrl() == null) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        ViewUtils3.loadImage(reward.getImageUrl(), imageView, ViewUtils3.dpToPx(200.0F));
    }

    /**
     * Only a reward that carries a player shows the card. The loan badge goes to setTextAndShow
     * whether or not it is null, and only a non-null badge is logged.
     */
    private void bindPlayerCard(GenerationsPitchCardView cardView, PlayerReward playerReward, String feedId) {
        if (cardView == null || playerReward == null || playerReward.getPlayer() == null) {
            return;
        }
        cardView.setVisibility(View.VISIBLE);
        SearchPlayer searchPlayer = playerReward.getPlayer();
        searchPlayer.setId("1");
        ViewUtils3.setupPlayerCard(playerCard, searchPlayer, true, false, true);
        String objectiveLoanBadge = playerReward.getLoanBadge();
        TextViewHelper.setTextAndShow(playerCard, textLoanBadge, objectiveLoanBadge);
        if (objectiveLoanBadge != null) {
            Logger.log("Loan SBC players: [objective badge] -> player=" + playerReward.getPlayer().getPlayerName() + " badge=" + objectiveLoanBadge);
        }
    }

    /**
     * Every reward view is hidden and the badge cleared first, so a later bind on the same holder
     * does not keep views from the previous item. A null or empty list leaves them all hidden.
     * Only entries 0 and 1 are read and a third is ignored; the first title view is shown for any
     * non-empty list, and the second for any list of two or more.
     */
    private void bindRewards(List<TypeCarrier> list, String feedId) {
        playerCard.setVisibility(View.GONE);
        TextViewHelper.setTextAndShow(playerCard, textLoanBadge, null);
        imageLeft.setVisibility(View.GONE);
        imageRight.setVisibility(View.GONE);
        textRewards1.setVisibility(View.GONE);
        textRewards2.setVisibility(View.GONE);
        if (list == null) {
            return;
        }
        if (!list.isEmpty()) {
            textRewards1.setVisibility(View.VISIBLE);
            // A player in the first slot goes to the single card, and its title fills the first
            // text view.
            if (list.get(0) != null && list.get(0) instanceof PlayerReward) {
                bindPlayerCard(playerCard, (PlayerReward) list.get(0), feedId);
                textRewards1.setText(((PlayerReward) list.get(0)).getTitle());
            } else if (list.get(0) != null && list.get(0) instanceof ImageReward) {
                // When either displayed reward is a player, the card is in use and the first image
                // moves to the right slot. For example, [image, player] puts the image right and
                // shows the card, while [image, image] fills left then right.
                if (hasPlayerReward(list.subList(0, Math.min(2, list.size())))) {
                    bindRewardImage(imageRight, (ImageReward) list.get(0));
                } else {
                    bindRewardImage(imageLeft, (ImageReward) list.get(0));
                }
                textRewards1.setText(((ImageReward) list.get(0)).getTitle());
            }
        }

        // A second image always goes to the right slot. If both entries are players, the card is
        // set up twice and ends up showing the second.
        if (list.size() > 1) {
            textRewards2.setVisibility(View.VISIBLE);
            if (list.get(1) != null && list.get(1) instanceof PlayerReward) {
                bindPlayerCard(playerCard, (PlayerReward) list.get(1), feedId);
                textRewards2.setText(((PlayerReward) list.get(1)).getTitle());
            } else if (list.get(1) != null && list.get(1) instanceof ImageReward) {
                bindRewardImage(imageRight, (ImageReward) list.get(1));
                textRewards2.setText(((ImageReward) list.get(1)).getTitle());
            }
        }
    }

    /**
     * A null objective clears any handler left from an earlier bind. The comment target is looked
     * up on each tap, not at bind time, from the code 16, the objective's id and secondary id, the
     * feed id and a label. A null result shows an error; otherwise a CommentDialogEvent with the
     * result's type and target id is handed to AppServices.register.
     */
    private void bindCommentsClick(GroupObjective objective, String feedId) {
        if (objective == null) {
            imageComments.setOnClickListener(null);
        } else {
            imageComments.setOnClickListener(v -> {
                ObjectiveUtils.Result result = ObjectiveUtils.getCommentTarget(16, objective.getId(), objective.getSecondaryId(), feedId, "group story");
                if (result == null) {
                    ObjectiveUtils.showError();
                } else {
                    AppServices.register(new CommentDialogEvent(result.type, result.targetId, null, feedId));
                }
            });
        }
    }

    /**
     * Scans the entries it is given; bindRewards passes only the two displayed ones. Null entries
     * fail the instanceof check and are skipped, and a null list counts as having no player reward.
     */
    private boolean hasPlayerReward(List<TypeCarrier> rewards) {
        if (rewards == null) {
            return false;
        }
        for (TypeCarrier reward : rewards) {
            if (reward instanceof PlayerReward) {
                return true;
            }
        }
        return false;
    }

    /**
     * The presenter is stored on every call, including for content that is not a GroupObjective.
     * The background is loaded at the screen's pixel width with a fallback bitmap, and like and
     * dislike are always hidden.
     */
    @Override
    public void bind(FeedItem item, int position, ItemClickListener clickListener) {
        listener = item.getPresenter();
        ViewUtils3.loadBackground(item.getContent().getImageUrl(), imageBg, itemView.getResources().getDisplayMetrics().widthPixels, FbApplication.getImageProvider().getBitmap("bg_feed_objective_group"));
        imageCategory.setImageBitmap(FbApplication.getImageProvider().getBitmap("icon_feed_objective"));
        imageLike.setVisibility(View.GONE);
        imageDislike.setVisibility(View.GONE);
        FeedContent content = item.getContent();
        if (content instanceof GroupObjective) {
            GroupObjective groupObjectiveFeed = (GroupObjective) content;
            // The content date is parsed as year-month-day and shown as day.month.two-digit year.
            textDate.setText(ViewUtils3.formatDate("dd.MM.yy", ViewUtils3.parseDate("yyyy-MM-dd", item.getContent().getDate())));
            bindRewards(groupObjectiveFeed.getRewards(), item.getContent().getId());
            textName.setText(groupObjectiveFeed.getName());
            textCategory.setText(groupObjectiveFeed.getName());
            textExpires.setText(groupObjectiveFeed.getExpires());
            textTasks.setText(ViewUtils3.toDisplayText(groupObjectiveFeed.getTasks()));
            textSubtitle.setText(groupObjectiveFeed.getSubtitle());
            // Each handler captures this item's objective, so a new bind replaces them with
            // handlers for the new item.
            imageCategory.setOnClickListener(v -> onImageClick(groupObjectiveFeed, v));
            textCategory.setOnClickListener(v -> onCategoryTextClick(groupObjectiveFeed, v));
            textDate.setOnClickListener(v -> onDateClick(groupObjectiveFeed, v));
            bindCommentsClick(groupObjectiveFeed, item.getContent().getId());
        }
    }
}
