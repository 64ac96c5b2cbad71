/*
 * Renders one player suggestion in a list row, either as a compact table cell that draws a pitch
 * card or as a detail row with stats text, badges, price and chemistry. bind is the entry point:
 * it stores the item and listener, sizes the card area from a third of the screen width, adjusts
 * card margins for the player's year, applies theme colors, and then branches on isTableView
 * before it wires clicks, the delete icon and the play-style icons. State kept across rebinds
 * (last year, card offset, saved price width) lets a recycled row redo layout only when those
 * inputs change. A long click on a highlighted table card plays three tremble animations in turn
 * and then toggles the player's delete flag.
 */
package com.renvevan.mvp.builder;

import android.graphics.drawable.Drawable;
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
import com.renvevan.common.ui.ChemistryDiamondsView;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import app.core.CardItem;
import app.core.ChemistryCalculator;
import app.core.ChemistryHelper;
import app.core.FormatUtils;
import app.core.GenericListItemSuggestionPlayer;
import app.core.ItemClickListener;
import app.core.PlayerCardAppearance;
import app.core.PlayerStatsUtil;
import app.core.PriceColorHelper;
import app.core.ResourceLoader2;
import app.core.SearchPlayerListener;
import app.core.ThemeUtils2;
import app.core.RenvevanUrls;
import app.core.ViewUtils3;

public class SuggestionItemViewHolder extends BaseViewHolder<GenericListItemSuggestionPlayer> {

    @Bind(R.id.item_player_layout)
    RelativeLayout mainLayout;

    @Nullable
    @Bind(R.id.layout_card)
    ViewGroup layoutCard;
    @Nullable
    @Bind(R.id.item_player_name_and_position)
    TextView namePositionTextView;
    @Nullable
    @Bind(R.id.item_player_stats)
    TextView statsTextView;
    @Nullable
    @Bind(R.id.item_player_rating)
    TextView ratingTextView;
    @Nullable
    @Bind(R.id.item_player_photo)
    ImageView photoImageView;
    @Nullable
    @Bind(R.id.image_nation)
    ImageView imageNation;
    @Nullable
    @Bind(R.id.item_player_link_chemistry_layout)
    ViewGroup linkChemistryLayout;
    @Nullable
    @Bind(R.id.item_player_link)
    TextView linkTextView;
    @Nullable
    @Bind(R.id.item_player_chemistry)
    TextView chemistryTextView;
    @Nullable
    @Bind(R.id.text_price)
    TextView textPrice;
    @Nullable
    @Bind(R.id.layout_price)
    ViewGroup layoutPrice;
    @Nullable
    @Bind(R.id.layout_name)
    ViewGroup layoutName;
    @Nullable
    @Bind(R.id.image_club)
    ImageView imageClub;
    @Nullable
    @Bind(R.id.text_year)
    TextView textYear;
    /**
     * This is the pitch card drawn in table mode. It also receives the long click and the tremble
     * animations, so startTremble needs it to be non-null.
     */
    @Nullable
    @Bind(R.id.pitch_card_view)
    GenerationsPitchCardView playerView;
    @Nullable
    @Bind(R.id.image_delete)
    ImageView imageDelete;

    // Card view
    @Nullable
    @Bind(R.id.card_view)
    GenerationsPitchCardView cardView;
    /**
     * The card is inflated into this container when the item asks for one, and cardView is looked
     * up inside it once inflation finishes.
     */
    @Nullable
    @Bind(R.id.layout_card_container)
    ViewGroup layoutCardContainer;

    // Cover
    @Nullable
    @Bind(R.id.view_cover)
    View viewCover;

    // Alternative position
    @Nullable
    @Bind(R.id.item_player_alternative_position)
    TextView textAlternativePositions;

    // Chemistry diamonds
    @Nullable
    @Bind(R.id.view_chemistry_diamonds)
    ChemistryDiamondsView chemistryDiamondsView;
    @Nullable
    @Bind(R.id.text_squad_chemistry)
    TextView textSquadChemistry;

