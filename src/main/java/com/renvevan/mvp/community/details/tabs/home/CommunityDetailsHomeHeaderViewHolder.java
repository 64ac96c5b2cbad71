/*
 * Fills a header row from a CommunityDetailHeaderData: the main image, supporter and rank counts,
 * up to eight follower avatars, a follow toggle, a card for the first match and a one-time token
 * badge. bind takes the data and presenter from the list item, then runs the helpers in turn. The
 * follow and match handlers check the stored presenter before calling back into it. A follow tap
 * puts the toggle into a busy state that only a later bindFollowState call clears. Match
 * backgrounds are cropped in a load callback and guarded by a view tag, so a recycled row never
 * shows another match's image.
 */
package com.renvevan.mvp.community.details.tabs.home;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.AuthorView;

import java.util.Date;
import java.util.Locale;

import app.core.AppServices;
import app.core.BaseViewHolder;
import app.core.BitmapCache;
import app.core.CommunityDetailHeaderData;
import app.core.CommunityDetailHomeHeaderItem;
import app.core.CommunityDetailsHomePresenter;
import app.core.ItemClickListener;
import app.core.PreferencesManager;
import app.core.ShowLoginEvent;
import app.core.UserProfile;
import core.ViewUtils;
import app.core.ViewUtils3;

