/*
 * Fills one list row from a LatestPlayerItem, either as a pitch card or as a detailed player row.
 * The constructor binds the annotated view fields from the item view and keeps that view as
 * rootView for theme lookups. bind applies theme colours, sizes the card container from the screen
 * width, then calls bindPitchCard or bindPlayer depending on isCardView. Last, it installs a click
 * listener that hands the SearchPlayer to a LatestItemListener. Both modes read the app-wide
 * platform from FbApplication at bind time to pick which price to show, and card mode also uses it
 * to pick which platform icon to show.
 */
package com.renvevan.mvp.latest;

import android.view.View;
import android.view.ViewGroup;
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
import com.renvevan.utils.Utils;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import common.ChemistryFormatter;
import app.core.ColorHelper;
import x.FormationUtils;
import common.LatestItemListener;
import common.LatestPlayerItem;
import app.core.PriceFormatter;
import app.core.ViewUtils3;
import common.RatingBadge;
import x.ThemeUtils;

public class LatestViewHolder extends BaseViewHolder<LatestPlayerItem> {

    /**
     * This is the only binding that must exist. It receives the row's click listener.
     */
    @Bind(R.id.item_player_layout)
    RelativeLayout searchPlayerItem;

    /**
     * The remaining bindings may be null when the inflated layout lacks the id. Card mode uses
     * cardView, textPrice and the platform icons, while row mode uses the text and image fields.
     */
    @Nullable
    @Bind(R.id.layout_card)
    ViewGroup layoutCard;

    @Nullable
    @Bind(R.id.pitch_card_view)
    GenerationsPitchCardView cardView;

    @Nullable
    @Bind(R.id.item_player_name)
    TextView playerNameTextView;

    @Nullable
    @Bind(R.id.item_player_photo)
    ImageView playerImageView;

    @Nullable
    @Bind(R.id.item_player_club)
    ImageView clubImageView;

    @Nullable
    @Bind(R.id.item_player_rating)
    TextView playerRatingTextView;

    @Nullable
    @Bind(R.id.text_price)
    TextView textPrice;

    @Nullable
    @Bind(R.id.text_club)
    TextView textClub;

    @Nullable
    @Bind(R.id.text_nation)
    TextView textNation;

    @Nullable
    @Bind(R.id.image_nation)
    ImageView imageNation;

    @Nullable
    @Bind(R.id.layout_price)
    ViewGroup layoutPrice;

    @Nullable
    @Bind(R.id.layout_name)
    ViewGroup layoutName;

    @Nullable
    @Bind(R.id.item_player_league)
    ImageView imageLeague;

    @Nullable
    @Bind(R.id.item_player_alternative_position)
    TextView textAlternativePositions;

    @Nullable
    @Bind(R.id.text_added)
    TextView textAdded;

    @Nullable
    @Bind(R.id.image_platform)
    ImageView imagePlatform;

    @Nullable
    @Bind(R.id.image_stadia)
    ImageView imageStadia;

    @Nullable
    @Bind(R.id.layout_shared_market_icons)
    ViewGroup layoutSharedMarketIcons;

    /**
     * Kept so applyThemeColors can look up child views by id, including views that have no bound
     * field, such as the title labels.
     */
    private View rootView;