    // Playstyles
    @Nullable
    @Bind(R.id.image_player_playstyle_1)
    ImageView imagePlaystyle1;
    @Nullable
    @Bind(R.id.image_player_playstyle_2)
    ImageView imagePlaystyle2;
    @Nullable
    @Bind(R.id.image_player_playstyle_3)
    ImageView imagePlaystyle3;
    @Nullable
    @Bind(R.id.view_playstyles_margin)
    View viewPlaystylesMargin;

    /**
     * Holds the listener passed to bind. The delete icon's click handler reads it at tap time and
     * acts only when it is a SearchPlayerListener.
     */
    private ItemClickListener clickListener;

    /**
     * Holds the current item, replaced on each bind. dim, applyThemeColors and the delete toggle
     * all read it, so they need a prior bind.
     */
    private GenericListItemSuggestionPlayer item;

    /**
     * Holds the card padding percent last applied to the layoutCard margins. It starts at 0, the
     * value used for a year with no card appearance, so such a year leaves the margins untouched
     * on a new holder.
     */
    private int cardOffsetPercent;
    // Trembling part
    private boolean isTrembling = false;

    /**
     * Holds a color resource id, not a resolved color. applyThemeColors picks it by theme and
     * bindChemistry passes it on, so applyThemeColors must run first.
     */
    private int secondaryTextColor;

    private boolean isAnimationRunning = false;
    /**
     * The tremble steps in play order. findNextTrembleAnimation walks this array, so its order
     * sets the sequence and its last entry ends the chain.
     */
    private int[] trembleAnimations = new int[]{
            R.anim.tremble_1,
            R.anim.tremble_2,
            R.anim.tremble_3,
    };
    /**
     * Year of the last bound player, so that updateCardHeight looks up the card appearance only
     * when the year changes.
     */
    private String lastYear = null;

    /**
     * Width of the price slot before it was set to 0 for a hidden-price player, or null.
     */
    private Integer priceSlotWidth = null;

    /**
     * Binds the annotated fields against the item view at construction, so all later methods can
     * use them.
     */
    public SuggestionItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Builds two lines of three stats each, with every value followed by a space and the label
     * that ChemistryHelper.toBasePosition returns for a stat code. Goalkeepers get goalkeeper
     * codes in the same slots, so both cases follow the layout pace | dribbling | defending over
     * shooting | passing | heading. getPosition must not be null here.
     */
    private String buildStatsText(SearchPlayer player) {
        String pace = player.getPace();
        String dribbling = player.getDribbling();
        String shooting = player.getShooting();
        String defending = player.getDefending();
        String passing = player.getPassing();
        String heading = player.getHeading();

        String statsText;
        if (player.getPosition().equals("GK")) {
            pace += " " + ChemistryHelper.toBasePosition("DIV");
            dribbling += " " + ChemistryHelper.toBasePosition("REF");
            defending += " " + ChemistryHelper.toBasePosition("SPE");

            shooting += " " + ChemistryHelper.toBasePosition("HAN");
            passing += " " + ChemistryHelper.toBasePosition("KICK");
            heading += " " + ChemistryHelper.toBasePosition("POS");
        } else {
            pace += " " + ChemistryHelper.toBasePosition("PAC");
            dribbling += " " + ChemistryHelper.toBasePosition("DRI");
            defending += " " + ChemistryHelper.toBasePosition("DEF");

            shooting += " " + ChemistryHelper.toBasePosition("SHO");
            passing += " " + ChemistryHelper.toBasePosition("PAS");
            heading += " " + ChemistryHelper.toBasePosition("PHY");
        }
        statsText = pace + " | " + dribbling + " | " + defending + "\n" + shooting + " | " + passing + " | " + heading;
        return statsText;
    }

