/*
 * Displays a season objective feed entry with its background, name, date, subtitle and up to four
 * player cards, and wires taps that open the season objective screen or its comments. bind stores
 * the item's presenter in listener and sets the shared decoration. Only for SeasonObjective
 * content does it fill the text and call bindPlayerCards and bindCommentsClick. bindPlayerCards
 * maps list entries 0 to 3 onto the four card views through bindPlayerCard. The tap handlers go
 * through openObjective, which reads listener set by bind.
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
import app.core.CardData2;
import app.core.CommentDialogEvent;
import app.FeedContent;
import app.core.FeedItem;
import app.core.FeedPresenter;
import app.core.ItemClickListener;
import app.core.ObjectiveUtils;
import app.core.SeasonObjective;
import app.core.ViewUtils3;

public class ObjectiveSeasonFeedViewHolder extends BaseViewHolder<FeedItem> {
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.image_bg) AppCompatImageView imageBg;
    @Bind(R.id.text_name) TextView textName;
    @Bind(R.id.text_date) TextView textDate;
    @Bind(R.id.image_category) ImageView imageCategory;
    @Bind(R.id.text_category) TextView textCategory;
    @Bind(R.id.image_comments) ImageView imageComments;
    @Bind(R.id.image_like) ImageView imageLike;
    @Bind(R.id.image_dislike) ImageView imageDislike;
    @Bind(R.id.player_card_1) GenerationsPitchCardView playerCard1;
    @Bind(R.id.player_card_2) GenerationsPitchCardView playerCard2;
    @Bind(R.id.player_card_3) GenerationsPitchCardView playerCard3;
    @Bind(R.id.player_card_4) GenerationsPitchCardView playerCard4;
    @Bind(R.id.text_subtitle) TextView textSubtitle;
    private FeedPresenter listener;

    public ObjectiveSeasonFeedViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    private void onImageClick(SeasonObjective objective, View v) {
        openObjective(objective);
    }

    private void onCategoryTextClick(SeasonObjective objective, View v) {
        openObjective(objective);
    }

    private void onDateClick(SeasonObjective objective, View v) {
        openObjective(objective);
    }

    /**
     * The objective is only checked for null; the navigator call passes null rather than the
     * objective's id. The presenter, when present, is notified before navigation.
     */
    private void openObjective(SeasonObjective objective) {
        if (objective == null) {
            return;
        }
        if (listener != null) {
            listener.onItemClicked();
        }
        FbApplication.getInstance().getNavigator().openObjectiveSeason(null);
    }

    /**
     * A null entry hides its card, which is how bindPlayerCards hides unused slots. Otherwise the
     * entry is turned into a SearchPlayer with the feed id, and the card is shown and set up with
     * it.
     */
    private void bindPlayerCard(GenerationsPitchCardView cardView, CardData2 cardData2, String feedId) {
        if (cardData2 == null) {
            cardView.setVisibility(View.GONE);
        } else {
            cardView.setVisibility(View.VISIBLE);
            SearchPlayer searchPlayer = cardData2.toSearchPlayer(feedId);
            searchPlayer.setId("1");
            ViewUtils3.setupPlayerCard(cardView, searchPlayer, true, false, true);
        }
    }

    /**
     * A null or empty list hides all four cards. Otherwise a slot without a list entry is hidden:
     * two entries show cards 1 and 2 and hide 3 and 4, and entries after the fourth are ignored.
     */
    private void bindPlayerCards(List<CardData2> list, String feedId) {
        if (list == null || list.isEmpty()) {
            playerCard1.setVisibility(View.GONE);
            playerCard2.setVisibility(View.GONE);
            playerCard3.setVisibility(View.GONE);
            playerCard4.setVisibility(View.GONE);
            return;
        }

        // The list is known to be non-empty here, so entry 0 exists; the later entries are guarded
        // by size checks.
        bindPlayerCard(playerCard1, list.get(0), feedId);
        bindPlayerCard(playerCard2, list.size() > 1 ? list.get(1) : null, feedId);
        bindPlayerCard(playerCard3, list.size() > 2 ? list.get(2) : null, feedId);
        bindPlayerCard(playerCard4, list.size() > 3 ? list.get(3) : null, feedId);
    }

    /**
     * A null objective clears a handler left from an earlier bind. On each tap the target is
     * looked up from the code 11, the objective's id, the feed id and a label, with no secondary
     * id. A null result shows an error; otherwise a CommentDialogEvent is handed to
     * AppServices.register.
     */
    private void bindCommentsClick(SeasonObjective objective, String feedId) {
        if (objective == null) {
            imageComments.setOnClickListener(null);
        } else {
            imageComments.setOnClickListener(v -> {
                ObjectiveUtils.Result result = ObjectiveUtils.getCommentTarget(11, objective.getId(), null, feedId, "season story");
                if (result == null) {
                    ObjectiveUtils.showError();
                } else {
                    AppServices.register(new CommentDialogEvent(result.type, result.targetId, null, feedId));
                }
            });
        }
    }

    /**
     * The presenter, background, icon and hidden like buttons are set for any content. Everything
     * after the type check runs only for a SeasonObjective.
     */
    @Override
    public void bind(FeedItem item, int position, ItemClickListener clickListener) {
        listener = item.getPresenter();
        ViewUtils3.loadBackground(item.getContent().getImageUrl(), imageBg, itemView.getResources().getDisplayMetrics().widthPixels, FbApplication.getImageProvider().getBitmap("bg_feed_objective_season"));
        imageCategory.setImageBitmap(FbApplication.getImageProvider().getBitmap("icon_feed_objective"));
        imageLike.setVisibility(View.GONE);
        imageDislike.setVisibility(View.GONE);
        FeedContent content = item.getContent();
        if (content instanceof SeasonObjective) {
            SeasonObjective seasonObjective = (SeasonObjective) content;
            // Parses the content date as year-month-day and shows it as day.month.two-digit year.
            textDate.setText(ViewUtils3.formatDate("dd.MM.yy", ViewUtils3.parseDate("yyyy-MM-dd", item.getContent().getDate())));
            textName.setText(seasonObjective.getName());
            textCategory.setText(seasonObjective.getName());
            textSubtitle.setText(seasonObjective.getSubtitle());
            bindPlayerCards(seasonObjective.getPlayers(), item.getContent().getId());
            // Each handler captures this item's objective, so a new bind replaces them with
            // handlers for the new item.
            imageCategory.setOnClickListener(v -> onImageClick(seasonObjective, v));
            textCategory.setOnClickListener(v -> onCategoryTextClick(seasonObjective, v));
            textDate.setOnClickListener(v -> onDateClick(seasonObjective, v));
            bindCommentsClick(seasonObjective, item.getContent().getId());
        }
    }
}
