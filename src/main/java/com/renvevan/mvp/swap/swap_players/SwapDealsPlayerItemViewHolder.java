/*
 * Renders one row of the swap deals list from the player card inside a SwapDealsItem. bind hides
 * the marks panel, keeps the card and listener, then draws the card image, the type icon, the
 * active period or expired badge, the description and the progress mark, and shows a divider
 * unless the row is last. The card is drawn from full player data when the item has an item id;
 * otherwise a rated card is chosen by month. Taps on the card, the edit area and the three mark
 * options go to the stored SwapDealsListener. Each tap reports the card and listener from the
 * latest bind.
 */
package com.renvevan.mvp.swap.swap_players;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.cardview.CardViewData;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Date;

import app.core.CardRenderer;
import app.core.BaseViewHolder;
import app.core.PlayerInformationData;
import app.core.PlayerPitchCardSizesNew;
import app.core.ItemClickListener;
import core.SwapDealsItem;
import app.core.RenvevanUrls;
import app.core.SwapPlayerCard;
import app.core.ViewUtils3;
import core.SwapDealsListener;
import app.core.CardItem;
import app.core.RareTypeAppearance;

public class SwapDealsPlayerItemViewHolder extends BaseViewHolder<SwapDealsItem> {

    /**
     * Read once per holder and compared with "2019" in bindPitchCard.
     */
    private String gameYear;

    @Bind(R.id.card_player)
    GenerationsPitchCardView cardPlayer;

    @Bind(R.id.image_type)
    ImageView imageType;

    @Bind(R.id.layout_active)
    ViewGroup layoutActive;

    @Bind(R.id.image_expired)
    ImageView imageExpired;

    @Bind(R.id.text_active)
    TextView textActive;

    @Bind(R.id.text_description)
    TextView textDescription;

    @Bind(R.id.divider)
    View divider;

    @Bind(R.id.layout_marks)
    ViewGroup layoutMarks;

    @Bind(R.id.image_mark)
    ImageView imageMark;

    /**
     * Card of the latest bind; the click handlers report this field, so they act on whatever item
     * the row shows now.
     */
    SwapPlayerCard item;