    /**
     * Fallback background for the rating badge, used when the card item has no background color.
     */
    private Drawable createDefaultBackground() {
        return ViewUtils3.createShapeDrawable(0, "#00000000", "#00000000", "#00000000", 1, "#7F7F7F");
    }


    /**
     * The order of steps matters. The item must be stored before applyThemeColors, which reads it,
     * and applyThemeColors must run before bindPlayerDetails, because bindChemistry uses the
     * secondaryTextColor it sets. isDeleteEnabled is the ItemClickListener: it is stored for the
     * delete icon and used directly for row taps.
     */
    @Override
    public void bind(final GenericListItemSuggestionPlayer item, int position, final ItemClickListener isDeleteEnabled) {
        clickListener = isDeleteEnabled;
        this.item = item;

        // The card slot is a third of the screen width, and its height is 1.2 times that. A 1080
        // px screen gives width 360 and height round(432.0) = 432. The same width scales the card
        // margins in updateCardHeight.
        int width = ViewUtils3.getScreenWidth() / 3;
        if (layoutCard != null) {
            int height = Math.round(width * 1.2f);
            ViewUtils3.setHeight(layoutCard, height);
        }
        final SearchPlayer player = item.getPlayer();

        updateCardHeight(player, width);

        applyThemeColors();

        // Table mode draws the whole player as one pitch card. Its caches are reset first because
        // the holder may be recycled from another player. Detail mode fills the separate views
        // instead.
        if (item.isTableView()) {
            if (playerView != null) {
                playerView.resetCaches();
            }
            ViewUtils3.bindPitchCard(playerView, PlayerStatsUtil.buildPlayerRecord(player), true, false);
        } else {
            bindPlayerDetails(item);
        }

        // The cover and the row both report a tap as onItemClick for this player, and do nothing
        // when no listener was given.
        if (viewCover != null) {
            viewCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isDeleteEnabled != null) {
                        isDeleteEnabled.onItemClick(player);
                    }
                }
            });
        }

        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDeleteEnabled != null) {
                    isDeleteEnabled.onItemClick(player);
                }
            }
        });

        // These run on every bind, so a recycled row drops the long-click and delete state left
        // from its previous player.
        updateLongClickListener(item);
        updateDeleteButton();

        bindPlaystyleImage(player.getYear(), player.getPlayStyle1(), imagePlaystyle1);
        bindPlaystyleImage(player.getYear(), player.getPlayStyle2(), imagePlaystyle2);
        bindPlaystyleImage(player.getYear(), player.getPlayStyle3(), imagePlaystyle3);
        // The spacer before the play-style icons stays only if at least one icon is visible. With
        // no icons it is set to GONE so the row reserves no empty space.
        if (!ViewUtils3.isVisible(imagePlaystyle1) && !ViewUtils3.isVisible(imagePlaystyle2) && !ViewUtils3.isVisible(imagePlaystyle3)) {
            if (viewPlaystylesMargin != null) viewPlaystylesMargin.setVisibility(View.GONE);
        } else {
            if (viewPlaystylesMargin != null) viewPlaystylesMargin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the price for the platform set in the data controller, and STADIA shares the PC
     * prices. It returns the compact formatted price when known, an empty string when only a
     * minimum price exists, and null when neither exists or the platform matches no case.
     * bindPrice treats null as no price and the empty string as a visible blank price.
     */
    private String getPriceText(SearchPlayer player) {
        switch (FbApplication.getDataController().getPlatform()) {
            case "XB":
                if (player.getXboxPrice() != null) {
                    return FormatUtils.formatCompactFloat(player.getXboxPrice());
                }
                if (player.getXboxMinPrice() != null) {
                    return "";
                }
                break;
            case "PS":
                if (player.getPsPrice() != null) {
                    return FormatUtils.formatCompactFloat(player.getPsPrice());
                }
                if (player.getPsMinPrice() != null) {
                    return "";
                }
                break;
            case "STADIA":
            case "PC":
                if (player.getPcPrice() != null) {
                    return FormatUtils.formatCompactFloat(player.getPcPrice());
                }
                if (player.getPcMinPrice() != null) {
                    return "";
                }
                break;
        }
        return null;
    }

    /**
     * Only detail rows are dimmed; table rows keep full opacity. item is read here, so bind must
     * have run first.
     */
    public void dim() {
        if (!item.isTableView()) {
            mainLayout.setAlpha(0.5f);
        }
    }

    /**
     * Resets the alpha to 1 in both modes.
     */
    public void undim() {
        mainLayout.setAlpha(1);
    }

    /**
     * Plays animation resource v on playerView and, when it ends, starts the next entry of
     * trembleAnimations; after the last one it toggles the delete icon. From a long click this
     * runs tremble_1, tremble_2 and tremble_3, then toggleDeleteButton. A resource not in the
     * array plays once and then toggles.
     */
    public void startTremble(final int v) {
        Animation animation = AnimationUtils.loadAnimation(playerView.getContext(), v);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Integer resource = findNextTrembleAnimation(v);
                if (resource != null) {
                    startTremble(resource);
                } else {
                    toggleDeleteButton();
                }
            }
        });
        playerView.startAnimation(animation);
    }

    /**
     * Long press is enabled only for items that are both highlighted and in table mode. Otherwise
     * the listener is cleared so a recycled card does not keep it. The handler returns true to
     * consume the long click.
     */
    private void updateLongClickListener(GenericListItemSuggestionPlayer item) {
        // Long click listener of delete button
        if (playerView == null) {
            return;
        } else {
            if (item.isHighlighted() && item.isTableView()) {
                playerView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        startTremble(trembleAnimations[0]);
                        return true;
                    }
                });
            } else {
                playerView.setOnLongClickListener(null);
            }
        }
    }

    /**
     * Returns the entry after v, or null when v is the last entry or not in the array. The loop
     * stops one short of the end so i + 1 stays in range. For example, tremble_2 gives tremble_3
     * and tremble_3 gives null.
     */
    private Integer findNextTrembleAnimation(int v) {
        for (int i = 0; i < trembleAnimations.length - 1; i++) {
            if (trembleAnimations[i] == v) {
                return trembleAnimations[i + 1];
            }
        }
        return null;
    }

    /**
     * A custom URL takes priority over the URL built from the player's stats. With a usable URL
     * the photo is shown and layoutName gets a 4dp margin; with a null or empty URL the photo is
     * hidden and the margin widens to 16dp.
     */
    private void loadPlayerImage(SearchPlayer player, ImageView playerImage) {
        String imageUrl;
        if (player.getCustomPlayerUrl() != null) {
            imageUrl = player.getCustomPlayerUrl();
        } else {
            imageUrl = PlayerStatsUtil.getPlayerImageUrl(player);
        }
        if (imageUrl != null && imageUrl.length() != 0) {
            playerImage.setVisibility(View.VISIBLE);
            ViewUtils3.updateMargins(layoutName, ViewUtils3.dpToPx(4), null, null, null);
            ViewUtils3.loadImage(imageUrl, playerImage);
        } else {
            playerImage.setVisibility(View.GONE);
            ViewUtils3.updateMargins(layoutName, ViewUtils3.dpToPx(16), null, null, null);
        }
    }

    /**
     * rareFlag and rating are parsed as ints and must be numeric. With no card item, only the
     * rating text is set.
     */
    private void applyRatingStyle(String rareFlag, String rating, TextView version, String year) {
        final CardItem cardItem = FbApplication.getDataController().getCardItem(Integer.parseInt(rareFlag), Integer.parseInt(rating), year);
        if (cardItem == null) {
            ratingTextView.setText(rating);
            return;
        }
        // With a background color the badge takes the card item's style; without one it gets the
        // outline fallback. In both cases 5dp padding is then set on every side.
        if (cardItem.getBackgroundColor() != null) {
            ViewUtils3.prepareCardItem(cardItem);
            ViewUtils3.applyCardStyle(version, cardItem);
        } else {
            version.setBackgroundDrawable(createDefaultBackground());
        }

        int padding = ViewUtils3.dpToPx(5);
        version.setPadding(padding, padding, padding, padding);

        ratingTextView.setText(rating);
    }

    /**
     * Recomputes the card margins only when the player's year differs from lastYear, and changes
     * the layout only when that year's padding percent differs from cardOffsetPercent. A year with
     * no full-card appearance counts as 0 percent. For example, width 360 and 10 percent give top
     * and bottom margins of round(10 * 360 / 100f) = 36 px. A null player changes nothing.
     */
    private void updateCardHeight(SearchPlayer player, int width) {
        if (player != null) {
            // Only update if year changed
            if (lastYear == null || !lastYear.equals(player.getYear())) {
                lastYear = player.getYear();
                core.YearAppearance cardAppearance = ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).getGenerationFullCard(lastYear);
                if (cardAppearance != null) {
                    if (cardOffsetPercent != cardAppearance.getPaddingPercent()) {
                        cardOffsetPercent = cardAppearance.getPaddingPercent();
                    } else {
                        // If card percent not changed - no need to update view
                        return;
                    }
                } else {
                    if (cardOffsetPercent != 0) {
                        cardOffsetPercent = 0;
                    } else {
                        // If card percent not changed - no need to update view
                        return;
                    }
                }
                if (layoutCard != null)
                    // Set vertical margins of the card layout
                    ViewUtils3.setMargins(layoutCard, 0, Math.round(cardOffsetPercent * width / 100f), 0, Math.round(width * cardOffsetPercent / 100f));
            }
        }
    }

    /**
     * Flips the show-delete flag on the player model itself, so the choice survives rebinding,
     * then refreshes the icon from that flag. With no item or player, the icon is only refreshed.
     */
    private void toggleDeleteButton() {
        if (item != null) {
            if (item.getPlayer() != null) {
                item.getPlayer().setShowDeleteButton(!item.getPlayer().isShowDeleteButton());
            }
        }
        updateDeleteButton();
    }

    private void loadNationImage(String id, ImageView imageNation, final String year) {
        ViewUtils3.loadImage(RenvevanUrls.nationBadgeUrl(id, year), imageNation);
    }

    private void loadClubImage(String id, String league, ImageView imageClub, final String year) {
        ViewUtils3.loadImage(RenvevanUrls.clubBadgeUrl(id, year), imageClub);
    }

    /**
     * The link and chemistry row shows when either score is non-null, but a new-chemistry year
     * always hides it, overriding that choice. The texts are set even when the row is hidden.
     */
    private void setLinkAndChemistry(String linkScore, String chemistryScore) {
        linkChemistryLayout.setVisibility(linkScore == null && chemistryScore == null ? View.GONE : View.VISIBLE);
        if (ViewUtils3.isNewChemistryYear(FbApplication.getInstance().getCurrentScreenYear())) {
            linkChemistryLayout.setVisibility(View.GONE);
        }
        linkTextView.setText(linkScore);
        chemistryTextView.setText(chemistryScore);
    }

    private void bindPlayerDetails(GenericListItemSuggestionPlayer item) {
        final SearchPlayer player = item.getPlayer();
        statsTextView.setText(buildStatsText(player));

        // The year label is hidden when a full card is shown, when the year is null, or when it
        // equals the current, previous or capped next version. Any other year is printed.
        if (item.isShowCard() || player.getYear() == null
                || player.getYear().equals(RenvevanUrls.getVersion()) || player.getYear().equals(RenvevanUrls.getPreviousVersion())
                || player.getYear().equals(RenvevanUrls.getNextVersionCapped())) {
            textYear.setVisibility(View.GONE);
        } else {
            textYear.setText(player.getYear());
            textYear.setVisibility(View.VISIBLE);
        }

        String localizedPosition = ChemistryHelper.localizePosition(player.getPosition());
        namePositionTextView.setText(player.getCommonName() + " (" + localizedPosition + ")");

        // Alternative positions appear only in new-chemistry years. The primary localized position
        // is removed from the full list and each comma gets a following space, so a remainder of
        // "CM,CDM" shows as "CM, CDM". A null or empty remainder hides the label.
        if (ViewUtils3.isNewChemistryYear(FbApplication.getInstance().getCurrentScreenYear())) {
            String altposition = ViewUtils3.removePosition(ChemistryHelper.localizePositions(player.getFullPositionsList()), localizedPosition);
            if (altposition != null && altposition.length() > 0) {
                if (textAlternativePositions != null) {
                    textAlternativePositions.setText(altposition.replace(",", ", "));
                    textAlternativePositions.setVisibility(View.VISIBLE);
                }
            } else {
                if (textAlternativePositions != null) {
                    textAlternativePositions.setVisibility(View.GONE);
                }
            }
        } else {
            if (textAlternativePositions != null) {
                textAlternativePositions.setVisibility(View.GONE);
            }
        }

        setLinkAndChemistry(player.getLinkScore(), player.getChemistryScore());
        applyRatingStyle(player.getRareType(), player.getRating(), ratingTextView, player.getYear());
        if (item.isShowCard()) {
            if (layoutCardContainer != null) {
                layoutCardContainer.setVisibility(View.VISIBLE);
            }
            if (photoImageView != null) {
                photoImageView.setVisibility(View.GONE);
            }
            // Inflation reports back through the listener. cardView is looked up in the container
            // and bound only in onReady, after the card exists.
            ViewUtils3.inflateCard(layoutCardContainer, player, false, 1, new ViewUtils3.CardReadyListener() {
                @Override
                public void onReady() {
                    cardView = (GenerationsPitchCardView) layoutCardContainer.findViewById(R.id.card_view);
                    ViewUtils3.bindCardView(cardView, player);
                    cardView.setVisibility(View.VISIBLE);
                }
            });
        } else {
            if (layoutCardContainer != null) {
                layoutCardContainer.setVisibility(View.GONE);
            }
            if (photoImageView != null) {
                photoImageView.setVisibility(View.VISIBLE);
            }
            loadPlayerImage(player, photoImageView);
        }
        // The badge URLs are built from both the id and the player's year.
        loadNationImage(player.getNation(), imageNation, player.getYear());
        loadClubImage(player.getClub(), player.getLeague(), imageClub, player.getYear());
        bindChemistry(item.getChemistry(), item.getPlayer());
        bindPrice(player);
    }

    /**
     * An icon is shown only when the parsed year is at least 24 and the style is set, so a year
     * parsing to 23 hides all three icons. A view missing from the layout is skipped.
     */
    private void bindPlaystyleImage(String year, String playStyle, ImageView imagePlaystyle) {
        if (imagePlaystyle == null) {
            return;
        }

        if (ViewUtils3.parseYear(year) >= 24 && playStyle != null) {
            imagePlaystyle.setVisibility(View.VISIBLE);
            ViewUtils3.loadImage(RenvevanUrls.playStyleIconUrl(playStyle, year, true), imagePlaystyle);
        } else {
            imagePlaystyle.setVisibility(View.GONE);
        }
    }

    /**
     * A price text, even an empty one, shows the slot and restores any saved width. A null price
     * hides the slot but keeps its space; for a hide-price player it also collapses the slot to
     * width 0. The original width is saved only while priceSlotWidth is null, so a second hide
     * cannot overwrite the real width with 0. A null player just hides the slot.
     */
    private void bindPrice(SearchPlayer player) {
        if (player == null) {
            layoutPrice.setVisibility(View.INVISIBLE);
        } else {
            String priceText = getPriceText(player);
            if (priceText != null) {
                textPrice.setTextColor(FbApplication.getDataController().resolveColor(PriceColorHelper.getColorRes()));
                textPrice.setText(priceText);
                if (priceSlotWidth != null) {
                    layoutPrice.getLayoutParams().width = priceSlotWidth;
                    layoutPrice.requestLayout();
                    priceSlotWidth = null;
                }
                layoutPrice.setVisibility(View.VISIBLE);
            } else {
                layoutPrice.setVisibility(View.INVISIBLE);
                if (player.isHidePrice()) {
                    if (priceSlotWidth == null) {
                        priceSlotWidth = layoutPrice.getLayoutParams().width;
                    }
                    ViewUtils3.setWidth(layoutPrice, 0);
                }
            }
        }
    }

    /**
     * The icon is shown only when the current item's player asks for it. The click handler reads
     * item and clickListener at tap time, not at bind time, so it reports whichever player is
     * bound then.
     */
    private void updateDeleteButton() {
        if (imageDelete == null) {
            return;
        }
        if (item != null && item.getPlayer() != null && item.getPlayer().isShowDeleteButton()) {
            imageDelete.setVisibility(View.VISIBLE);
            imageDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener instanceof SearchPlayerListener && item != null) {
                        ((SearchPlayerListener) clickListener).onDeleteClick(item.getPlayer());
                    }
                }
            });
        } else {
            imageDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Picks secondaryTextColor by theme, makes the row background transparent in table mode, and
     * gives each themed view id under mainLayout a light and a dark color resource.
     */
    private void applyThemeColors() {
        if (ThemeUtils2.isDarkTheme()) {
            secondaryTextColor = R.color.text_secondary_dark;
        } else {
            secondaryTextColor = R.color.text_secondary_light;
        }
        if (item.isTableView()) {
            ThemeUtils2.setBackground(mainLayout, R.color.transparent, R.color.transparent);
        } else {
            ThemeUtils2.setBackground(mainLayout, R.color.bg_main_light, R.color.bg_main_dark);
        }
        ThemeUtils2.setTextColor(mainLayout, R.id.item_player_name_and_position, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColor(mainLayout, R.id.item_player_stats, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColor(mainLayout, R.id.item_player_link, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColor(mainLayout, R.id.item_player_chemistry, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColor(mainLayout, R.id.text_price_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColor(mainLayout, R.id.text_year, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.setViewBackground(mainLayout, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setIconTint(mainLayout, R.id.icon_link, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setIconTint(mainLayout, R.id.icon_chem, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColor(mainLayout, R.id.item_player_alternative_position, R.color.text_secondary_light, R.color.text_secondary_dark);
    }

    /**
     * Diamonds need a new-chemistry year, a chemistry value, the view and a calculator. Without
     * a new-chemistry year, a chemistry value or the view, they are hidden.
     */
    private void bindChemistry(String chemistry, SearchPlayer player) {
        // When the calculator is null, nothing here changes, so the diamonds and the squad
        // chemistry text keep the visibility from the previous bind.
        if (ViewUtils3.isNewChemistryYear(FbApplication.getInstance().getCurrentScreenYear()) && chemistry != null && chemistryDiamondsView != null) {
            ChemistryCalculator calculator = FbApplication.getInstance().getRemoteConfig();
            if (calculator != null) {
                chemistryDiamondsView.setUseAltColor(true);
                ViewUtils3.bindChemistryDiamonds(calculator,
                        chemistryDiamondsView,
                        chemistry,
                        player,
                        textSquadChemistry,
                        R.color.chemistry_diamonds_active_alt,
                        secondaryTextColor);
                chemistryDiamondsView.setVisibility(View.VISIBLE);
                if (textSquadChemistry != null) {
                    textSquadChemistry.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (chemistryDiamondsView != null) {
                chemistryDiamondsView.setVisibility(View.GONE);
            }
            if (textSquadChemistry != null) {
                textSquadChemistry.setVisibility(View.GONE);
            }
        }
    }
}
