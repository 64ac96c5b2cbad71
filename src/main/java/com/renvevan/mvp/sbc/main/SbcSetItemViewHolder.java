/*
 * Renders one SBC set entry in a list from an SbcSetWrapper and turns taps on it into event-bus
 * posts. bind stores the wrapper and its SbcSetResponse payload, then fills text, icon, rewards,
 * price, repeat state, time left, either an item score or a completed counter, the favourite icon
 * and vote percentages. Last, it sets click handlers that depend on the wrapper type. The click
 * methods wired by the generated binder read the stored item and wrapper fields, so they act on
 * the set bound most recently.
 */
package com.renvevan.mvp.sbc.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ChallengesNavigator;
import app.core.ConfirmActionEvent;
import app.core.DateUtils;
import app.core.DialogEventHandler;
import common.EventBusUtils;
import app.core.ItemClickListener;
import app.core.LoginPromptEvent;
import app.core.NumberFormatter;
import app.core.PriceFormatter;
import app.core.ResetSbcCompletedEvent;
import app.core.SbcFavoriteBindEvent;
import app.core.SbcFavoriteChangedEvent;
import app.core.SbcFavoriteRequestEvent;
import app.core.SbcItemChangedEvent;
import app.core.SbcSetResponse;
import app.core.SbcSetWrapper;
import app.core.SbcVoteEvent;
import app.core.TrackCommonEvent;
import core.ViewUtils;

public class SbcSetItemViewHolder extends BaseViewHolder<SbcSetWrapper> {

