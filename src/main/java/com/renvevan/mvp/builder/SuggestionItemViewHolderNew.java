/*
 * Shows one suggested player as a list row, either as a pitch card or as a priced item view, sized
 * to a third of the screen width. bind stores the item and listener, sizes the card, fills one of
 * the two displays, wires clicks to the listener, and sets the play style icons and the delete
 * button. A long press on an interactive pitch card plays three tremble animations in sequence.
 * The end of the last one flips the player's delete flag and refreshes the delete icon. Delete
 * clicks reach the listener only when it is a SearchPlayerListener.
 */
package com.renvevan.mvp.builder;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import app.core.PlayerStatsUtil;
import app.core.RenvevanUrls;
import app.core.ResourceLoader2;
import app.core.PlayerCardAppearance;
import app.core.SearchPlayerListener;
import app.core.SuggestionItem;
import app.core.ViewUtils3;

public class SuggestionItemViewHolderNew extends BaseViewHolder<SuggestionItem> {

    /**
     * Listener from the latest bind. Price-view clicks and delete clicks read it at click time, so
     * they follow whatever was bound last.
     */
    private ItemClickListener clickListener;

    @Bind(R.id.item_player_layout)
    RelativeLayout mainLayout;

    @Nullable
    @Bind(R.id.layout_card)
    ViewGroup layoutCard;

    @Nullable
    @Bind(R.id.pitch_card_view)
    GenerationsPitchCardView playerView;

    @Nullable
    @Bind(R.id.view_cover)
    View viewCover;

    @Nullable
    @Bind(R.id.image_delete)
    ImageView imageDelete;

    @Nullable
    @Bind(R.id.image_player_playstyle_1)
    ImageView imagePlaystyle1;

    @Nullable
    @Bind(R.id.image_player_playstyle_2)
    ImageView imagePlaystyle2;

    @Nullable
    @Bind(R.id.image_player_playstyle_3)
    ImageView imagePlaystyle3;

    /**
     * Item from the latest bind. The tremble chain and the delete click read it when they fire,
     * not when they were set up.
     */
    private SuggestionItem item;

    private boolean trembling = false;
    private boolean selected = false;
    /**
     * Played in this order after a long press. findNextTrembleAnim walks this array, so adding or
     * reordering entries changes the chain.
     */
    private int[] trembleAnims = {
            com.renvevan.R.anim.tremble_1,
            com.renvevan.R.anim.tremble_2,
            com.renvevan.R.anim.tremble_3
    };

    /**
     * Year of the last player whose card margins were applied. A rebind with the same year skips
     * the appearance lookup and the margin update.
     */
    private String year = null;
    /**
     * Padding percent last applied as card margins, or 0 when the year had no appearance. It is
     * compared against the new value to skip redundant margin updates.
     */
    private int cardHeight;