    public SwapDealsPlayerItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        gameYear = ViewUtils3.getGameYear();
    }

    /**
     * Only replaced when bind receives a SwapDealsListener, so other listener types leave the
     * previous one in place.
     */
    private SwapDealsListener listener;

    @Override
    public void bind(SwapDealsItem swapItem, int position, ItemClickListener listener) {
        item = swapItem.getPlayerCard();
        // The marks panel is closed on every bind, before the null check, so a recycled row never
        // shows it open.
        layoutMarks.setVisibility(View.GONE);
        if (item == null) {
            return;
        }

        if (listener instanceof SwapDealsListener) {
            this.listener = (SwapDealsListener) listener;
        }

        // An item id yields full player data for fillPitchCard; without one, toCardData returns
        // null and the month-based card is used.
        PlayerInformationData cardData = toCardData(item);
        if (cardData != null) {
            bindCardData(cardPlayer, cardData);
        } else {
            bindPitchCard(cardPlayer, item);
        }

        // The listener and item are read from the holder's fields at click time, not captured
        // here, so a click uses the latest bind's values.
        cardPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SwapDealsPlayerItemViewHolder.this.listener != null) {
                    SwapDealsPlayerItemViewHolder.this.listener.onCardClicked(item);
                }
            }
        });

        bindTypeImage(imageType, item);
        bindActive(item);
        bindDescription(item);
        bindMark(item);

        // The divider separates rows, so it is hidden under the row the item marks as last.
        divider.setVisibility(swapItem.isLastItem() ? View.GONE : View.VISIBLE);
    }

    private void bindPitchCard(GenerationsPitchCardView cardPlayer, SwapPlayerCard playerCard) {
        // Needs both a month and the year "2019"; any other case leaves the card view untouched.
        if (playerCard.getMonth() != null && gameYear.equals("2019")) {
            int month = playerCard.getMonth();
            // Months 4 to 8 of 2019 map to rated card ids 58 to 62
            if (month >= 4 && month < 9) {
                // For month 6, for example, this asks for getRatedCard(60, 90).
                CardItem cardItem = FbApplication.getAppData().getRatedCard(54 + month, 90);
                if (cardItem != null) {
                    RareTypeAppearance appearance = cardItem.getAppearance();
                    // The vertical bar colour is passed only when the appearance marks the bar
                    // active, otherwise null; sizes are taken from this card view.
                    CardViewData cardViewData = new CardViewData(null,
                            ViewUtils3.parseColor(appearance.getTinyCardTopColor()), ViewUtils3.parseColor(appearance.getTinyCardNameColor()),
                            0, ViewUtils3.parseColor(appearance.getLinesColor()),
                            appearance.isBarActive() ? appearance.getVerticalBarColor() : null,
                            FbApplication.getAppData().getImageUrl(cardItem.getImageKey()),
                            PlayerPitchCardSizesNew.getInstance(cardPlayer));
                    CardRenderer renderer = new CardRenderer(cardPlayer, cardViewData, null, null, null, null, null, null);
                    renderer.render();
                }
            }
        }
    }

    private void bindCardData(GenerationsPitchCardView cardPlayer, PlayerInformationData cardData) {
        // A null cardData leaves the card view as it was.
        if (cardData == null) return;
        ViewUtils3.fillPitchCard(cardPlayer, cardData);
    }

    private PlayerInformationData toCardData(SwapPlayerCard playerCard) {
        // No item id means no player data; bind then falls back to bindPitchCard.
        if (playerCard.getItemId() == null) {
            return null;
        }
        PlayerInformationData cardInformation = new PlayerInformationData();
        cardInformation.setId(playerCard.getItemId());
        cardInformation.setPlayerId(playerCard.getPlayerId());
        cardInformation.setClub(playerCard.getPlayerClub());
        cardInformation.setLeague(playerCard.getPlayerLeague());
        cardInformation.setNation(playerCard.getPlayerNation());
        cardInformation.setRareType(playerCard.getRareType());
        cardInformation.setPlayerRating(playerCard.getPlayerRating());
        cardInformation.setPlayerPosition(playerCard.getPlayerPosition());
        cardInformation.setCommonName(playerCard.getPlayerCommon());
        cardInformation.setSpecialImage(playerCard.getSpecialImage());
        cardInformation.setPlayerPace(playerCard.getPlayerPace());
        cardInformation.setPlayerShooting(playerCard.getPlayerShooting());
        cardInformation.setPassing(playerCard.getPlayerPassing());
        cardInformation.setPlayerDribbling(playerCard.getPlayerDribbling());
        cardInformation.setPlayerDefending(playerCard.getPlayerDefending());
        cardInformation.setPlayerHeading(playerCard.getPlayerHeading());
        // The player image is set only when a resource exists and the special image flag is
        // exactly "1"; a resource of 123 gives "p123".
        if (playerCard.getPlayerResource() != null && playerCard.getSpecialImage() != null
                && playerCard.getSpecialImage().equals("1")) {
            cardInformation.setPlayerImage("p" + playerCard.getPlayerResource());
        }
        return cardInformation;
    }

    private void bindTypeImage(ImageView imageType, SwapPlayerCard item) {
        if (item.getType() == null) {
            return;
        }
        // Unknown types, and SBC items without an image id, leave the icon as it was.
        switch (item.getType()) {
            case "SBC":
                if (item.getImageId() != null) {
                    // The icon URL is the SBC base URL plus the image id plus ".png".
                    ViewUtils3.loadImage(RenvevanUrls.sbcSetImageBaseUrl() + item.getImageId() + ".png", imageType);
                }
                break;
            case "Objective":
                imageType.setImageBitmap(FbApplication.getAppData().getIconBitmap("swap_objective"));
                break;
            case "Gift":
                imageType.setImageBitmap(FbApplication.getAppData().getIconBitmap("swap_gift"));
                break;
            case "Battles":
                imageType.setImageBitmap(FbApplication.getAppData().getIconBitmap("swap_battles"));
                break;
        }
    }

    private void bindActive(SwapPlayerCard item) {
        // A null state or the value 2 shows the expired badge; any other value shows the active
        // layout with its validity dates.
        if (item.getSwActive() == null || item.getSwActive() == 2) {
            layoutActive.setVisibility(View.GONE);
            imageExpired.setImageBitmap(FbApplication.getAppData().getIconBitmap("expired_sbc_box"));
            imageExpired.setVisibility(View.VISIBLE);
        } else {
            layoutActive.setVisibility(View.VISIBLE);
            imageExpired.setVisibility(View.GONE);
            textActive.setText(formatValidity(item));
        }
    }

    private void bindDescription(SwapPlayerCard item) {
        if (item.getType() == null) {
            return;
        }
        // Objective and Battles share the HTML rendering of the objective text. Unknown types
        // leave the description as it was.
        switch (item.getType()) {
            case "SBC":
                if (item.getName() != null) {
                    textDescription.setText(String.format(FbApplication.getAppData().getString(R.string.swap_sbc_description), item.getName()));
                } else {
                    textDescription.setText("");
                }
                break;
            case "Objective":
            case "Battles":
                if (item.getObjective() != null) {
                    textDescription.setText(Html.fromHtml(item.getObjective()));
                } else {
                    textDescription.setText("");
                }
                break;
            case "Gift":
                textDescription.setText(FbApplication.getAppData().getString(R.string.swap_gift_description));
                break;
        }
    }

    private void bindMark(SwapPlayerCard item) {
        // A missing label hides the mark; only "1" and "2" select an overlay icon, and any other
        // label hides it too.
        if (item == null || item.getLocalLabel() == null) {
            imageMark.setVisibility(View.GONE);
            return;
        }
        switch (item.getLocalLabel()) {
            case "1":
                imageMark.setImageBitmap(FbApplication.getAppData().getIconBitmap("ip_overlay"));
                imageMark.setVisibility(View.VISIBLE);
                break;
            case "2":
                imageMark.setImageBitmap(FbApplication.getAppData().getIconBitmap("c_overlay"));
                imageMark.setVisibility(View.VISIBLE);
                break;
            default:
                imageMark.setVisibility(View.GONE);
        }
    }

    private String formatValidity(SwapPlayerCard item) {
        // Either time missing gives an empty validity text.
        if (item.getSwStartTime() == null || item.getSwEndTime() == null) {
            return "";
        }
        Date dateFrom = ViewUtils3.parseDate("yyyy-MM-dd HH:mm:ss", item.getSwStartTime());
        Date dateTo = ViewUtils3.parseDate("yyyy-MM-dd HH:mm:ss", item.getSwEndTime());
        // Both times are parsed from the same pattern and shown as day.month only, joined by " -
        // ".
        return ViewUtils3.formatDate("dd.MM", dateFrom) + " - " + ViewUtils3.formatDate("dd.MM", dateTo);
    }

    @OnClick(R.id.layout_edit)
    public void onLayoutEdit() {
        // The edit area toggles the panel; only opening it reports the adapter position to the
        // listener.
        if (layoutMarks.getVisibility() == View.GONE) {
            layoutMarks.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.onEditOpened(getAdapterPosition());
            }
        } else {
            layoutMarks.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.layout_mark_completed)
    public void onMarkCompleted() {
        // Each mark option closes the panel first, then reports the latest bound item to the
        // listener.
        layoutMarks.setVisibility(View.GONE);
        if (listener != null) {
            listener.onMarkCompleted(item);
        }
    }

    @OnClick(R.id.layout_mark_in_progress)
    public void onMarkInProgress() {
        // Same as onMarkCompleted, but the listener's in-progress method is called.
        layoutMarks.setVisibility(View.GONE);
        if (listener != null) {
            listener.onMarkInProgress(item);
        }
    }

    @OnClick(R.id.layout_mark_not_started)
    public void onMarkNotStarted() {
        // Same as onMarkCompleted, but the listener's not-started method is called.
        layoutMarks.setVisibility(View.GONE);
        if (listener != null) {
            listener.onMarkNotStarted(item);
        }
    }
}
