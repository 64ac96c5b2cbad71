/*
 * Fills one token store SBC set row from an SbcSetItem. bind first derives whether the set is
 * completed, expired, or completed and still running, and those flags drive the progress colour,
 * the completed frame and overlay, and which badges show. The rest of the row is icon, texts,
 * reward, price and vote data read from the set, with badge and vote-pill styling handed to
 * TokenStoreStyles. Each bind overwrites the state it sets, so a reused holder does not keep the
 * previous set's look, and row clicks go to the listener given to bind.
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
import com.squareup.picasso.Picasso;

import app.core.BaseViewHolder;
import app.core.ChallengeSection;
import app.core.ItemClickListener;
import app.core.PriceFormatter;
import app.core.ResultViewBinder;
import app.core.SbcSetItem;
import app.core.TokenStoreFormatter;
import app.core.VoteType;
import app.core.ViewUtils3;
import app.core.Reward;

public class TokenStoreSbcSetViewHolder extends BaseViewHolder<SbcSetItem> {

    @Bind(R.id.layout_clickable)
    ViewGroup layoutClickable;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.sbc_set_icon_image_view)
    ImageView imageSet;
    @Bind(R.id.sbc_set_name_text_view)
    TextView textName;
    @Bind(R.id.image_favorite)
    AppCompatImageView imageFavorite;
    @Bind(R.id.layout_badges)
    ViewGroup layoutBadges;
    @Bind(R.id.image_completed)
    View imageCompleted;
    @Bind(R.id.text_badge_new)
    TextView badgeNew;
    @Bind(R.id.text_badge_expiring)
    TextView badgeExpiring;
    @Bind(R.id.layout_player_card)
    FrameLayout cardSlot;
    @Bind(R.id.image_reward)
    ImageView imageReward;
    @Bind(R.id.text_reward_caption)
    TextView textRewardCaption;
    @Bind(R.id.text_description)
    TextView textDescription;
    @Bind(R.id.sbc_set_expired_text_view)
    TextView textExpires;
    @Bind(R.id.image_repeatable)
    AppCompatImageView imageRepeatable;
    @Bind(R.id.text_repeatable)
    TextView textRepeatable;
    @Bind(R.id.layout_refresh_time)
    ViewGroup layoutRefreshTime;
    @Bind(R.id.view_refresh_time_space)
    View viewRefreshTimeSpace;
    @Bind(R.id.text_completed_title)
    TextView textCompletedTitle;
    @Bind(R.id.text_completed)
    TextView textCompleted;
    @Bind(R.id.sbc_set_price_value)
    TextView textPrice;
    @Bind(R.id.text_price_title)
    TextView textPriceTitle;
    @Bind(R.id.text_likes_count)
    TextView textLikes;
    @Bind(R.id.text_dislikes_count)
    TextView textDislikes;
    @Bind(R.id.layout_likes)
    View layoutLikes;
    @Bind(R.id.layout_dislikes)
    View layoutDislikes;
    @Bind(R.id.image_likes)
    AppCompatImageView imageLikes;
    @Bind(R.id.image_dislikes)
    AppCompatImageView imageDislikes;
    @Bind(R.id.text_votes)
    TextView textVotes;
    @Bind(R.id.frame)
    View frame;
    @Bind(R.id.view_margin_top)
    View viewMarginTop;

    public TokenStoreSbcSetViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * GONE removes the badge from layout entirely, and styling is applied only when it shows;
     * positive selects the green style, otherwise the red one.
     */
    private static void setBadgeVisible(TextView badge, boolean visible, boolean positive) {
        badge.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            TokenStoreStyles.applyBadgeStyle(badge, positive);
        }
    }

    @Override
    public void bind(SbcSetItem item, int position, ItemClickListener listener) {
        // A null item or set returns before touching any view, so the row keeps whatever the
        // previous bind left.
        if (item == null) return;
        ChallengeSection.SbcSet set = item.getSet();
        if (set == null) return;

        Context context = itemView.getContext();
        boolean enabled = item.isEnabled();
        // Progress counts only for enabled items with a known completed count; for example, 3
        // completed of 3 challenges on an enabled item is completed, while 2 of 3, or a disabled
        // item, is not.
        boolean completed = enabled && set.getCompletedChallenges() != null
                && set.getCompletedChallenges() == set.getChallengeCount();
        // Compares the end time with the current clock in milliseconds, so an end time equal to
        // now already counts as expired; a set without expiry never expires.
        boolean expired = set.getExpires() != null && set.getExpires().getEndTime() <= System.currentTimeMillis();
        // The completed frame and overlay show only for finished sets that have not expired; a
        // completed set whose end time has passed is drawn like an ordinary one.
        boolean doneAndSealed = completed && !expired;

        viewMarginTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        // The shared background bitmap is fetched only while the view has no drawable, so a reused
        // holder keeps the one it already has.
        if (imageBg.getDrawable() == null) {
            imageBg.setImageBitmap(FbApplication.getDataController().getBitmap("sbc_main_item"));
        }

        // Set icon: drop any pending load before requesting the new one
        Picasso.get().cancelRequest(imageSet);
        // Cancelling and clearing first stops an earlier request from landing after this one and
        // keeps the previous set's icon from showing while the new one loads.
        imageSet.setImageDrawable(null);
        // The icon URL is built for 92dp converted to pixels.
        int imageSize = ViewUtils3.dpToPx(92.0F);
        ViewUtils3.loadInto(set.getImage().urlFor(imageSize), imageSet);

        // Texts
        textName.setText(set.getName());
        textDescription.setText(set.getDescription());
        textExpires.setText(set.getExpires() == null ? context.getString(R.string.premium_price_n_a) : TokenStoreFormatter.describeCountdown(context, set.getExpires()));

        // Repeatable
        imageRepeatable.setImageResource(set.isRepeatable() ? R.drawable.ic_sbc_repeatable : R.drawable.ic_sbs_not_repeatable);
        // These three are set unconditionally, so the repeatable text and refresh-time row are
        // hidden and the spacer shown for every set.
        textRepeatable.setVisibility(View.GONE);
        layoutRefreshTime.setVisibility(View.GONE);
        viewRefreshTimeSpace.setVisibility(View.VISIBLE);

        // Completed state
        textCompletedTitle.setText(enabled && set.getCompletedChallenges() != null ? R.string.sbc_completed_24 : R.string.objectives_challenges);
        // With an enabled item and a known count this shows progress such as 2 of 5; otherwise it
        // shows the plural challenge count, where 5 both chooses the plural form and fills it.
        textCompleted.setText(enabled && set.getCompletedChallenges() != null ? context.getString(R.string.token_store_progress, set.getCompletedChallenges(), set.getChallengeCount()) : context.getResources().getQuantityString(R.plurals.token_store_challenges_count, set.getChallengeCount(), set.getChallengeCount()));
        int accent = FbApplication.getDataController().getColor(completed ? R.color.green_primary : R.color.text_primary_dark_new);
        textCompleted.setTextColor(accent);
        textCompletedTitle.setTextColor(accent);

        // Frame + 'completed' overlay
        frame.setVisibility(doneAndSealed ? View.VISIBLE : View.GONE);
        imageCompleted.setVisibility(doneAndSealed ? View.VISIBLE : View.GONE);

        // Badges
        setBadgeVisible(badgeNew, set.isNew() && !doneAndSealed, true);
        // Both badges are suppressed while the completed overlay shows; new uses the positive
        // style and expiring soon the negative one.
        setBadgeVisible(badgeExpiring, set.isExpiringSoon() && !doneAndSealed, false);
        // The row stays visible for completed, unexpired sets even though both badges are hidden
        // then; it is gone only when the set is none of that, new or expiring soon.
        layoutBadges.setVisibility((doneAndSealed || set.isNew() || set.isExpiringSoon()) ? View.VISIBLE : View.GONE);

        // Favorite
        boolean favorite = enabled && Boolean.TRUE.equals(set.getFavorite());
        // Only enabled items whose favourite flag is exactly true get the filled icon; a null flag
        // counts as not favourite.
        imageFavorite.setImageResource(favorite ? R.drawable.ic_favourite_filled_primary : R.drawable.ic_favourite);

        // Reward
        ResultViewBinder.bindViews(cardSlot, new ImageView[]{imageReward}, textRewardCaption, set.getRewards(), item.getCardSource(), item.getCardCallback(), false);

        // Price
        boolean pc = !"PS".equals(FbApplication.getDataController().getPlatform());
        // Any platform other than "PS", including none, reads the PC price and title.
        textPriceTitle.setText(pc ? R.string.sbc_price_pc : R.string.sbc_price_ps_xbox);
        Integer squadPrice = pc ? set.getSquadPricePc() : set.getSquadPricePs();
        textPrice.setText(squadPrice == null ? context.getString(R.string.token_store_dash) : PriceFormatter.format(squadPrice));

        // Likes and dislikes
        int totalVotes = set.getLikes() + set.getDislikes();
        // Each share is taken against the sum of both counts; for example, 30 likes and 10
        // dislikes give 30 and 10 out of 40.
        textLikes.setText(TokenStoreFormatter.percentage(set.getLikes(), totalVotes));
        textDislikes.setText(TokenStoreFormatter.percentage(set.getDislikes(), totalVotes));
        textVotes.setText(context.getResources().getQuantityString(R.plurals.token_store_votes, totalVotes, PriceFormatter.format(totalVotes)));

        // Vote state
        TokenStoreStyles.applyLikeStyle(layoutLikes, imageLikes, textLikes, enabled && set.getVote() == VoteType.UP);
        // A pill is active only on enabled items whose vote matches its direction, so at most one
        // of the two is highlighted.
        TokenStoreStyles.applyLikeStyle(layoutDislikes, imageDislikes, textDislikes, enabled && set.getVote() == VoteType.DOWN);

        // Click
        layoutClickable.setOnClickListener(v -> {
            // The listener is checked at click time, so a null listener makes the click do
            // nothing; the item passed is the one from this bind.
            if (listener != null) listener.onItemClick(item);
        });
    }

}
