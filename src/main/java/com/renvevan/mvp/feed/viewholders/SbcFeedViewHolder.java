/*
 * Fills one feed row with a SbcFeedEntry and wires the row's click actions to a FeedPresenter.
 * bind is the entry point. It sets the category icon and the date, clears the loan badge, and
 * then, for a non-null SbcSet, calls bindContent, which shows either a loan player card or a main
 * image and then fills expiry, repeatability, price and rewards. After that bind sets the click
 * listeners for category, date, comments, votes, notifications and favorites. The fields
 * presenter, feedItem, ownerId and sbcId are overwritten on each bind. Listeners and
 * updateFavoriteIcon read them later, so they act on the most recent entry bound to this holder.
 */
package com.renvevan.mvp.feed.viewholders;

import android.os.Handler;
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

import java.util.Iterator;

import app.core.SbcReward;
import app.core.PriceFormatter;
import core.CoinsReward;
import app.core.CardImage2;
import core.SbcFeedEntry;
import core.ItemReward;
import core.SbcSet;
import app.core.ItemDescription;
import app.core.FeedPresenter;
import core.TextReward;
import app.core.FeedItem;
import app.core.BaseViewHolder;
import core.TradeableReward;
import app.core.PlayerLoanInfo;
import app.core.CardModel;
import app.core.ItemClickListener;
import app.core.CardData2;
import app.core.Logger;
import app.core.TextViewHelper;
import x.EventDispatcher;
import app.core.RenvevanUrls;
import app.core.ViewUtils3;
import app.core.DateUtils;
import app.core.CommentDialogEvent;
import app.core.Reward;

