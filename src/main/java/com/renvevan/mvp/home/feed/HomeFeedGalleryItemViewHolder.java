/*
 * Binds a home feed gallery entry: a header date, a background chosen by the preview's type, a
 * title with either a thumbnail or a player card, and a viewed or not-viewed marker. bind reads
 * the item's header and passes its preview to bindBackground and then to bindFeedContent.
 * bindFeedContent dispatches on the preview's runtime class to one of six per-type binders. Each
 * of those binders sets the visibility of the image and the card itself, because the holder is
 * reused across rows and would otherwise keep the previous item's state. Player cards are drawn
 * through showPlayer, which posts the work to the card view.
 */
package com.renvevan.mvp.home.feed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.squareup.picasso.Picasso;

import app.core.BackgroundStyle;
import app.core.BaseViewHolder;
import app.core.CardData2;
import app.core.CardViewUtils;
import app.core.EvolutionObjective;
import app.core.RenvevanUrls;
import app.core.HeadlinePlayerItem;
import app.core.ImageItem;
import app.core.ItemClickListener;
import app.core.LoanObjective;
import app.core.Logger;
import app.core.ObjectiveGroup;
import app.core.PlayerEntry;
import app.core.PlayerInformationData;
import app.core.SbcObjective;
import app.core.SquadObjective;
import app.core.StoryHeader;
import app.core.TextViewHelper;
import app.core.ViewUtils3;
import core.HomeGalleryItem;

public class HomeFeedGalleryItemViewHolder extends BaseViewHolder<HomeGalleryItem> {

