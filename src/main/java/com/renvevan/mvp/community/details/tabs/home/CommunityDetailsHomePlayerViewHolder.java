/*
 * Shows one community player as a row. bind fills a pitch card and the comment, squad, evolved,
 * like and dislike counts from the item's player data, and wires taps that open the player page,
 * post an options event or send a vote. Votes go through the item's data source via requestVote.
 * The callback then updates the stored count, and it updates the visible label only while
 * boundItem still refers to the voted item. boundItem is the one piece of state shared between
 * bind and the asynchronous vote callbacks, and it keeps a recycled row from showing another
 * player's count.
 */
package com.renvevan.mvp.community.details.tabs.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.community.details.CommunityHubPagerAdapter;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import core.AppConfig;
import app.core.AppServices;
import app.core.BaseViewHolder;
import core.CommunityPlayerData;
import core.CommunityPlayerItem;
import app.core.ItemActionEvent;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import app.core.ViewUtils3;

public class CommunityDetailsHomePlayerViewHolder extends BaseViewHolder<CommunityPlayerItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.player_card)
    GenerationsPitchCardView playerCard;
    @Bind(R.id.image_options)
    ImageView imageOptions;
    @Bind(R.id.text_comments)
    TextView textComments;
    @Bind(R.id.text_squads)
    TextView textSquads;
    @Bind(R.id.text_evolved)
    TextView textEvolved;
    @Bind(R.id.text_likes_count)
    TextView textLikesCount;
    @Bind(R.id.text_dislikes_count)
    TextView textDislikesCount;
    @Bind(R.id.progress_likes)
    ProgressBar progressLikes;
    @Bind(R.id.progress_dislikes)
    ProgressBar progressDislikes;
    @Bind(R.id.layout_likes)
    ViewGroup layoutLikes;
    @Bind(R.id.layout_dislikes)
    ViewGroup layoutDislikes;

    /**
     * Holds the item most recently passed to bind. Vote callbacks compare against it by reference
     * to decide whether this row still shows the item they voted for.
     */
    private CommunityPlayerItem boundItem;


    public CommunityDetailsHomePlayerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Both vote areas become tappable only when the item has a data source and player data.
     * Otherwise their listeners are removed, so a recycled row cannot vote for the item it showed
     * before.
     */
    private void setupVoteListeners(CommunityPlayerItem item) {
        CommunityPlayerData data = item.getPlayerData();
        if (item.getDataSource() != null && data != null) {
            layoutLikes.setOnClickListener(v -> sendLike(item, data, v));
        } else {
            layoutLikes.setOnClickListener(null);
        }
        if (item.getDataSource() != null && data != null) {
            layoutDislikes.setOnClickListener(v -> sendDislike(item, data, v));
        } else {
            layoutDislikes.setOnClickListener(null);
        }
    }

    /**
     * A like is sent as "1". On success the stored count is raised first and, while the row still
     * shows this item, the label is then read back from it, so model and label agree, e.g. "41"
     * becomes 42. The spinner hides 200 ms
     * after the reply, whether or not the vote succeeded.
     */
    private void sendLike(CommunityPlayerItem item, CommunityPlayerData data, View v) {
        progressLikes.setVisibility(View.VISIBLE);
        item.getDataSource().requestVote(data.getPlayerId(), "1", new CommunityHubPagerAdapter.VoteCallback() {
            @Override
            public void onResult(boolean success) {
                progressLikes.postDelayed(() -> progressLikes.setVisibility(View.GONE), 200);
                if (success) {
                    item.getPlayerData().setLikesCount(ViewUtils3.toText(ViewUtils3.toInt(data.getLikesCount()) + 1));
                    if (boundItem == item) {
                        textLikesCount.setText(ViewUtils3.formatCount(ViewUtils3.toInt(data.getLikesCount())));
                    }
                }
            }
        });
    }

    /**
     * Sends a dislike as "-1". On success the stored count moves one step away from zero: "-3"
     * becomes -4 and "3" becomes 4. If the row still shows this item, the label ends up showing
     * the magnitude, 4 in both cases, matching how bind displays dislikes. The spinner hides 200
     * ms after the reply either way.
     */
    private void sendDislike(CommunityPlayerItem item, CommunityPlayerData data, View v) {
        progressDislikes.setVisibility(View.VISIBLE);
        item.getDataSource().requestVote(data.getPlayerId(), "-1", new CommunityHubPagerAdapter.VoteCallback() {
            @Override
            public void onResult(boolean success) {
                progressDislikes.postDelayed(() -> progressDislikes.setVisibility(View.GONE), 200);
                if (success) {
                    // A negative stored count grows away from zero, like a positive one
                    int dis = ViewUtils3.toInt(data.getDislikesCount());
                    if (dis < 0) {
                        dis--;
                    } else {
                        dis++;
                    }
                    item.getPlayerData().setDislikesCount(ViewUtils3.toText(dis));
                    if (boundItem != item) return;
                    textDislikesCount.setText(ViewUtils3.formatCount(dis));
                    if (dis < 0) {
                        dis *= -1;
                    }
                    textDislikesCount.setText(ViewUtils3.formatCount(dis));
                }
            }
        });
    }

    /**
     * Returns after clearing the tap and vote listeners when player data is null.
     */
    @Override
    public void bind(CommunityPlayerItem item, int position, ItemClickListener itemClickListener) {
        CommunityPlayerData data = item.getPlayerData();
        // Recorded before the null check, so any vote still pending for a previously bound item
        // stops updating this row's labels.
        boundItem = item;
        // Visibility and texts are left as they were, so the row keeps whatever the previous bind
        // showed.
        if (data == null) {
            imageOptions.setOnClickListener(null);
            playerCard.setOnClickListener(null);
            setupVoteListeners(item);
            return;
        }
        if (item.isHidden()) {
            ViewUtils3.hideView(layoutMain);
        } else {
            layoutMain.setVisibility(View.VISIBLE);
        }
        // The card, the options tap and the card tap all need the data's own data source. This is
        // checked separately from the item's source, which the votes use.
        if (data.getDataSource() != null) {
            playerCard.setShowAdditionalInfo(true);
            PlayerInformationData playerInfo = data.getDataSource().getPlayerInfo(AppConfig.getVersion(), data.getPlayerId(), null);
            ViewUtils3.bindCardInfo(playerCard, playerInfo);
            ViewUtils3.applyCardStyle(playerCard, playerInfo, true, false);
            imageOptions.setOnClickListener(v -> {
                SearchPlayer searchPlayer = data.getDataSource().getSearchPlayer(AppConfig.getVersion());
                searchPlayer.setId(data.getPlayerId());
                AppServices.register(new ItemActionEvent(searchPlayer, 218, null));
            });
            playerCard.setOnClickListener(v -> FbApplication.getInstance().getDataStore().openPlayerPage(data.getPlayerId(), data.getToken()));
        } else {
            imageOptions.setOnClickListener(null);
            playerCard.setOnClickListener(null);
        }
        // The comments label fills a localized format string with an integer, using an English
        // locale so the digits are formatted the same on every device.
        textComments.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.community_details_players_comments), ViewUtils3.toInt(data.getCommentsCount())));
        textSquads.setText(ViewUtils3.formatCount(ViewUtils3.toInt(data.getSquadsCount())));
        textEvolved.setText(ViewUtils3.formatCount(ViewUtils3.toInt(data.getEvolvedCount())));
        textLikesCount.setText(ViewUtils3.formatCount(ViewUtils3.toInt(data.getLikesCount())));
        // Spinners are hidden on every bind, so a row reused while a vote was in flight does not
        // keep showing progress.
        progressLikes.setVisibility(View.GONE);
        // Dislikes are shown as a positive number even when stored negative
        int dis = ViewUtils3.toInt(data.getDislikesCount());
        if (dis < 0) {
            dis *= -1;
        }
        textDislikesCount.setText(ViewUtils3.formatCount(dis));
        progressDislikes.setVisibility(View.GONE);
        // The options icon appears only when the data has a non-empty token. The bitmap is loaded
        // just once per view, since a drawable set earlier survives rebinds.
        if (ViewUtils3.isNotEmpty(data.getToken())) {
            if (imageOptions.getDrawable() == null) {
                imageOptions.setImageBitmap(FbApplication.getDataController().getBitmap("options_icon"));
            }
            imageOptions.setVisibility(View.VISIBLE);
        } else {
            imageOptions.setVisibility(View.GONE);
        }
        setupVoteListeners(item);
    }
}