    @Bind(R.id.sbc_set_item_root_layout)
    LinearLayout rootLayout;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.sbc_set_icon_image_view)
    ImageView iconImageView;
    @Bind(R.id.sbc_set_name_text_view)
    TextView nameTextView;
    @Bind(R.id.sbc_set_description_text_view)
    TextView descriptionTextView;
    @Bind(R.id.sbc_set_rewards_container)
    LinearLayout rewardsLayout;
    @Bind(R.id.sbc_set_price_value)
    TextView priceTextView;
    @Bind(R.id.sbc_set_expired_text_view)
    TextView expiredTextView;
    @Bind(R.id.text_completed)
    TextView textCompleted;
    @Bind(R.id.layout_completed)
    ViewGroup layoutCompleted;
    @Bind(R.id.image_favorite)
    ImageView imageFavorite;
    @Bind(R.id.card)
    CardView card;
    @Bind(R.id.layout_clickable)
    ViewGroup layoutClickable;
    @Bind(R.id.text_likes_count)
    TextView textVoteUp;
    @Bind(R.id.text_dislikes_count)
    TextView textVoteDown;
    @Bind(R.id.text_votes)
    TextView textVotes;
    @Bind(R.id.text_repeatable)
    TextView textRepeatable;
    @Bind(R.id.text_refresh_time)
    TextView textRefreshTime;
    @Bind(R.id.image_reset_completed)
    AppCompatImageView imageResetCompleted;
    @Bind(R.id.text_price_title)
    TextView textPriceTitle;
    @Bind(R.id.text_completed_title)
    TextView textCompletedTitle;
    @Bind(R.id.frame)
    View frame;
    @Bind(R.id.view_margin_top)
    View viewMarginTop;
    @Bind(R.id.layout_image_rewards)
    ViewGroup layoutImageRewards;
    @Bind(R.id.image_alert_for_notifications)
    ImageView imageAlertFotNotifications;
    @Bind(R.id.layout_alert)
    ViewGroup layoutAlert;
    @Bind(R.id.image_repeatable)
    AppCompatImageView imageRepeatable;
    @Bind(R.id.layout_refresh_time)
    ViewGroup layoutRefreshTime;
    @Bind(R.id.view_refresh_time_space)
    View viewRefreshTimeSpace;
    @Bind(R.id.text_item_score)
    TextView textItemScore;
    @Bind(R.id.image_item_score)
    ImageView imageItemScore;
    @Bind(R.id.layout_item_score)
    ViewGroup layoutItemScore;
    @BindDimen(R.dimen.Android_Design_rhythmSixth)
    int defaultTopPadding;

    /**
     * Both fields are replaced at the start of every bind, even when the payload is null, so click
     * handlers after such a bind see a null item.
     */
    private SbcSetResponse item;
    private SbcSetWrapper wrapper;

    /**
     * ButterKnife.bind runs the generated binder immediately, so every view field is populated
     * once the constructor returns.
     */
    public SbcSetItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The text view is made visible in both branches; only its content changes. A null or empty
     * time-left string shows the not-available text instead of being formatted.
     */
    private void bindExpiredText(SbcSetResponse item) {
        if (item.getTimeLeft() != null && !item.getTimeLeft().isEmpty()) {
            expiredTextView.setVisibility(View.VISIBLE);
            expiredTextView.setText(DateUtils.formatTimeRemaining(item.getTimeLeft(), expiredTextView.getContext()));
        } else {
            expiredTextView.setVisibility(View.VISIBLE);
            expiredTextView.setText(FbApplication.getInstance().getStringResource(R.string.premium_price_n_a));
        }
    }

    /**
     * Posts SbcFavoriteBindEvent on every bind, before choosing the icon: a filled bitmap when the
     * wrapper is a favourite, the outline bitmap otherwise.
     */
    private void bindFavorite(SbcSetWrapper item) {
        EventBusUtils.post(new SbcFavoriteBindEvent());
        if (item.isFavorite()) {
            imageFavorite.setImageBitmap(FbApplication.getInstance().getBitmap("favourite_icon_filled_primary"));
        } else {
            imageFavorite.setImageBitmap(FbApplication.getInstance().getBitmap("favourite_icon"));
        }
    }

    /**
     * The title depends on whether updateTimestamp() returns exactly "PS". The raw price must
     * parse as a long: "15000" becomes 15000 and is passed to NumberFormatter.format. A null
     * price, a null raw value or unparsable text leaves priceTextView with the text it already
     * had.
     */
    private void bindPrice(SbcSetResponse item) {
        if (FbApplication.getInstance().updateTimestamp().equals("PS")) {
            textPriceTitle.setText(FbApplication.getInstance().getStringResource(R.string.sbc_price_ps_xbox));
        } else {
            textPriceTitle.setText(FbApplication.getInstance().getStringResource(R.string.sbc_price_pc));
        }

        if (item.getPrice() != null) {
            String price = PriceFormatter.getRawValue(item.getPrice());
            if (price != null) {
                try {
                    long priceLong = Long.parseLong(price);
                    priceTextView.setText(NumberFormatter.format(priceLong));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void bindRepeatable(SbcSetResponse item) {
        // if repeatable data is not provided
        // adjust view as repeatable or not
        // if data provided then adjust view to show repeats and refresh time
        if (item.getRepeatableData() == null) {
            textRepeatable.setVisibility(View.GONE);
            layoutRefreshTime.setVisibility(View.GONE);
            viewRefreshTimeSpace.setVisibility(View.VISIBLE);
            if (item.isRepeatable()) {
                imageRepeatable.setImageDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.ic_sbc_repeatable));
            } else {
                imageRepeatable.setImageDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.ic_sbs_not_repeatable));
            }
        } else {
            // Both conditions are required: a repeatable set with no repeat count falls to the
            // else branch and gets the not-repeatable icon with no count.
            if (item.getRepeatableData().isRepeatable() && item.getRepeatableData().getRepeats() != null) {
                imageRepeatable.setImageDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.ic_sbc_repeatable));
                textRepeatable.setVisibility(View.VISIBLE);
                textRepeatable.setText(String.valueOf(item.getRepeatableData().getRepeats()));

                // When the refresh time is null only the refresh row is hidden;
                // viewRefreshTimeSpace keeps whatever visibility it had.
                if (item.getRepeatableData().getTimeUntilRefresh() != null) {
                    layoutRefreshTime.setVisibility(View.VISIBLE);
                    viewRefreshTimeSpace.setVisibility(View.GONE);
                    textRefreshTime.setText(item.getRepeatableData().getTimeUntilRefresh());
                } else {
                    layoutRefreshTime.setVisibility(View.GONE);
                }
            } else {
                imageRepeatable.setImageDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.ic_sbs_not_repeatable));
                textRepeatable.setVisibility(View.GONE);
                layoutRefreshTime.setVisibility(View.GONE);
                viewRefreshTimeSpace.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Removes earlier children first so a rebind does not stack rewards from a previous set. Each
     * non-null reward adds one view, in the order player, coin, pack, kit, loan player, giving
     * zero to five children.
     */
    private void bindRewards(SbcSetResponse item) {
        rewardsLayout.removeAllViews();
        if (item.getPlayerReward() != null) {
            rewardsLayout.addView(ViewUtils.createPlayerRewardView(item.getPlayerReward(), null));
        }
        if (item.getCoinReward() != null) {
            rewardsLayout.addView(ViewUtils.createCoinRewardView(item.getCoinReward()));
        }
        if (item.getPackReward() != null) {
            rewardsLayout.addView(ViewUtils.createPackRewardView(item.getPackReward()));
        }
        if (item.getKitReward() != null) {
            rewardsLayout.addView(ViewUtils.createKitRewardView(item.getKitReward()));
        }
        if (item.getLoanPlayerReward() != null) {
            rewardsLayout.addView(ViewUtils.createLoanRewardView(item.getLoanPlayerReward()));
        }
    }

    /**
     * Shows the completed counter and hides the item-score layout, the reverse of bindItemScore.
     * The reset icon appears only when the completed count is above zero. The text is formatted
     * with the completed count, then the challenge count. Success colour is used only when the
     * challenge count is positive and equal to the completed count: 5 of 5 is green, 3 of 5 and 0
     * of 0 use the default colour.
     */
    private void bindCompleted(SbcSetWrapper wr, SbcSetResponse item) {
        layoutCompleted.setVisibility(View.VISIBLE);
        layoutItemScore.setVisibility(View.GONE);
        imageResetCompleted.setVisibility(wr.getCompletedCount() > 0 ? View.VISIBLE : View.GONE);
        textCompleted.setText(String.format(FbApplication.getInstance().getStringResource(R.string.sbc_completed_values_24), wr.getCompletedCount(), item.getChallengeCount()));

        if (item.getChallengeCount() != null && item.getChallengeCount() > 0 && item.getChallengeCount() == wr.getCompletedCount()) {
            textCompletedTitle.setTextColor(FbApplication.getInstance().getColorResource(R.color.success));
            textCompleted.setTextColor(FbApplication.getInstance().getColorResource(R.color.success));
            ViewUtils.tintImage(imageResetCompleted, FbApplication.getInstance().getColorResource(R.color.success));
            frame.setVisibility(View.GONE);
        } else {
            textCompletedTitle.setTextColor(FbApplication.getInstance().getColorResource(R.color.text_primary_dark_new));
            textCompleted.setTextColor(FbApplication.getInstance().getColorResource(R.color.text_primary_dark_new));
            ViewUtils.tintImage(imageResetCompleted, FbApplication.getInstance().getColorResource(R.color.text_primary_dark_new));
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * The score icon bitmap is set only while the image view has no drawable, so later binds of
     * the same holder keep the first one. A null streamlined value hides the score text.
     */
    private void bindItemScore(SbcSetResponse item) {
        layoutCompleted.setVisibility(View.GONE);
        layoutItemScore.setVisibility(View.VISIBLE);
        if (imageItemScore.getDrawable() == null) {
            imageItemScore.setImageBitmap(FbApplication.getInstance().getBitmap("item_score_icon"));
        }

        if (item.getStreamlined() != null) {
            textItemScore.setVisibility(View.VISIBLE);
            textItemScore.setText(ViewUtils.formatItemScore(item.getStreamlined().getScore()));
        } else {
            textItemScore.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(SbcSetWrapper item, int position, ItemClickListener listener) {
        // The first row hides its top spacer and every other row shows it, so spacing appears only
        // between rows.
        if (position == 0) {
            viewMarginTop.setVisibility(View.GONE);
        } else {
            viewMarginTop.setVisibility(View.VISIBLE);
        }

        // The fields are updated before the null check, so the click methods always refer to the
        // current wrapper, even when the payload is null.
        wrapper = item;
        this.item = item.getPayload();
        if (this.item == null) {
            // With no payload, all remaining views keep the content from whatever this holder
            // showed before.
            return;
        }
        imageBg.setImageBitmap(FbApplication.getInstance().getBitmap("sbc_main_item"));
        loadIcon(this.item.getImage());
        nameTextView.setText(this.item.getName());
        descriptionTextView.setText(this.item.getDescription());

        // The reward views must exist before the margin is chosen, because the child count decides
        // it: 36 dp when at least one reward was added, 52 dp when none were.
        bindRewards(this.item);
        if (rewardsLayout.getChildCount() != 0) {
            ViewUtils.setMargins(layoutImageRewards, ViewUtils.dpToPx(36.0F), null, null, null);
        } else {
            ViewUtils.setMargins(layoutImageRewards, ViewUtils.dpToPx(52.0F), null, null, null);
        }
        bindPrice(this.item);
        bindRepeatable(this.item);
        bindExpiredText(this.item);
        // bindClickListeners replaces this listener at the end of bind; getItem() is read at click
        // time, so the click reports the latest bound item.
        layoutClickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(getItem());
            }
        });

        // Sets with streamlined data show the item score, and all others show the completed
        // counter; the two layouts are never visible together.
        if (this.item.getStreamlined() != null) {
            bindItemScore(this.item);
        } else {
            bindCompleted(item, this.item);
        }
        bindFavorite(item);

        item.setViewed(true);

        // Percentages are rounded separately: 1 like and 2 dislikes give 3 votes, 33 up and 67
        // down. With 3 likes and 1 dislike they are 75 and 25.
        int votesNumber = item.getLikes() + item.getDislikes();
        textVotes.setText(String.format(FbApplication.getInstance().getStringResource(R.string.sbc_votes), votesNumber));
        if (votesNumber != 0) {
            textVoteUp.setText(String.format(FbApplication.getInstance().getStringResource(R.string.sbc_votes_up), Math.round(((float) item.getLikes() / (float) votesNumber) * 100)));
            textVoteDown.setText(String.format(FbApplication.getInstance().getStringResource(R.string.sbc_votes_down), Math.round(((float) item.getDislikes() / (float) votesNumber) * 100)));
        } else {
            textVoteUp.setText("");
            textVoteDown.setText("");
        }

        bindClickListeners(item, listener);
    }

    /**
     * Chooses the row's controls by wrapper type. Either branch overwrites the layoutClickable
     * listener set earlier in bind.
     */
    private void bindClickListeners(SbcSetWrapper item, ItemClickListener listener) {
        if (item == null) return;
        // In this branch the alert icon and a save action replace the favourite icon and the alert
        // layout.
        if (item.getType() == 294) {
            imageAlertFotNotifications.setVisibility(View.VISIBLE);
            imageAlertFotNotifications.setOnClickListener(view -> {
                if (item.getAlertHandler() != null) {
                    item.getAlertHandler().setupAlert(item.getPayload());
                }
            });
            imageFavorite.setVisibility(View.GONE);
            layoutAlert.setVisibility(View.GONE);
            layoutClickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the listener is not a ChallengesNavigator, tapping the row does
                    // nothing.
                    if (listener instanceof ChallengesNavigator) {
                        ((ChallengesNavigator) listener).saveItemSet(getItem());
                    }
                }
            });
        } else {
            imageAlertFotNotifications.setVisibility(View.GONE);
            layoutAlert.setVisibility(View.VISIBLE);
            imageFavorite.setVisibility(View.VISIBLE);
            layoutClickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(getItem());
                    }
                }
            });
            // The alert handler is read at click time, so a handler set on the wrapper after
            // binding is still used.
            layoutAlert.setOnClickListener(view -> {
                if (item.getAlertHandler() != null) {
                    item.getAlertHandler().setupAlert(item.getPayload());
                }
            });
        }
    }

    private SbcSetResponse getItem() {
        return item;
    }

    /**
     * First tries a normal load. If that throws, it retries at a fixed 140 by 153 size, and a
     * second failure is swallowed, leaving the image view as it was.
     */
    private void loadIcon(String url) {
        try {
            ViewUtils.loadImage(url, iconImageView, R.drawable.sbc_set_icon_fallback);
        } catch (Exception e) {
            try {
                ViewUtils.loadImageSized(url, 140, 153, iconImageView, R.drawable.sbc_set_icon_fallback);
            } catch (Exception e1) {
                //empty block
            }
        }
    }

    /**
     * Logged-in users trigger three posts: a favourite-changed event, a sticky item-changed event
     * with this row's adapter position, and a request event. Anyone else gets a login prompt.
     */
    @OnClick(R.id.image_favorite)
    void onFavorite() {
        if (FbApplication.getInstance().isLoggedIn()) {
            EventBusUtils.post(new SbcFavoriteChangedEvent());
            EventBusUtils.postSticky(new SbcItemChangedEvent(getAdapterPosition()));
            // The request carries the user id, the set id and the inverse of the wrapper's current
            // flag; a favourite set sends false. This method does not change the wrapper's flag
            // itself.
            EventBusUtils.post(new SbcFavoriteRequestEvent(FbApplication.getInstance().getCurrentUser().getId(),
                    item.getId(),
                    !wrapper.isFavorite()));
            // Tracking is posted only when the tap adds a favourite, not when it removes one.
            if (!wrapper.isFavorite()) {
                EventBusUtils.post(new TrackCommonEvent("Sbc_main_added_to_favourites"));
            }
        } else {
            EventBusUtils.post(new LoginPromptEvent(FbApplication.getInstance().getStringResource(R.string.sbc_login_for_favorites)));
        }
    }

    @OnClick(R.id.layout_completed)
    void onResetCompleted() {
        // A tap does nothing until at least one challenge is recorded as completed.
        if (item != null && wrapper != null && wrapper.getCompletedCount() != 0) {
            // The confirmation event carries the reset prompt text. The reset event, with this
            // row's adapter position and the set id, is posted from onNo; onYes has no action.
            EventBusUtils.post(new ConfirmActionEvent(FbApplication.getInstance().getStringResource(R.string.sbc_reset_completed), new DialogEventHandler.YesNoListener() {
                @Override
                public void onYes() {

                }

                @Override
                public void onNo() {
                    EventBusUtils.post(new ResetSbcCompletedEvent(getAdapterPosition(), getItem().getId()));
                }
            }));
        }
    }

    /**
     * Posts a vote event with the set id and the value "1"; onVoteDown posts "3" the same way, and
     * both ignore taps before a payload is bound.
     */
    @OnClick(R.id.layout_likes)
    void onVoteUp() {
        if (item == null) return;
        EventBusUtils.post(new SbcVoteEvent(item.getId(), "1"));
    }

    @OnClick(R.id.layout_dislikes)
    void onVoteDown() {
        if (item == null) return;
        EventBusUtils.post(new SbcVoteEvent(item.getId(), "3"));
    }
}