    @Bind(R.id.main_layout)
    ViewGroup layoutMain;
    @Bind(R.id.image_gallery_bg)
    ImageView imageGalleryBg;
    /**
     * Shown only for TRACKER backgrounds. bindBackground hides it at the start of every call.
     */
    @Bind(R.id.image_gallery_bg_cover)
    View imageGalleryBgCover;
    @Bind(R.id.text_date)
    TextView textDate;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.image_bg)
    View imageBg;
    @Bind(R.id.card_view)
    CardView cardView;
    @Bind(R.id.image_viewed)
    ImageView imageViewed;
    @Bind(R.id.view_viewed)
    View viewViewed;
    @Bind(R.id.image)
    ImageView imageView;
    @Bind(R.id.player_card)
    GenerationsPitchCardView playerCard;
    @Bind(R.id.text_loan_badge)
    TextView textLoanBadge;


    /**
     * ButterKnife.bind must run first, because playerCard and textLoanBadge stay null until it
     * fills them. The layout listener is attached once per holder, not once per bind.
     */
    public HomeFeedGalleryItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        TextViewHelper.attachLayoutListener(playerCard, textLoanBadge);
    }


    /**
     * The content is checked by class. A LoanObjective shows its card and an optional badge, an
     * ImageItem shows a 44 dp image, and anything else hides both. The badge is read only when the
     * loan has card data, so a non-null badge means getCardData() is non-null for the log line.
     */
    private void bindPromoItem(ObjectiveGroup item) {
        textTitle.setVisibility(View.VISIBLE);
        textTitle.setText(item.getTitle());
        if (item.getContent() instanceof LoanObjective) {
            playerCard.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);

            showPlayer(((LoanObjective) item.getContent()).getCardData());
            LoanObjective loan = (LoanObjective) item.getContent();
            String badge = loan.getCardData() != null ? loan.getBadge() : null;
            TextViewHelper.setTextAndShow(playerCard, textLoanBadge, badge);
            if (badge != null) {
                Logger.log("Loan SBC players: [home badge] -> gallery=" + item.getTitle() + " player="
                        + loan.getCardData().getName() + " badge=" + badge);
            }
        } else if (item.getContent() instanceof ImageItem) {
            playerCard.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            ViewUtils3.loadImage(((ImageItem) item.getContent()).getImageUrl(),
                    imageView,
                    ViewUtils3.dpToPixels(44.0F));
        } else {
            playerCard.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }
    }

    private void bindPlayerItem(PlayerEntry item) {
        textTitle.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        textTitle.setText(item.getName());
        if (item.getPlayer() != null) {
            playerCard.setVisibility(View.VISIBLE);
            showPlayer(item.getPlayer());
        } else {
            playerCard.setVisibility(View.GONE);
        }
    }

    /**
     * A null card returns without touching the view, so each caller sets the card's visibility
     * before calling. The card data is converted to a SearchPlayer for the current version.
     * Drawing is posted to the card view's message queue, so it runs after the current bind
     * returns rather than inline.
     */
    private void showPlayer(CardData2 card) {
        if (card == null) {
            return;
        }

        SearchPlayer player = card.toSearchPlayer(RenvevanUrls.getVersion());
        player.setId("1");
        playerCard.post(() -> showCardPlayer(player));
    }

    private void bindFeedContent(BackgroundStyle content) {
        // A null badge is passed first, so a badge from a loan item bound earlier into this reused
        // holder is not left showing. Only bindPromoItem sets a badge again.
        TextViewHelper.setTextAndShow(playerCard, textLoanBadge, null);
        if (content == null) {
            textTitle.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            playerCard.setVisibility(View.GONE);
        } else if (content instanceof SbcObjective) {
            bindImageItem((SbcObjective) content);
        } else if (content instanceof EvolutionObjective) {
            bindMediaItem((EvolutionObjective) content);
        } else if (content instanceof HeadlinePlayerItem) {
            bindTrackerItem((HeadlinePlayerItem) content);
        } else if (content instanceof SquadObjective) {
            bindOfferItem((SquadObjective) content);
        } else if (content instanceof ObjectiveGroup) {
            bindPromoItem((ObjectiveGroup) content);
        } else if (content instanceof PlayerEntry) {
            bindPlayerItem((PlayerEntry) content);
        } else {
            textTitle.setText(null);
            imageView.setVisibility(View.GONE);
            playerCard.setVisibility(View.GONE);
        }
    }

    private void bindImageItem(SbcObjective headline) {
        textTitle.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        playerCard.setVisibility(View.GONE);
        textTitle.setText(headline.getTitle());
        ViewUtils3.loadImage(headline.getImageUrl(), imageView, ViewUtils3.dpToPixels(44.0F));
    }

    private void bindOfferItem(SquadObjective item) {
        textTitle.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        textTitle.setText(item.getTitle());
        if (item.getPlayerData() != null) {
            playerCard.setVisibility(View.VISIBLE);
            showPlayer(item.getPlayerData());
        } else {
            playerCard.setVisibility(View.GONE);
        }
    }

    private void bindTrackerItem(HeadlinePlayerItem item) {
        textTitle.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        textTitle.setText(item.getHeadline());
        if (item.getPlayer() != null) {
            playerCard.setVisibility(View.VISIBLE);
            showPlayer(item.getPlayer());
        } else {
            playerCard.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the row background between the viewed and not-viewed drawables. The viewed icon and
     * overlay are shown only for viewed items. Both branches set all three views, so a reused row
     * never mixes the two states.
     */
    private void bindViewedState(HomeGalleryItem item) {
        if (item.isViewed()) {
            imageBg.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_home_feed_viewed));
            imageViewed.setVisibility(View.VISIBLE);
            viewViewed.setVisibility(View.VISIBLE);
        } else {
            imageBg.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_home_feed_not_viewed));
            imageViewed.setVisibility(View.GONE);
            viewViewed.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the Runnable that showPlayer posts. The player passed in is the one captured
     * when the work was posted.
     */
    private void showCardPlayer(SearchPlayer player) {
        ViewUtils3.setPlayerCard(playerCard, player, true, false);
    }

    /**
     * Chooses what to show by priority. An image URL wins even when player data is also present;
     * otherwise the player card is used. With neither, a bundled placeholder bitmap fills the
     * image view.
     */
    private void bindMediaItem(EvolutionObjective mediaItem) {
        textTitle.setVisibility(View.VISIBLE);
        textTitle.setText(mediaItem.getTitle());
        if (mediaItem.getImageUrl() != null) {
            imageView.setVisibility(View.VISIBLE);
            playerCard.setVisibility(View.GONE);
            ViewUtils3.loadImage(mediaItem.getImageUrl(), imageView, ViewUtils3.dpToPixels(44.0F));
        } else if (mediaItem.getPlayerData() != null) {
            imageView.setVisibility(View.GONE);
            playerCard.setVisibility(View.VISIBLE);
            showPlayer(mediaItem.getPlayerData());
        } else {
            imageView.setVisibility(View.VISIBLE);
            playerCard.setVisibility(View.GONE);
            imageView.setImageBitmap(FbApplication.getDataController().getUIBitmap("add_my_evo_card"));
        }
    }

    /**
     * Each call first hides the tracker overlay and cancels any pending Picasso load into
     * imageGalleryBg, so a slow request from the row's previous item cannot overwrite this one.
     * The type string selects a bundled fallback bitmap, which loadImageWithFallback receives
     * together with the content's own background URL at 120 dp. An unknown type is logged and
     * passes a null fallback. getType() must not return null, because a switch on a null String
     * throws NullPointerException.
     */
    private void bindBackground(final BackgroundStyle content) {
        imageGalleryBgCover.setVisibility(View.GONE);
        Picasso.get().cancelRequest(imageGalleryBg);
        if (content == null) {
            imageGalleryBg.setImageBitmap(null);
        } else {
            Bitmap bitmap = null;
            switch (content.getType()) {
                case "EVOLUTION":
                    bitmap = FbApplication.getDataController().getUIBitmap("bg_feed_evolution");
                    break;
                case "OBJECTIVEGROUP":
                    bitmap = FbApplication.getDataController().getUIBitmap("bg_feed_objective_group");
                    break;
                case "SQUAD":
                    bitmap = FbApplication.getDataController().getUIBitmap("bg_feed_promo_squad");
                    break;
                case "OBJECTIVESEASON":
                    bitmap = FbApplication.getDataController().getUIBitmap("bg_feed_objective_season");
                    break;
                case "SBC":
                    bitmap = FbApplication.getDataController().getUIBitmap("bg_feed_sbc");
                    break;
                // A tracker with a player draws that player's card art as the background and
                // returns early, skipping the URL load below. A tracker without a player falls
                // back to the tracker bitmap, like the other types. The overlay stays visible in
                // both cases.
                case "TRACKER":
                    imageGalleryBgCover.setVisibility(View.VISIBLE);
                    if (content instanceof HeadlinePlayerItem && ((HeadlinePlayerItem) content).getPlayer() != null) {
                        PlayerInformationData playerInformationData = ((HeadlinePlayerItem) content).getPlayer().toPlayerInformation(RenvevanUrls.getVersion(), "1", null);
                        CardViewUtils.applyCardImage(imageGalleryBg, playerInformationData);
                        return;
                    } else {
                        bitmap = FbApplication.getDataController().getUIBitmap("bg_feed_tracker");
                    }
                    break;
                default:
                    Logger.log("Feed bg error -> " + content.getType());
                    break;
            }
            ViewUtils3.loadImageWithFallback(content.getBackgroundImage(), imageGalleryBg, ViewUtils3.dpToPixels(120.0F), bitmap);
        }
    }

    /**
     * When the header is null, the background and date are cleared. Otherwise the preview is bound
     * as the background before its content is bound. The click listener captures this call's
     * header and replaces any earlier listener, so a reused row reports the header from its latest
     * bind. A null listener makes clicks do nothing.
     */
    @Override
    public void bind(HomeGalleryItem model, int position, ItemClickListener listener) {
        StoryHeader storyHeader = model.getHeader();
        if (storyHeader != null) {
            bindBackground(storyHeader.getPreview());
            textDate.setText(storyHeader.getName());
            bindFeedContent(storyHeader.getPreview());
        } else {
            bindBackground(null);
            textDate.setText(null);
        }
        bindViewedState(model);
        layoutMain.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(storyHeader);
        });
    }
}