    public LatestViewHolder(View itemView) {
        super(itemView);
        // Fills the annotated fields through LatestViewHolder$$ViewBinder. This must happen before
        // bind runs, or every field is null.
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    private void loadNationImage(String nation, ImageView imageView) {
        FbApplication.getInstance().displayNationImage(imageView, nation);
    }

    /**
     * The year-specific image URL is used whenever the player has a year. Both branches set the
     * left margin of layoutName, because bind can run again on the same holder with another player
     * and must not keep the previous margin.
     */
    private void bindPlayerImage(SearchPlayer player, ImageView imageView) {
        String url;
        if (player.getYear() != null) {
            url = ChemistryFormatter.getYearPlayerImageUrl(player);
        } else {
            url = ChemistryFormatter.getPlayerImageUrl(player);
        }

        if (url == null || url.length() == 0) {
            // With no image, the photo is removed from the layout and the name block gets a 16dp
            // left margin so it does not sit at the edge.
            imageView.setVisibility(View.GONE);
            Utils.setMargins(layoutName, Utils.dpToPx(16f), null, null, null);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Utils.setMargins(layoutName, Utils.dpToPx(0f), null, null, null);
            Utils.loadImage(url, imageView);
        }
    }

    private void bindRatingBadge(String rareType, String rating, TextView playerRatingTextView, String year) {
        // Integer.parseInt throws NumberFormatException if rareType or rating is null or not a
        // plain integer.
        RatingBadge badge = FbApplication.getInstance().getRatingBadge(Integer.parseInt(rareType), Integer.parseInt(rating), year);
        // With no badge, the text view keeps whatever styling and padding it already had.
        if (badge == null) {
            return;
        }

        Utils.applyRatingBadge(playerRatingTextView, badge);

        // Padding is set after applyRatingBadge, so these 5dp values are the padding that remains
        // on the text view.
        int paddingLR = Utils.dpToPx(5f);
        int paddingTB = Utils.dpToPx(5f);
        playerRatingTextView.setPadding(paddingLR, paddingTB, paddingLR, paddingTB);
    }

    private int getPlatformIcon() {
        String platform = FbApplication.getInstance().getPlatform();
        // -1 marks an unknown platform, and updatePlatformIcons skips setting the drawable in that
        // case. Platform codes are matched ignoring case.
        int platformIcon = -1;
        if (platform.equalsIgnoreCase("PS")) {
            platformIcon = R.drawable.ic_playstation_colored;
        } else if (platform.equalsIgnoreCase("XB")) {
            platformIcon = R.drawable.ic_xbox_colored;
        } else if (platform.equalsIgnoreCase("PC")) {
            platformIcon = R.drawable.ic_pc_colored;
        } else if (platform.equalsIgnoreCase("STADIA")) {
            platformIcon = R.drawable.ic_stadia_logo;
        }
        return platformIcon;
    }

    private void bindPlayer(SearchPlayer player) {
        String playerName = player.getPlayerName();
        String rating = player.getRating();
        player.getPlayerId();
        String clubId = player.getClub();
        String nationId = player.getNation();
        String rareType = player.getRareType();

        if (player.getPosition() != null) {
            // Shows the name followed by the formatted position in parentheses, or the bare name
            // when the player has no position.
            playerNameTextView.setText(playerName + " (" + FormationUtils.formatPosition(player.getPosition()) + ")");
        } else {
            playerNameTextView.setText(playerName);
        }

        playerRatingTextView.setText(rating);
        bindPlayerImage(player, playerImageView);
        bindRatingBadge(rareType, rating, playerRatingTextView, player.getYear());
        loadLeagueImage(imageLeague, player.getLeague());
        loadClubImage(clubId, clubImageView);
        loadNationImage(nationId, imageNation);
        textClub.setText(player.getClubName());
        // Falls back to the alternate nation name when the primary one is null or empty.
        if (player.getNationName() != null && player.getNationName().length() > 0) {
            textNation.setText(player.getNationName());
        } else {
            textNation.setText(player.getNationNameAlt());
        }
        bindPrice(player);
        ChemistryFormatter.setAlternativePositions(player, textAlternativePositions);

        textAdded.setText("2023-03-15");
    }

    private void bindPrice(SearchPlayer player) {

        // A null player hides the whole price block. bindPlayer would already have failed on a
        // null player, so only other callers can reach this branch.
        if (player == null) {
            layoutPrice.setVisibility(View.GONE);
            return;
        }

        String price = getPlatformPrice(player);

        // An empty string (only a minimum price known) still shows the price block with empty
        // text. Only a null price hides it.
        if (price != null) {
            textPrice.setTextColor(FbApplication.getInstance().getColorValue(ColorHelper.getPriceTextColor()));
            textPrice.setText(price);
            layoutPrice.setVisibility(View.VISIBLE);
        } else {
            layoutPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the card view's caches when the layout has one, then binds the player converted by
     * ChemistryFormatter.
     */
    private void bindPitchCard(SearchPlayer player) {
        if (cardView != null) {
            cardView.resetCaches();
        }
        ViewUtils3.bindPitchCard(cardView, ChemistryFormatter.toPitchCardPlayer(player), true, false);
        updatePlatformIcons();
        // Unlike bindPrice, this writes the price straight into textPrice without touching
        // layoutPrice visibility. A null price leaves the text empty.
        textPrice.setText(getPlatformPrice(player));
    }

    /**
     * The first five lookups pass the dark-mode flag explicitly, and the last four use
     * applyTextColor, which takes only the light and dark colour pair.
     */
    private void applyThemeColors() {
        boolean isDarkTheme = ThemeUtils.isDarkMode();
        ThemeUtils.setBackgroundColor(rootView, R.id.item_player_layout, R.color.bg_main_light, R.color.bg_main_dark, isDarkTheme);
        ThemeUtils.setTextColor(rootView, R.id.item_player_name, R.color.text_primary_light, R.color.text_primary_dark, isDarkTheme);
        ThemeUtils.setTextColor(rootView, R.id.text_club, R.color.text_primary_light, R.color.text_primary_dark, isDarkTheme);
        ThemeUtils.setTextColor(rootView, R.id.text_nation, R.color.text_primary_light, R.color.text_primary_dark, isDarkTheme);
        ThemeUtils.setTextColor(rootView, R.id.text_price_title, R.color.text_primary_light, R.color.text_primary_dark, isDarkTheme);
        ThemeUtils.applyTextColor(rootView, R.id.item_player_alternative_position, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils.applyTextColor(rootView, R.id.text_added_title, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils.applyTextColor(rootView, R.id.text_added, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.applyTextColor(rootView, R.id.text_price, R.color.text_primary_light, R.color.text_primary_dark);
    }

    // Returns an empty string when only a minimum price is known, null when no price is known
    private String getPlatformPrice(SearchPlayer player) {
        // The switch matches codes exactly, unlike the case-insensitive getPlatformIcon, so a
        // value such as "ps" or an unknown platform returns null and hides the price. A null
        // platform makes the String switch throw NullPointerException. For example, with platform
        // "PS", a null psPrice and a non-null psMinPrice give "".
        String platform = FbApplication.getInstance().getPlatform();
        String result = null;
        String price;
        switch (platform) {
            // The STADIA platform shares the PC price fields.
            case "PC":
            case "STADIA":
                if (player.getPcPrice() != null) {
                    result = PriceFormatter.format(player.getPcPrice());
                } else {
                    price = "";
                    if (player.getPcMinPrice() != null) {
                        result = price;
                    } else {
                        result = null;
                    }
                }
                break;
            case "PS":
                if (player.getPsPrice() != null) {
                    result = PriceFormatter.format(player.getPsPrice());
                } else {
                    price = "";
                    if (player.getPsMinPrice() != null) {
                        result = price;
                    } else {
                        result = null;
                    }
                }
                break;
            case "XB":
                if (player.getXboxPrice() != null) {
                    result = PriceFormatter.format(player.getXboxPrice());
                } else {
                    price = "";
                    if (player.getXboxMinPrice() != null) {
                        result = price;
                    } else {
                        result = null;
                    }
                }
                break;
        }
        return result;
    }

    /**
     * Sets the icon only for a known platform. imageStadia ends up hidden in every branch.
     */
    private void updatePlatformIcons() {
        int iconRes = getPlatformIcon();
        if (iconRes != -1) {
            imagePlatform.setImageDrawable(FbApplication.getInstance().getDrawableById(iconRes));
        }

        if (FbApplication.getInstance().getPlatform().equalsIgnoreCase("PC")) {
            if (FbApplication.getInstance().isSharedMarket()) {
                imageStadia.setVisibility(View.GONE);
            } else {
                imageStadia.setVisibility(View.GONE);
            }
        } else {
            imageStadia.setVisibility(View.GONE);
            // Only PS swaps between the single platform icon and the shared-market icon group. On
            // XB and STADIA, the visibility of both is left as an earlier bind set it.
            if (FbApplication.getInstance().getPlatform().equalsIgnoreCase("PS")) {
                if (FbApplication.getInstance().isSharedMarket()) {
                    imagePlatform.setVisibility(View.GONE);
                    layoutSharedMarketIcons.setVisibility(View.VISIBLE);
                } else {
                    imagePlatform.setVisibility(View.VISIBLE);
                    layoutSharedMarketIcons.setVisibility(View.GONE);
                }
            }
        }
    }

    private void loadClubImage(String clubId, ImageView clubImageView) {
        FbApplication.getInstance().displayClubImage(clubImageView, clubId, null);
    }

    private void loadLeagueImage(ImageView leagueImageView, String leagueId) {
        FbApplication.getInstance().displayLeagueImage(leagueImageView, leagueId);
    }

    @Override
    public void bind(LatestPlayerItem baseModel, int position, ItemClickListener bindContext) {
        SearchPlayer sp = baseModel.getPlayer();

        applyThemeColors();

        // The card container is one third of the screen width, at a 1.2 height ratio. For example,
        // width 1080 gives cardWidth 360 and height round(432.0) = 432 px.
        int width = Utils.getScreenWidth();
        int cardWidth = width / 3;
        if (layoutCard != null) {
            int height = Math.round(cardWidth * 1.2f);
            Utils.setHeight(layoutCard, height);
        }

        applyThemeColors();

        // Card mode and row mode fill different views, so each path writes only the fields its
        // layout uses.
        if (baseModel.isCardView()) {
            bindPitchCard(sp);
        } else {
            bindPlayer(sp);
        }

        // A new listener is installed on each bind and captures this call's sp, so a reused holder
        // reports the player it currently shows.
        searchPlayerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are forwarded only when the listener given to bind is a
                // LatestItemListener. Any other listener gets no callback.
                if (bindContext != null && bindContext instanceof LatestItemListener) {
                    bindContext.onItemClick(sp);
                }
            }
        });
    }
}