    public SuggestionItemViewHolderNew(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Long press is wired only for interactive pitch views. Otherwise any listener left by an
     * earlier bind of this recycled holder is removed.
     */
    private void updateLongClick(SuggestionItem item) {
        if (playerView == null) return;
        if (item.isInteractive() && item.isPitchView()) {
            playerView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Starts from the first animation so the whole three-step chain runs.
                    playTrembleAnim(trembleAnims[0]);
                    return true;
                }
            });
        } else {
            playerView.setOnLongClickListener(null);
        }
    }

    /**
     * Flips the player's delete flag rather than a holder field, so the state stays with the
     * player and is restored by updateDeleteButton on the next bind.
     */
    private void toggleDeleteButton() {
        if (item != null && item.getPlayer() != null) {
            item.getPlayer().setShowDeleteButton(!item.getPlayer().isShowDeleteButton());
        }
        updateDeleteButton();
    }

    /**
     * Each animation re-enters this method from its end callback with the next id. With the array
     * as declared, tremble_1 leads to tremble_2 and then tremble_3, and only the end of tremble_3
     * toggles the delete button.
     */
    public void playTrembleAnim(final int anim) {
        Animation animation = AnimationUtils.loadAnimation(playerView.getContext(), anim);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Integer nextAnim = findNextTrembleAnim(anim);
                if (nextAnim != null) {
                    playTrembleAnim(nextAnim);
                } else {
                    toggleDeleteButton();
                }
            }
        });
        playerView.startAnimation(animation);
    }

    /**
     * Returns the entry after anim, or null when anim is the last entry or not in the array. The
     * loop stops one short of the end so that i + 1 stays in range.
     */
    private Integer findNextTrembleAnim(int anim) {
        for (int i = 0; i < trembleAnims.length - 1; i++) {
            if (trembleAnims[i] == anim) {
                return trembleAnims[i + 1];
            }
        }
        return null;
    }

    @Override
    public void bind(final SuggestionItem item, int position, final ItemClickListener listener) {
        clickListener = listener;
        this.item = item;

        // Example: a 1080 px wide screen gives itemWidth 360, and a card layout height of
        // round(360 * 1.2) = 432 px.
        int screenWidth = ViewUtils3.getScreenWidth();
        int itemWidth = screenWidth / 3;

        if (layoutCard != null) {
            int cardLayoutHeight = Math.round(itemWidth * 1.2f);
            ViewUtils3.setViewHeight(layoutCard, cardLayoutHeight);
        }
        updateCardHeight(item.getPlayer(), itemWidth);

        // Pitch views clear the card view's caches and rebuild the card from a fresh player
        // record. Other items go through bindPrice instead.
        if (item.isPitchView()) {
            if (playerView != null) {
                playerView.resetCaches();
            }
            PlayerInformationData playerInformationData = PlayerStatsUtil.buildPlayerRecord(item.getPlayer());
            ViewUtils3.bindPitchCard(playerView, playerInformationData, true, false);
        } else {
            bindPrice(item);
        }

        // Captured as final so the click listeners below report this bind's player even after the
        // item field changes.
        final SearchPlayer player = item.getPlayer();
        if (viewCover != null) {
            viewCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(player);
                    }
                }
            });
        }
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(player);
                }
            }
        });

        // Runs after the display is bound, so the long press and delete icon match the current
        // item's flags on a recycled holder.
        updateLongClick(item);
        updateDeleteButton();

        // Each icon is hidden or loaded independently, so a player with only the first style set
        // shows one icon.
        bindPlaystyle(player.getYear(), player.getPlayStyle1(), imagePlaystyle1);
        bindPlaystyle(player.getYear(), player.getPlayStyle2(), imagePlaystyle2);
        bindPlaystyle(player.getYear(), player.getPlayStyle3(), imagePlaystyle3);
    }

    /**
     * Top and bottom margins are cardHeight percent of itemWidth; a padding percent of 10 with
     * itemWidth 360 gives round(36.0) = 36 px each. A null player keeps the previous margins. An
     * unchanged year or percent returns early, and a missing appearance resets the margins to 0
     * once.
     */
    private void updateCardHeight(SearchPlayer player, int itemWidth) {
        if (player == null) return;
        if (year != null && year.equals(player.getYear())) return;
        year = player.getYear();
        core.YearAppearance appearance = ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).getGenerationFullCard(year);
        if (appearance == null) {
            if (cardHeight == 0) return;
            cardHeight = 0;
        } else {
            if (cardHeight == appearance.getPaddingPercent()) return;
            cardHeight = appearance.getPaddingPercent();
        }
        if (layoutCard != null) {
            ViewUtils3.setViewMargins(layoutCard, 0, Math.round(cardHeight * itemWidth / 100f), 0, Math.round(cardHeight * itemWidth / 100f));
        }
    }

    /**
     * Binds the player record into the main layout with a click that passes the record rather than
     * the SearchPlayer. Without a player or a record, nothing is bound.
     */
    private void bindPrice(SuggestionItem item) {
        if (item.getPlayer() != null) {
            final PlayerInformationData playerInfo = PlayerStatsUtil.buildPlayerRecord(item.getPlayer());
            if (playerInfo != null) {
                ViewUtils3.bindItemView(mainLayout, playerInfo, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemClick(playerInfo);
                    }
                });
                // When the record has no price, the arrow space and the price layout end up hidden
                // and the price text is reset to "0". Otherwise the price layout is made visible
                // again, which a recycled row may need.
                if (playerInfo.getLcPrice() == null) {
                    // no price yet - hide it
                    TextView priceText = (TextView) mainLayout.findViewById(R.id.text_price);
                    ViewGroup priceLayout = (ViewGroup) mainLayout.findViewById(R.id.layout_price);
                    View arrowSpace = mainLayout.findViewById(R.id.view_arrow_space);
                    if (arrowSpace != null) {
                        arrowSpace.setVisibility(View.GONE);
                    }
                    if (priceLayout != null) {
                        priceLayout.setVisibility(View.VISIBLE);
                    }
                    if (priceText != null) {
                        priceText.setText("0");
                    }
                    if (priceLayout != null) {
                        priceLayout.setVisibility(View.GONE);
                    }
                } else {
                    ViewGroup priceLayout = (ViewGroup) mainLayout.findViewById(R.id.layout_price);
                    if (priceLayout != null) {
                        priceLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * An icon shows only when the year value is at least 24 and a style is given. Otherwise the
     * view is hidden, which also clears an icon left from an earlier bind.
     */
    private void bindPlaystyle(String year, String playStyle, ImageView imageView) {
        if (imageView == null) return;
        if (ViewUtils3.getYearValue(year) < 24 || playStyle == null) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        ViewUtils3.loadImage(RenvevanUrls.playStyleIconUrl(playStyle, year, true), imageView);
    }

    /**
     * Visibility follows the player's delete flag. The click posts the current item's player as an
     * event, and does nothing when the listener is not a SearchPlayerListener.
     */
    private void updateDeleteButton() {
        if (imageDelete == null) return;
        if (item != null && item.getPlayer() != null && item.getPlayer().isShowDeleteButton()) {
            imageDelete.setVisibility(View.VISIBLE);
            imageDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!(clickListener instanceof SearchPlayerListener)) return;
                    if (item == null) return;
                    ((SearchPlayerListener) clickListener).postPlayerEvent(item.getPlayer());
                }
            });
        } else {
            imageDelete.setVisibility(View.GONE);
        }
    }

}