public class SbcFeedViewHolder extends BaseViewHolder<FeedItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_bg)
    AppCompatImageView imageBg;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_date)
    TextView textDate;
    @Bind(R.id.image_category)
    ImageView imageCategory;
    @Bind(R.id.text_category)
    TextView textCategory;
    @Bind(R.id.image_comments)
    ImageView imageComments;
    @Bind(R.id.image_like)
    ImageView imageLike;
    @Bind(R.id.image_dislike)
    ImageView imageDislike;
    @Bind(R.id.image_favorite)
    ImageView imageFavorite;
    @Bind(R.id.image_notification)
    ImageView imageNotification;
    @Bind(R.id.card_player)
    GenerationsPitchCardView playerCard;
    @Bind(R.id.text_loan_badge)
    TextView textLoanBadge;

    @Bind(R.id.image_main)
    ImageView imageMain;

    @Bind(R.id.text_price_title)
    TextView textPriceTitle;
    @Bind(R.id.text_coins)
    TextView textCoins;
    @Bind(R.id.text_repeatable)
    TextView textRepeatable;
    @Bind(R.id.text_expires)
    TextView textExpires;

    @Bind(R.id.image_reward_1)
    ImageView imageReward1;
    @Bind(R.id.text_reward_1)
    TextView textReward1;
    @Bind(R.id.image_reward_2)
    ImageView imageReward2;
    @Bind(R.id.text_reward_2)
    TextView textReward2;

    /**
     * Set at the start of bind and again in bindLikeButtons. It is null until the first bind,
     * which is why openItem and updateFavoriteIcon check for null.
     */
    private FeedPresenter presenter;

    /**
     * feedItem and ownerId are written only by bindLikeButtons and read only by
     * layoutClickListener's double-tap vote.
     */
    private SbcSet feedItem;
    private String ownerId;
    /**
     * Written in bind after bindContent and before bindFavorite, so the updateFavoriteIcon call
     * inside bindFavorite already looks up the current entry.
     */
    private String sbcId;

    /**
     * Double-tap flag. The first tap on the row sets it and posts a 300 ms reset. A second tap
     * while it is still set casts an up vote. Example: taps at 0 ms and 200 ms vote once. Taps at
     * 0 ms and 400 ms vote nothing, because the second tap starts a new window.
     */
    private boolean pressed = false;
    private final View.OnClickListener layoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (pressed) {
                pressed = false;
                // Clears the flag before voting, so a third quick tap starts a new window instead
                // of voting again.
                presenter.voteReview(feedItem.getId(), ownerId, true);
            } else {
                pressed = true;
                // The no-argument Handler posts to the looper of the thread handling the click, so
                // the reset runs on that same thread and needs no synchronization with onClick.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If a second tap has already consumed the window, the flag is false and
                        // the reset does nothing.
                        if (!pressed) return;
                        pressed = false;
                    }
                }, 300);
            }
        }
    };

    public SbcFeedViewHolder(View view) {
        super(view);
        // Views must be bound before the next line touches playerCard and textLoanBadge, which
        // would otherwise still be null.
        ButterKnife.bind(this, view);
        // Called once per holder, pairing the card with its badge for the holder's whole lifetime
        // rather than per bind.
        TextViewHelper.attachLayoutListener(playerCard, textLoanBadge);
    }

    /**
     * Picks the image for a reward slot by testing the runtime type in a fixed order; the first
     * matching branch wins. PlayerLoanInfo, TextReward and any type not listed give null, and
     * bindRewards then hides that slot's image.
     */
    private CardImage2 getRewardImage(SbcReward reward) {
        if (reward instanceof PlayerLoanInfo) {
            return null;
        } else if (reward instanceof TextReward) {
            return null;
        } else if (reward instanceof ItemReward) {
            return ((ItemReward) reward).getImage();
        } else if (reward instanceof ItemDescription) {
            return ((ItemDescription) reward).getImage();
        } else if (reward instanceof TradeableReward) {
            return ((TradeableReward) reward).getImage();
        } else if (reward instanceof CoinsReward) {
            return ((CoinsReward) reward).getImage();
        } else if (reward instanceof CardModel) {
            return ((CardModel) reward).getImage();
        }
        return null;
    }

    /**
     * Returns the first loan reward that actually carries a player. It returns null for a null
     * set, a null reward list, or loans without a player. Because of this, callers that get a
     * non-null result can rely on getPlayer() being non-null.
     */
    private PlayerLoanInfo findLoanReward(SbcSet sbc) {
        if (sbc == null || sbc.getRewards() == null) return null;
        for (SbcReward reward : sbc.getRewards()) {
            if (reward instanceof PlayerLoanInfo) {
                PlayerLoanInfo loan = (PlayerLoanInfo) reward;
                if (loan.getPlayer() != null) return loan;
            }
        }
        return null;
    }

    /**
     * Produces the slot text using the same type order as getRewardImage. A coin amount is a
     * string that is parsed to a long and then formatted; for example, "5000" is passed to
     * formatNumber as 5000. An amount that is not numeric gives null, which hides the text slot.
     */
    private String getRewardText(SbcReward reward) {
        if (reward instanceof PlayerLoanInfo) {
            return null;
        } else if (reward instanceof TextReward) {
            return ((TextReward) reward).getText();
        } else if (reward instanceof ItemReward) {
            return ((ItemReward) reward).getText();
        } else if (reward instanceof ItemDescription) {
            return ((ItemDescription) reward).getDescription();
        } else if (reward instanceof TradeableReward) {
            return ((TradeableReward) reward).getText();
        } else if (reward instanceof CoinsReward) {
            try {
                return PriceFormatter.formatNumber(Long.parseLong(((CoinsReward) reward).getAmount()));
            } catch (NumberFormatException e) {
                return null;
            }
        } else if (reward instanceof CardModel) {
            return ((CardModel) reward).getName();
        }
        return null;
    }

    /**
     * A null set removes the listener, so a recycled row cannot open comments for an entry it no
     * longer shows.
     */
    private void bindCommentsClick(SbcSet sbc, String version) {
        if (sbc == null) {
            imageComments.setOnClickListener(null);
            return;
        }
        // The lambda captures sbc and version at bind time, so the event carries this entry's id
        // even if the fields change later.
        imageComments.setOnClickListener(v -> EventDispatcher.post(new CommentDialogEvent(6, sbc.getId(), null, version)));
    }

    private void bindFavorite(SbcSet sbc, String version, FeedPresenter presenter) {
        // The favorite icon is shown only for a set with an id whose entry version equals
        // RenvevanUrls.getVersion(). For any other version it is hidden, and no listener is set on
        // this call.
        if (sbc == null || sbc.getId() == null || !ViewUtils3.areEqual(version, RenvevanUrls.getVersion())) {
            imageFavorite.setVisibility(View.GONE);
            return;
        }
        imageFavorite.setVisibility(View.VISIBLE);
        // Uses presenter and sbcId, which bind has already updated for this entry.
        updateFavoriteIcon();
        imageFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.toggleFavorite(sbc.getId());
            }
        });
    }

    private void bindNotification(SbcSet sbc, String version, FeedPresenter presenter) {
        // Uses the same gate as bindFavorite: no id, or a version other than the current one,
        // hides the notification icon.
        if (sbc == null || sbc.getId() == null || !ViewUtils3.areEqual(version, RenvevanUrls.getVersion())) {
            imageNotification.setVisibility(View.GONE);
            return;
        }
        imageNotification.setVisibility(View.VISIBLE);
        imageNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openSbcOptions(sbc.getId());
            }
        });
    }

    /**
     * bind passes the entry's version as saleEditedBy, so ownerId and the second voteReview
     * argument hold that version value.
     */
    private void bindLikeButtons(SbcSet sbc, String saleEditedBy, FeedPresenter presenter) {
        // With no set or no presenter, all three vote listeners are removed and the fields keep
        // their previous values.
        if (sbc == null || presenter == null) {
            imageLike.setOnClickListener(null);
            imageDislike.setOnClickListener(null);
            layoutMain.setOnClickListener(null);
            return;
        }
        feedItem = sbc;
        ownerId = saleEditedBy;
        this.presenter = presenter;
        // The row tap goes through the shared double-tap listener, which reads the fields just set
        // above. The buttons below capture their values directly instead.
        layoutMain.setOnClickListener(layoutClickListener);
        imageLike.setOnClickListener(v -> presenter.voteReview(sbc.getId(), saleEditedBy, true));
        imageDislike.setOnClickListener(v -> presenter.voteReview(sbc.getId(), saleEditedBy, false));
    }

    /**
     * A null isTradeable is treated as false; checking for null before unboxing the Boolean avoids
     * a NullPointerException.
     */
    private boolean isRewardTradeable(SbcReward reward) {
        if (!(reward instanceof TradeableReward)) return false;
        TradeableReward untradeableReward = (TradeableReward) reward;
        return untradeableReward.isTradeable() != null && untradeableReward.isTradeable();
    }

    /**
     * Tapping the category icon, the category text or the date all reach openItem with the set
     * captured at bind time.
     */
    private void onCategoryClick(SbcSet sbc, View view) {
        openItem(sbc);
    }

    private void onCategoryTextClick(SbcSet sbc, View view) {
        openItem(sbc);
    }

    private void onDateClick(SbcSet sbc, View view) {
        openItem(sbc);
    }

    /**
     * Reads imageMain's height as the load size. It is only called through post, so by then the
     * view has been made visible and has had a layout pass to get a size.
     */
    private void loadMainImage(SbcSet sbc) {
        CardImage2 cardImageInfo = sbc.getImage();
        ViewUtils3.loadImage(cardImageInfo, imageMain, imageMain.getHeight());
    }

    /**
     * Asks the presenter, if one is bound, to refresh its favorites view, then opens the set by id
     * through the application's data store.
     */
    private void openItem(SbcSet sbc) {
        if (sbc == null) return;
        if (presenter != null) {
            presenter.refreshFavoritesView();
        }
        FbApplication.getInstance().getDataStore().openSbc(sbc.getId());
    }

    private void bindExpiry(SbcSet sbc) {
        // A null or empty expiry shows the localized n/a text. Otherwise the remaining time is
        // formatted with the view's context.
        if (sbc.getExpiry() == null || sbc.getExpiry().isEmpty()) {
            textExpires.setText(FbApplication.getDataController().getLocalizedString(R.string.premium_price_n_a));
        } else {
            textExpires.setText(null);
            textExpires.setText(DateUtils.formatTimeRemaining(sbc.getExpiry(), textExpires.getContext()));
        }
    }

    private void bindPrice(SbcSet sbc) {
        // The title depends only on whether the platform string equals "PS" exactly; every other
        // value gets the PC title.
        if (FbApplication.getDataController().getPlatform().equals("PS")) {
            textPriceTitle.setText(FbApplication.getDataController().getLocalizedString(R.string.sbc_price_ps_xbox));
        } else {
            textPriceTitle.setText(FbApplication.getDataController().getLocalizedString(R.string.sbc_price_pc));
        }
        if (sbc.getPrices() == null) {
            // n/a if no price can be loaded
            textCoins.setText(FbApplication.getDataController().getLocalizedString(R.string.premium_price_n_a));
            return;
        }
        String price = PriceFormatter.getPrice(sbc.getPrices());
        if (price == null) {
            // n/a if no price can be loaded
            textCoins.setText(FbApplication.getDataController().getLocalizedString(R.string.premium_price_n_a));
            return;
        }
        // The price string from PriceFormatter.getPrice is parsed to a long and shown through
        // formatNumber. For example, "12000" is shown as formatNumber(12000).
        long priceLong = 0;
        try {
            priceLong = Long.parseLong(price);
            textCoins.setText(PriceFormatter.formatNumber(priceLong));
        } catch (NumberFormatException e) {

        }
    }

    private void bindRepeatable(SbcSet sbc) {
        if (sbc.getRepeatInfo() == null) {
            textRepeatable.setText(FbApplication.getDataController().getLocalizedString(R.string.premium_price_n_a));
            return;
        }
        // Shows "yes" only when the set is repeatable and also has a repeat count. A repeatable
        // set with a null count shows "no".
        if (sbc.getRepeatInfo().isRepeatable() && sbc.getRepeatInfo().getRepeatCount() != null) {
            textRepeatable.setText(FbApplication.getDataController().getLocalizedString(R.string.feed_sbc_repeatable_yes));
        } else {
            textRepeatable.setText(FbApplication.getDataController().getLocalizedString(R.string.feed_sbc_repeatable_no));
        }
    }

    private void bindLoanBadge(String sbcId, PlayerLoanInfo loanInfo) {

        // With no loan, badge is null and the same helper call receives null for the card's badge.
        String badge = loanInfo != null ? loanInfo.getLoanDuration() : null;

        TextViewHelper.setTextAndShow(playerCard, textLoanBadge, badge);

        if (badge != null) {
            // badge is non-null only when loanInfo is. loanInfo always carries a player because it
            // comes from findLoanReward, so getPlayer().getId() has an object to read.
            Logger.log("Loan SBC players: [badge] -> sbc=" + sbcId + " player=" + loanInfo.getPlayer().getId() + " badge=" + badge);
        }
    }


    /**
     * There are two layouts. A loan player shows the player card with the player background and
     * hides the main image. Otherwise the card is hidden, the plain background is used, and the
     * main image appears only if the set has one. Both paths then fill expiry, repeatability,
     * price and rewards.
     */
    private void bindContent(SbcSet sbc, String feedVersion, CardImage2 feedImageInfo) {
        if (sbc == null) return;

        PlayerLoanInfo loanInfo = findLoanReward(sbc);
        CardData2 loanReward = loanInfo != null ? loanInfo.getPlayer() : null;
        bindLoanBadge(sbc.getId(), loanInfo);

        if (loanReward != null) {
            // The background is loaded at the screen width in pixels. The named data-controller
            // image is the extra argument, and the two paths differ only in that name.
            ViewUtils3.loadBackground(feedImageInfo, imageBg, itemView.getResources().getDisplayMetrics().widthPixels, FbApplication.getDataController().getBackgroundImage("bg_feed_sbc_player"));
            SearchPlayer player = loanReward.toSearchPlayer(feedVersion);
            // The SearchPlayer built for the card has its id overwritten with the constant "1"
            // before it is bound.
            player.setId("1");
            playerCard.setVisibility(View.VISIBLE);
            playerCard.setShowAdditionalInfo(true);
            ViewUtils3.bindPlayerCard(playerCard, player);
            imageMain.setVisibility(View.GONE);
            ViewUtils3.setupPlayerCard(playerCard, player, true, false);
        } else {
            ViewUtils3.loadBackground(feedImageInfo, imageBg, itemView.getResources().getDisplayMetrics().widthPixels, FbApplication.getDataController().getBackgroundImage("bg_feed_sbc"));
            playerCard.setVisibility(View.GONE);
            if (sbc.getImage() != null) {
                imageMain.setVisibility(View.VISIBLE);
                // Loading is posted rather than run now, so getHeight in loadMainImage is read
                // after the visibility change above has been laid out.
                imageMain.post(() -> loadMainImage(sbc));
            } else {
                imageMain.setVisibility(View.GONE);
            }
        }
        bindExpiry(sbc);
        bindRepeatable(sbc);
        bindPrice(sbc);
        bindRewards(sbc);
    }

    private void bindRewards(SbcSet sbc) {
        // All four reward views are cleared first, so a recycled row never keeps the previous
        // entry's images or text.
        imageReward1.setImageBitmap(null);
        imageReward2.setImageBitmap(null);
        textReward1.setText(null);
        textReward2.setText(null);
        if (sbc == null || sbc.getRewards() == null) {
            imageReward1.setVisibility(View.GONE);
            imageReward2.setVisibility(View.GONE);
            textReward1.setVisibility(View.GONE);
            textReward2.setVisibility(View.GONE);
            return;
        }
        CardImage2 firstImage = null;
        CardImage2 secondImage = null;
        String firstText = null;
        String secondText = null;
        boolean isFirstTradeable = false;
        boolean isSecondTradeable = false;
        // loan players are shown on the card, so they are skipped here
        for (SbcReward reward : sbc.getRewards()) {
            if (reward instanceof PlayerLoanInfo && ((PlayerLoanInfo) reward).getPlayer() != null) {
                continue;
            }
            if (firstImage == null) {
                firstImage = getRewardImage(reward);
                firstText = getRewardText(reward);
                isFirstTradeable = isRewardTradeable(reward);
            } else {
                secondImage = getRewardImage(reward);
                secondText = getRewardText(reward);
                isSecondTradeable = isRewardTradeable(reward);
                break;
            }
        }

        if (firstImage != null) {
            imageReward1.setVisibility(View.VISIBLE);
            // Reward images are requested at 63 dp, converted to pixels for the current screen
            // density.
            ViewUtils3.loadImage(firstImage, imageReward1, ViewUtils3.dpToPx(63));
        } else {
            imageReward1.setVisibility(View.GONE);
        }

        if (firstText != null) {
            textReward1.setVisibility(View.VISIBLE);
            bindRewardText(textReward1, firstText, isFirstTradeable);
        } else {
            textReward1.setVisibility(View.GONE);
        }

        if (secondImage != null) {
            imageReward2.setVisibility(View.VISIBLE);
            ViewUtils3.loadImage(secondImage, imageReward2, ViewUtils3.dpToPx(63));
        } else {
            imageReward2.setVisibility(View.GONE);
        }

        // Each image and text view is shown or hidden on its own, so a slot can show text without
        // an image or the reverse.
        if (secondText != null) {
            textReward2.setVisibility(View.VISIBLE);
            bindRewardText(textReward2, secondText, isSecondTradeable);
        } else {
            textReward2.setVisibility(View.GONE);
        }
    }

    private void bindRewardText(TextView textView, String reward, boolean isTradeable) {
        if (textView == null || reward == null) return;
        // The localized group-reward pattern is formatted with the reward text.
        String text = String.format(FbApplication.getDataController().getLocalizedString(R.string.feed_sbc_group_reward), reward);
        if (isTradeable) {
            // Tradeable rewards get the localized tradeable label on a second line. That label is
            // then colored with the success color by matching its text inside the view.
            textView.setText(String.format("%s\n%s", text, FbApplication.getDataController().getLocalizedString(R.string.feed_sbc_tradeable)));
            ViewUtils3.highlightText(textView, FbApplication.getDataController().getLocalizedString(R.string.feed_sbc_tradeable), FbApplication.getDataController().getColorValue(R.color.success));
        } else {
            textView.setText(text);
        }
    }

    @Override
    public void bind(FeedItem item, int position, ItemClickListener clickListener) {
        // The presenter is stored before anything else, so even an entry without a set updates it
        // for later updateFavoriteIcon calls.
        this.presenter = item.getPresenter();
        imageCategory.setImageBitmap(FbApplication.getDataController().getBitmap("icon_feed_sbc"));
        if (item.getEntry() instanceof SbcFeedEntry) {
            // The entry date is parsed with the yyyy-MM-dd pattern and shown as dd.MM.yy.
            textDate.setText(ViewUtils3.formatDate("dd.MM.yy", ViewUtils3.parseDate("yyyy-MM-dd", item.getEntry().getDate())));
            SbcSet sbc = ((SbcFeedEntry) item.getEntry()).getSbc();
            // The badge is cleared before the null check, so a row whose entry has no set does not
            // keep an old loan badge.
            TextViewHelper.setTextAndShow(playerCard, textLoanBadge, null);
            // Without a set, only the icon, the date and the cleared badge change for this entry.
            if (sbc == null) return;
            bindContent(sbc, item.getEntry().getVersion(), item.getEntry().getImage());
            sbcId = sbc.getId();
            textName.setText(sbc.getName());
            textCategory.setText(sbc.getCategory());
            imageCategory.setOnClickListener(v -> onCategoryClick(sbc, v));
            textCategory.setOnClickListener(v -> onCategoryTextClick(sbc, v));
            textDate.setOnClickListener(v -> onDateClick(sbc, v));
            bindCommentsClick(sbc, item.getEntry().getVersion());
            // The entry version is passed as the second argument here. bindLikeButtons stores it
            // as ownerId and passes it to voteReview.
            bindLikeButtons(sbc, item.getEntry().getVersion(), item.getPresenter());
            bindNotification(sbc, item.getEntry().getVersion(), item.getPresenter());
            bindFavorite(sbc, item.getEntry().getVersion(), item.getPresenter());
        }
    }

    // Shows whether the SBC is in the favorites
    public void updateFavoriteIcon() {
        // Without a presenter, the icon keeps whatever drawable it already had. Otherwise the
        // presenter's isFavorite answer for sbcId picks the added or removed drawable.
        if (presenter != null) {
            if (presenter.isFavorite(sbcId)) {
                imageFavorite.setImageDrawable(FbApplication.getDataController().getDrawableById(R.drawable.ic_feed_favorite_added));
            } else {
                imageFavorite.setImageDrawable(FbApplication.getDataController().getDrawableById(R.drawable.ic_feed_favorite_removed));
            }
        }
    }
}