public class CommunityDetailsHomeHeaderViewHolder extends BaseViewHolder<CommunityDetailHomeHeaderItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_main)
    ImageView imageMain;
    @Bind(R.id.text_supporters)
    TextView textSupporters;
    @Bind(R.id.text_rank)
    TextView textRank;
    @Bind(R.id.layout_followers)
    ViewGroup layoutFollowers;
    @Bind(R.id.text_follow)
    TextView textFollow;
    @Bind(R.id.progress_follow)
    ProgressBar progressFollow;
    @Bind(R.id.text_other)
    TextView textOthers;
    @Bind(R.id.image_match_bg)
    ImageView imageMatchBg;
    @Bind(R.id.text_match_date_time)
    TextView textMatchDateTime;
    @Bind(R.id.text_match_home_club)
    TextView textMatchHomeClub;
    @Bind(R.id.image_match_home_club)
    ImageView imageMatchHomeClub;
    @Bind(R.id.text_match_away_club)
    TextView textMatchAwayClub;
    @Bind(R.id.image_match_away_club)
    ImageView imageMatchAwayClub;
    @Bind(R.id.text_match_competition)
    TextView textMatchCompetition;
    @Bind(R.id.layout_match)
    ViewGroup layoutMatch;
    @Bind(R.id.image_tots_token)
    ImageView imageTotsToken;

    /**
     * Taken from the item on each bind. While it is null, follow and match taps do nothing and the
     * token badge gets no click listener.
     */
    private CommunityDetailsHomePresenter presenter;

    public CommunityDetailsHomeHeaderViewHolder(View itemView) {
        super(itemView);
        // Every @Bind field is filled here, so all views exist before bind is first called.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(CommunityDetailHomeHeaderItem element, int position, ItemClickListener clickListener) {
        final CommunityDetailHeaderData data = element.getData();
        // With no data the method returns before touching any view, so a recycled row keeps
        // whatever an earlier bind put there, presenter included.
        if (data == null) {
            return;
        }

        // This is stored before the helpers run because bindTotsToken chooses its click listener
        // from it.
        presenter = element.getPresenter();

        bindMainImage(data);
        bindFollowers(data);
        bindFollowState(data, position);
        bindMatch(data);

        // Raw counts pass through ViewUtils.getCount before formatting, and Locale.ENGLISH keeps
        // String.format's own handling of the pattern independent of the device locale.
        textSupporters.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.community_details_supporters), ViewUtils.formatCount(ViewUtils.getCount(data.getSupporters()))));
        textRank.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.community_details_rank), ViewUtils.formatCount(ViewUtils.getCount(data.getRank()))));

        bindTotsToken(data);
    }

    private void bindTotsToken(final CommunityDetailHeaderData data) {
        // The badge is hidden and unclickable unless the user is logged in and the token has both
        // an achievement id and a key.
        if (!FbApplication.getDataController().isLoggedIn() || data.getTotsToken() == null || data.getTotsToken().getAchievementId() == null || data.getTotsToken().getAchievementKey() == null) {
            imageTotsToken.setVisibility(View.GONE);
            imageTotsToken.setOnClickListener(null);
            return;
        }
        if (PreferencesManager.hasShownTotsToken(data.getTotsToken().getAchievementKey())) {
            imageTotsToken.setVisibility(View.GONE);
            return;
        }
        // The key is recorded before the badge is shown, so the badge appears on this bind only.
        // Any later bind for the same key takes the branch above and hides it.
        PreferencesManager.addShownTotsToken(data.getTotsToken().getAchievementKey());
        // The bitmap is fetched only when the view has no drawable yet; a recycled row reuses the
        // one already set.
        if (imageTotsToken.getDrawable() == null) {
            imageTotsToken.setImageBitmap(FbApplication.getDataController().getBitmap("tots_token"));
        }
        if (presenter != null) {
            imageTotsToken.setOnClickListener(v -> onTotsTokenClick(data, v));
        } else {
            imageTotsToken.setOnClickListener(null);
        }
        ViewUtils.fadeIn(imageTotsToken);
    }

    private void onTotsTokenClick(CommunityDetailHeaderData data, View v) {
        // The callback keeps this holder and hides the badge when its onClaimed is called.
        presenter.claimAchievementTokens(data.getTotsToken().getAchievementId(), data.getTotsToken().getAchievementKey(),
                new TotsTokenCallback(this));
    }

    public void bindFollowState(final CommunityDetailHeaderData data, final int position) {
        // This undoes the busy state that requestFollow sets, so rebinding after a follow tap
        // restores the normal text color and hides the spinner.
        progressFollow.setVisibility(View.GONE);
        textFollow.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
        // isFollowing is a Boolean, and null counts as not following.
        if (data.isFollowing() != null && data.isFollowing()) {
            textFollow.setText(FbApplication.getDataController().getString(R.string.community_following));
            textFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_following, 0);
            // Both branches replace the listener, so the row never keeps a handler for the other
            // state. The position travels with the request to the presenter.
            textFollow.setOnClickListener(v -> onUnfollowClick(data, position, v));
        } else {
            textFollow.setText(FbApplication.getDataController().getString(R.string.community_follow));
            textFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            textFollow.setOnClickListener(v -> onFollowClick(data, position, v));
        }
    }

    private void onUnfollowClick(CommunityDetailHeaderData data, int position, View v) {
        requestFollow(data.getId(), false, position);
    }

    private void onFollowClick(CommunityDetailHeaderData data, int position, View v) {
        requestFollow(data.getId(), true, position);
    }

    private void requestFollow(String evolutionId, boolean isFollow, int position) {
        // Without a presenter the tap is ignored and no busy state is shown.
        if (presenter == null) {
            return;
        }
        if (!FbApplication.getDataController().isLoggedIn()) {
            // A user who is not logged in gets a login prompt posted through AppServices instead
            // of a request.
            AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.evolution_hub_have_to_login), null, FbApplication.getDataController().getString(R.string.evolution_hub_login_title)));
            return;
        }
        // The dimmed color and spinner stay until bindFollowState runs again.
        textFollow.setTextColor(FbApplication.getDataController().getColor(R.color.additional1));
        progressFollow.setVisibility(View.VISIBLE);
        presenter.favoriteEvolution(evolutionId, isFollow, position);
    }

    private void bindFollowers(CommunityDetailHeaderData data) {
        // Old avatars and text are cleared first, so recycling never stacks avatars from earlier
        // data. With a null follower list the row stays empty.
        layoutFollowers.removeAllViews();
        textOthers.setText(null);
        if (data.getFollowers() != null) {
            int followersCount = Math.min(data.getFollowers().size(), 8);
            // The rest is the supporters count minus the avatars shown. For example, 120
            // supporters and 15 followers give 8 avatars and 112 others. Zero or less leaves the
            // text empty.
            int otherFollowersCount = ViewUtils.getCount(data.getSupporters()) - followersCount;
            if (otherFollowersCount > 0) {
                textOthers.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.community_details_other), ViewUtils.formatCount(otherFollowersCount)));
            } else {
                textOthers.setText(null);
            }
            for (int i = 0; i < followersCount; i++) {
                UserProfile follower = data.getFollowers().get(i);
                AuthorView authorView = new AuthorView(layoutFollowers.getContext());
                // The view is added before its margin is set, so it already holds layout params
                // from the parent. Each avatar after the first gets a margin of -6 dp so the
                // avatars overlap.
                layoutFollowers.addView(authorView);
                if (i != 0) {
                    ViewUtils.setMargins(authorView, ViewUtils.dpToPx(-6.0f), null, null, null);
                }
                authorView.setAuthor(follower);
            }
        }
    }

    private void bindMainImage(CommunityDetailHeaderData data) {
        // The main image wins over the club logo, which wins over the league icon. When all three
        // are null, imageMain keeps whatever it showed before.
        if (data.getMainImage() != null) {
            ViewUtils.loadImage(data.getMainImage().getImageUrl(), imageMain);
        } else if (data.getClubImage() != null) {
            ViewUtils.loadImage(data.getClubImage().getLogoUrl(), imageMain);
        } else if (data.getLeagueImage() != null) {
            ViewUtils.loadImage(data.getLeagueImage().getIconUrl(), imageMain);
        }
    }

    private void bindMatch(CommunityDetailHeaderData data) {
        // Only the first match is shown. The card is hidden when the list is null or empty or its
        // first entry is null.
        if (data.getMatches() == null || data.getMatches().isEmpty() || data.getMatches().get(0) == null) {
            layoutMatch.setVisibility(View.GONE);
        } else {
            layoutMatch.setVisibility(View.VISIBLE);
            // The click passes the whole match list, not just the first entry shown.
            layoutMatch.setOnClickListener(v -> onMatchClick(data, v));
            if (data.getMatches().get(0).getBackground() != null) {
                loadMatchBackground(data.getMatches().get(0).getBackground().getImageUrl());
            } else {
                // Clearing the tag stops a load still running for an earlier background from
                // landing in this view.
                imageMatchBg.setTag(R.id.image_match_bg, null);
                imageMatchBg.setImageDrawable(null);
            }
            // A missing club leaves the previous name and logo in place.
            if (data.getMatches().get(0).getHomeClub() != null) {
                textMatchHomeClub.setText(data.getMatches().get(0).getHomeClub().getName());
                ViewUtils.loadImage(data.getMatches().get(0).getHomeClub().getImageUrl(), imageMatchHomeClub);
            }
            if (data.getMatches().get(0).getAwayClub() != null) {
                textMatchAwayClub.setText(data.getMatches().get(0).getAwayClub().getName());
                ViewUtils.loadImage(data.getMatches().get(0).getAwayClub().getImageUrl(), imageMatchAwayClub);
            }

            // The kickoff string is read as yyyy-MM-dd HH:mm:ss and shown as month-day and
            // hour:minute, dropping the year and seconds.
            Date date = ViewUtils.parseDate("yyyy-MM-dd HH:mm:ss", data.getMatches().get(0).getKickoffTime());
            textMatchDateTime.setText(ViewUtils.formatDate("MM-dd HH:mm", date));
            textMatchCompetition.setText(data.getMatches().get(0).getCompetitionName());
        }
    }

    private void onMatchClick(CommunityDetailHeaderData data, View v) {
        if (presenter != null) {
            presenter.showSelectedPlayers(data.getMatches());
        }
    }

    private void loadMatchBackground(String background) {
        // The prefix plus the URL gives each background URL its own cache entry.
        final String key = "community_match_bg_" + background;
        // The tag is set before the cache lookup, so the load callback can tell whether this view
        // still wants this key when the bitmap arrives.
        imageMatchBg.setTag(R.id.image_match_bg, key);
        Bitmap cached = BitmapCache.getInstance().getBitmap(key);
        if (cached != null) {
            imageMatchBg.setImageBitmap(cached);
            return;
        }
        // The loaded bitmap is cut to 70% of its width from 15% in, and 10% of its height from 45%
        // down. For example, a 1000 by 400 bitmap gives x 150, y 180 and a 700 by 40 strip.
        ViewUtils.loadBitmap(background, (ViewUtils3.BitmapLoadListener) bitmap -> {
            // A bitmap with zero height would give an empty crop, so nothing is set or cached. A
            // strip of under one pixel is raised to one.
            if (bitmap == null || bitmap.getHeight() == 0) {
                return;
            }
            // Keep only a thin horizontal strip from the middle of the image
            Bitmap resized = Bitmap.createBitmap(bitmap, Math.round(bitmap.getWidth() * 0.15f), Math.round(bitmap.getHeight() * 0.45f), Math.round(bitmap.getWidth() * 0.7f), Math.max(1, Math.round(bitmap.getHeight() * 0.1f)));
            // The view takes the strip only if its tag still holds this key. Either way the strip
            // is cached, so the next bind with this URL is served from the cache above.
            if (key.equals(imageMatchBg.getTag(R.id.image_match_bg))) {
                imageMatchBg.setImageBitmap(resized);
            }
            BitmapCache.getInstance().cacheNonRemote(key, resized);
        });
    }
}
