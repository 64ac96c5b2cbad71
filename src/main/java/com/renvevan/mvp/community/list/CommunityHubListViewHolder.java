/*
 * Shows one community hub entry in a list row, with its name, image, league icons, rank and trend,
 * counts, last activity, an optional featured player and a follow toggle. bind takes the entry and
 * its presenter from the list item and fills every view. It then sets the row click to go to the
 * item listener and the follow text to go to either a login prompt or the presenter. A follow
 * request turns the text a different colour and shows a spinner, and updateFollowButton clears
 * both again. The presenter field is shared state: bind sets it, and follow taps read it.
 */
package com.renvevan.mvp.community.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.List;

import app.core.AppServices;
import app.core.BaseViewHolder;
import app.core.ClubLeagueItem;
import app.core.CommunityHubListItem;
import app.core.CommunityHubPresenter;
import app.core.RenvevanUrls;
import app.core.GenericListItemCommunityHubList;
import app.core.ItemClickListener;
import app.core.ShowLoginEvent;
import app.core.ViewUtils3;

public class CommunityHubListViewHolder extends BaseViewHolder<GenericListItemCommunityHubList> {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.image_main)
    ImageView imageMain;
    @Bind(R.id.layout_club_leagues)
    ViewGroup layoutClubLeagues;
    @Bind(R.id.text_rank)
    TextView textRank;
    @Bind(R.id.text_trend)
    TextView textTrend;
    @Bind(R.id.image_trend)
    AppCompatImageView imageTrend;
    @Bind(R.id.text_followers)
    TextView textFollowers;
    @Bind(R.id.text_players)
    TextView textPlayers;
    @Bind(R.id.text_special)
    TextView textSpecial;
    @Bind(R.id.image_special)
    ImageView imageSpecial;
    @Bind(R.id.text_latest_activity)
    TextView textLatestActivity;
    @Bind(R.id.text_posts)
    TextView textPosts;
    @Bind(R.id.text_follow)
    AppCompatTextView textFollow;
    @Bind(R.id.player_card)
    GenerationsPitchCardView playerCard;
    @Bind(R.id.text_player_title)
    TextView textPlayerTitle;
    @Bind(R.id.text_player)
    TextView textPlayer;
    @Bind(R.id.progress_follow)
    ProgressBar progressFollow;
    /**
     * Stays null until a bind gets past the null-entry check. While it is null, follow taps do
     * nothing.
     */
    private CommunityHubPresenter presenter;

    public CommunityHubListViewHolder(View itemView) {
        super(itemView);
        // Fills every @Bind field from itemView. bind relies on this, so a missing id or a wrong
        // view type fails when the holder is constructed.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(GenericListItemCommunityHubList item, int position, ItemClickListener itemClickListener) {
        final CommunityHubListItem communityHubItem = item.getCommunityHubItem();
        // A null entry returns before any view, listener or presenter is touched, so a recycled
        // row keeps what its previous entry set.
        if (communityHubItem == null) return;

        presenter = item.getPresenter();

        textName.setText(communityHubItem.getName());
        ViewUtils3.loadImage(getImageUrl(communityHubItem), imageMain);
        setClubLeagues(communityHubItem.getClubLeagues());
        textRank.setText(ViewUtils3.formatValue(communityHubItem.getRank()));
        // The sign picks the arrow. A trend that parses to 3 shows "3" with the positive icon, and
        // -2 shows "-2" with the negative icon. Any value that parses to 0 shows "-" and hides the
        // arrow.
        int rankTrend = ViewUtils3.parseInt(communityHubItem.getRankTrend());
        if (rankTrend > 0) {
            textTrend.setText(String.valueOf(rankTrend));
            imageTrend.setVisibility(View.VISIBLE);
            imageTrend.setImageDrawable(FbApplication.getDataController().getDrawableResource(R.drawable.ic_price_trend_positive));
        } else if (rankTrend < 0) {
            textTrend.setText(String.valueOf(rankTrend));
            imageTrend.setVisibility(View.VISIBLE);
            imageTrend.setImageDrawable(FbApplication.getDataController().getDrawableResource(R.drawable.ic_price_trend_negative));
        } else {
            textTrend.setText("-");
            imageTrend.setVisibility(View.GONE);
        }
        textFollowers.setText(ViewUtils3.formatNumber(ViewUtils3.parseInt(communityHubItem.getFollowers())));
        textPlayers.setText(ViewUtils3.formatValue(communityHubItem.getPlayers()));
        textSpecial.setText(ViewUtils3.formatValue(communityHubItem.getSpecials()));
        // The special icon loads only while the view has no drawable, so a recycled row keeps its
        // earlier image instead of loading again.
        if (imageSpecial.getDrawable() == null) {
            ViewUtils3.loadImage(RenvevanUrls.getSpecialImageUrl(), imageSpecial);
        }
        // The stored timestamp is parsed with the yyyy-MM-dd HH:mm:ss pattern and shown with the
        // shorter dd.MM.yy HH:mm pattern.
        textLatestActivity.setText(ViewUtils3.formatDate("dd.MM.yy HH:mm", ViewUtils3.parseDate("yyyy-MM-dd HH:mm:ss", communityHubItem.getLatestActivity())));
        textPosts.setText(ViewUtils3.formatValue(communityHubItem.getPosts()));
        if (communityHubItem.getPlayer() != null) {
            playerCard.setVisibility(View.VISIBLE);
            playerCard.setSimpleView(true);
            // Converts the featured player for the current year. The same SearchPlayer fills both
            // the card and the name text.
            SearchPlayer searchPlayer = communityHubItem.getPlayer().toSearchPlayer(RenvevanUrls.getCurrentYear());
            ViewUtils3.setPlayerCard(playerCard, searchPlayer, true, false, true);
            textPlayerTitle.setVisibility(View.VISIBLE);
            textPlayer.setVisibility(View.VISIBLE);
            textPlayer.setText(searchPlayer.getPlayerName());
        } else {
            // INVISIBLE keeps the card's space in the layout, while GONE removes the title and
            // name.
            playerCard.setVisibility(View.INVISIBLE);
            textPlayerTitle.setVisibility(View.GONE);
            textPlayer.setVisibility(View.GONE);
        }
        updateFollowButton(communityHubItem, position);
        // The listener is set again on each bind so it captures this entry. With a null listener,
        // taps do nothing.
        layoutMain.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(communityHubItem);
            }
        });
    }

    private void setClubLeagues(List<ClubLeagueItem> clubLeagueItems) {
        // A null or empty list hides the container.
        if (clubLeagueItems == null || clubLeagueItems.isEmpty()) {
            layoutClubLeagues.setVisibility(View.GONE);
        } else {
            layoutClubLeagues.setVisibility(View.VISIBLE);
            // Clears the icons from an earlier bind before adding this entry's icons.
            layoutClubLeagues.removeAllViews();
            for (ClubLeagueItem item : clubLeagueItems) {
                ImageView imageView = new ImageView(layoutClubLeagues.getContext());
                // Each icon is wrap-content wide and fills the container's height. With
                // adjustViewBounds set, it scales to that height and keeps its aspect ratio.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setAdjustViewBounds(true);
                layoutClubLeagues.addView(imageView, params);
                // setMargins runs after addView, once the icon holds its LayoutParams. Two sides
                // get 2dp, and the sides passed as null are left as they are.
                ViewUtils3.setMargins(imageView, ViewUtils3.dpToPx(2.0f), null, ViewUtils3.dpToPx(2.0f), null);
                ViewUtils3.loadImage(item.getImageUrl(), imageView);
            }
        }
    }

    // Uses the first image source that is present
    private String getImageUrl(CommunityHubListItem communityHubItem) {
        if (communityHubItem == null) return null;
        // Each source uses a different getter. A present source with a null URL returns null; the
        // method does not fall through to the next source.
        if (communityHubItem.getPrimarySource() != null) {
            return communityHubItem.getPrimarySource().getImageUrl();
        }
        if (communityHubItem.getSecondarySource() != null) {
            return communityHubItem.getSecondarySource().getLogoUrl();
        }
        if (communityHubItem.getTertiarySource() != null) {
            return communityHubItem.getTertiarySource().getIconUrl();
        }
        return null;
    }

    public void updateFollowButton(CommunityHubListItem communityHubListItem, int position) {
        // Clears the pending state that requestFollow set, so it doubles as the refresh after a
        // toggle.
        progressFollow.setVisibility(View.GONE);
        textFollow.setTextColor(FbApplication.getDataController().getColorResource(R.color.text_primary_dark_new));
        // A null Boolean counts as not following. The click handler captures this item and this
        // position.
        if (communityHubListItem.isFollowing() != null && communityHubListItem.isFollowing()) {
            textFollow.setText(FbApplication.getDataController().getStringResource(R.string.community_following));
            textFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_following, 0);
            textFollow.setOnClickListener(v -> onUnfollowClick(communityHubListItem, position, v));
        } else {
            textFollow.setText(FbApplication.getDataController().getStringResource(R.string.community_follow));
            textFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            textFollow.setOnClickListener(v -> onFollowClick(communityHubListItem, position, v));
        }
    }

    private void onFollowClick(CommunityHubListItem communityHubListItem, int position, View v) {
        // The two click handlers differ only in the follow flag they pass.
        requestFollow(communityHubListItem.getId(), true, position);
    }

    private void onUnfollowClick(CommunityHubListItem communityHubListItem, int position, View v) {
        requestFollow(communityHubListItem.getId(), false, position);
    }

    private void requestFollow(String userId, boolean follow, int position) {
        // Requests are ignored until some bind has supplied a presenter.
        if (presenter == null) return;
        if (!FbApplication.getDataController().isLoggedIn()) {
            // A logged-out user gets a login prompt built from two string resources. No spinner is
            // shown and the presenter is not called.
            AppServices.register(new ShowLoginEvent(
                    FbApplication.getDataController().getStringResource(R.string.evolution_hub_have_to_login),
                    null,
                    FbApplication.getDataController().getStringResource(R.string.evolution_hub_login_title)));
        } else {
            textFollow.setTextColor(FbApplication.getDataController().getColorResource(R.color.additional1));
            progressFollow.setVisibility(View.VISIBLE);
            // Gets the entry id, though the parameter is named userId, and the row position. The
            // spinner stays visible until updateFollowButton runs again.
            presenter.toggleFollow(userId, follow, position);
        }
    }
}
