/*
 * Fills one row of a player search list from a GenericListItemBuilderSearchPlayer: name with
 * localized position, a two-line stats summary, a themed rating badge, photo, nation and club
 * badges, optional price, chemistry diamonds and up to three playstyle icons. bind redraws all of
 * these on each call. Theme colors come first because updateChemistry reads the secondary text
 * color that applyThemeColors stores. A row without a player is cleared instead of filled.
 * Clicking the row passes the player to the ItemClickListener given to bind.
 */
package com.renvevan.mvp.builder;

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
import com.renvevan.common.ui.ChemistryDiamondsView;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.BaseViewHolder;
import app.core.CardItem;
import app.core.ChemistryCalculator;
import app.core.ChemistryHelper;
import app.core.FormatUtils;
import app.core.RenvevanUrls;
import app.core.GenericListItemBuilderSearchPlayer;
import app.core.ItemClickListener;
import app.core.PlayerStatsUtil;
import core.MarketColors;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class BuilderSearchViewHolder extends BaseViewHolder<GenericListItemBuilderSearchPlayer> {

    @Bind(R.id.item_player_layout) RelativeLayout mainLayout;
    @Bind(R.id.item_player_name_and_position) TextView namePositionTextView;
    @Bind(R.id.item_player_stats) TextView statsTextView;
    @Bind(R.id.item_player_rating) TextView ratingTextView;
    @Bind(R.id.item_player_photo) ImageView photoImageView;
    @Bind(R.id.image_nation) ImageView imageNation;
    @Bind(R.id.text_price) TextView textPrice;
    @Bind(R.id.layout_price) ViewGroup layoutPrice;
    @Bind(R.id.layout_name) ViewGroup layoutName;
    @Bind(R.id.image_club) ImageView imageClub;
    @Bind(R.id.item_player_alternative_position) TextView textAlternativePositions;
    @Bind(R.id.view_chemistry_diamonds) ChemistryDiamondsView chemistryDiamondsView;
    /**
     * Marked nullable to match the optional lookup in the view binder, so layouts that lack this
     * text view still bind.
     */
    @Nullable
    @Bind(R.id.text_squad_chemistry) TextView textSquadChemistry;
    @Bind(R.id.image_player_playstyle_1) ImageView imagePlaystyle1;
    @Bind(R.id.image_player_playstyle_2) ImageView imagePlaystyle2;
    @Bind(R.id.image_player_playstyle_3) ImageView imagePlaystyle3;
    @Bind(R.id.view_playstyles_margin) View viewPlaystylesMargin;

    /**
     * Holds a color resource id, not a resolved color. applyThemeColors picks the dark or light
     * variant on each bind, and updateChemistry passes it on for the squad chemistry text.
     */
    private int textSecondaryColor;

    public BuilderSearchViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(GenericListItemBuilderSearchPlayer object,
                                             int position,
                                             final ItemClickListener listener) {
        // Runs first, even for an empty row, so the theme colors and textSecondaryColor are
        // current before anything else reads them.
        applyThemeColors();
        final SearchPlayer player = object.getSearchPlayer();
        // With no player the row's text, images, price and click listener are cleared here, and
        // nothing below runs.
        if (player == null) {
            namePositionTextView.setText("");
            statsTextView.setText("");
            textAlternativePositions.setText("");
            ratingTextView.setText("");
            photoImageView.setImageDrawable(null);
            imageNation.setImageDrawable(null);
            imageClub.setImageDrawable(null);
            mainLayout.setOnClickListener(null);
            // Passing null still respects isShowPrice: the price area becomes GONE when prices are
            // off and INVISIBLE otherwise, so an empty row keeps the same spacing as a filled one.
            updatePrice(null, object.isShowPrice());
            imagePlaystyle1.setVisibility(View.GONE);
            imagePlaystyle2.setVisibility(View.GONE);
            imagePlaystyle3.setVisibility(View.GONE);
            viewPlaystylesMargin.setVisibility(View.GONE);
            return;
        }
        // Shows the diamonds only when the screen's year supports them, a requested position is
        // given and the chemistry calculator is available; otherwise their visibility is left as
        // it was.
        updateChemistry(object.getRequestedPosition(), player);
        statsTextView.setText(buildStatsText(player));
        // A common name of Ana with position CB gives "Ana (" followed by the localized CB and
        // ")".
        namePositionTextView.setText(player.getCommonName() + " (" + ChemistryHelper.localizePosition(player.getPosition()) + ")");
        PlayerStatsUtil.setPositionText(player, textAlternativePositions);
        applyRatingStyle(player.getRareType(), player.getRating(), ratingTextView, player.getYear());
        loadPhoto(player, photoImageView);
        loadNationImage(player.getNation(), imageNation, player.getYear());
        loadClubImage(player.getClub(), player.getLeague(), imageClub, player.getYear());
        // The click handler is rebuilt on every bind, so it reports the player currently shown and
        // not one from an earlier binding of this holder.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(player);
            }
        });
        updatePrice(player, object.isShowPrice());
        showPlaystyleIcon(player.getYear(), player.getPlayStyle1(), imagePlaystyle1);
        showPlaystyleIcon(player.getYear(), player.getPlayStyle2(), imagePlaystyle2);
        showPlaystyleIcon(player.getYear(), player.getPlayStyle3(), imagePlaystyle3);
        // The spacer shows only when at least one playstyle icon is visible, so a row with no
        // icons, for example any year below 24, gets no extra gap.
        if (imagePlaystyle1.getVisibility() == View.VISIBLE
                || imagePlaystyle2.getVisibility() == View.VISIBLE
                || imagePlaystyle3.getVisibility() == View.VISIBLE) {
            viewPlaystylesMargin.setVisibility(View.VISIBLE);
        } else {
            viewPlaystylesMargin.setVisibility(View.GONE);
        }
    }

    private void loadNationImage(String nationId, ImageView imageView, String year) {
        String nationImageUrl = RenvevanUrls.nationBadgeUrl(nationId, year);
        ViewUtils3.loadImage(nationImageUrl, imageView);
    }

    /**
     * rareType and rating both go through Integer.parseInt, so each must be a decimal integer
     * string, or a NumberFormatException ends the bind. When the data controller has no style for
     * the combination, the method returns early and the text view keeps its earlier text,
     * background and color.
     */
    private void applyRatingStyle(String rareType, String rating, TextView textView, String year) {
        CardItem style = FbApplication.getDataController().getCardStyle(Integer.parseInt(rareType), Integer.parseInt(rating), year);
        if (style == null) {
            return;
        }
        textView.setBackgroundDrawable(style.getStyle().getBackground());
        // Padding is set after the background because setting a drawable background can reset the
        // view's padding to the drawable's own.
        int margin = ViewUtils3.dpToPx(5.0f);
        textView.setPadding(margin, margin, margin, margin);
        textView.setTextColor(ViewUtils3.parseColor(style.getStyle().getTextColor()));
        textView.setText(rating);
    }

    private void showPlaystyleIcon(String year, String playstyleId, ImageView imageView) {
        // playstyle icons exist only from year 24 on
        if (ViewUtils3.toInt(year) >= 24 && playstyleId != null) {
            imageView.setVisibility(View.VISIBLE);
            ViewUtils3.loadImage(RenvevanUrls.playStyleIconUrl(playstyleId, year, true), imageView);
        } else {
            // Reached for years before 24 or a null id, so a player with two playstyles leaves the
            // third slot hidden.
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses among three states: GONE when the list has prices turned off, INVISIBLE (space kept)
     * when there is no player or no price data, and VISIBLE with the formatted price otherwise.
     */
    private void updatePrice(SearchPlayer player, boolean showPrice) {
        if (!showPrice) {
            layoutPrice.setVisibility(View.GONE);
            return;
        }
        if (player == null) {
            layoutPrice.setVisibility(View.INVISIBLE);
            return;
        }
        String priceText = getPriceText(player);
        // An empty string from getPriceText is not null, so a player with only a minimum price
        // shows the price area with blank text.
        if (priceText != null) {
            textPrice.setTextColor(FbApplication.getDataController().getColor(MarketColors.getPriceColor()));
            textPrice.setText(priceText);
            layoutPrice.setVisibility(View.VISIBLE);
        } else {
            layoutPrice.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each ThemeUtils2 call takes a light and a dark resource, so the row follows isDarkMode at
     * bind time. Several targeted ids, such as item_player_link and icon_chem, have no bound field
     * and are addressed by id under mainLayout.
     */
    private void applyThemeColors() {
        if (ThemeUtils2.isDarkMode()) {
            textSecondaryColor = R.color.text_secondary_dark;
        } else {
            textSecondaryColor = R.color.text_secondary_light;
        }
        ThemeUtils2.applyBackgroundColor(mainLayout, R.color.popup_bg_color_light, R.color.popup_bg_color_dark);
        ThemeUtils2.applyTextColor(mainLayout, R.id.item_player_name_and_position, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(mainLayout, R.id.item_player_alternative_position, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.applyTextColor(mainLayout, R.id.item_player_stats, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(mainLayout, R.id.item_player_link, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(mainLayout, R.id.item_player_chemistry, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(mainLayout, R.id.text_price_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyChildBackgroundColor(mainLayout, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.applyImageTint(mainLayout, R.id.icon_link, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyImageTint(mainLayout, R.id.icon_chem, R.color.text_primary_light, R.color.text_primary_dark);
    }

    private void updateChemistry(String positionId, SearchPlayer player) {
        if (ViewUtils3.supportsChemistryDiamonds(FbApplication.getInstance().getCurrentScreenYear()) && positionId != null) {
            ChemistryCalculator r = FbApplication.getInstance().getRemoteConfig();
            if (r != null) {
                chemistryDiamondsView.setUseAltColor(true);
                ViewUtils3.showSquadChemistry(r, chemistryDiamondsView, positionId, player, textSquadChemistry, R.color.chemistry_diamonds_active_alt, textSecondaryColor);
                chemistryDiamondsView.setVisibility(View.VISIBLE);
                // textSquadChemistry is null when the layout lacks it, hence the check.
                if (textSquadChemistry != null) {
                    textSquadChemistry.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Builds two lines of three stats, each labelled through ChemistryHelper.toBasePosition. With
     * labels L(key) and pace 90, dribbling 85, defending 40, shooting 88, passing 80, heading 75,
     * the result is "90 L(PAC) | 85 L(DRI) | 40 L(DEF)", a newline, then "88 L(SHO) | 80 L(PAS) |
     * 75 L(PHY)".
     */
    private String buildStatsText(SearchPlayer player) {
        String pace = player.getPace();
        String dribbling = player.getDribbling();
        String shooting = player.getShooting();
        String defending = player.getDefending();
        String passing = player.getPassing();
        String heading = player.getHeading();

        String paceString, dribblingString, shootingString, defendingString, passingString, headingString;

        // The position must be non-null here. Only the exact string GK selects the keeper keys,
        // which reuse the same six getters.
        if (player.getPosition().equals("GK")) {
            paceString = pace + " " + ChemistryHelper.toBasePosition("DIV");
            dribblingString = dribbling + " " + ChemistryHelper.toBasePosition("REF");
            shootingString = shooting + " " + ChemistryHelper.toBasePosition("HAN");
            defendingString = defending + " " + ChemistryHelper.toBasePosition("SPE");
            passingString = passing + " " + ChemistryHelper.toBasePosition("KICK");
            headingString = heading + " " + ChemistryHelper.toBasePosition("POS");
        } else {
            paceString = pace + " " + ChemistryHelper.toBasePosition("PAC");
            dribblingString = dribbling + " " + ChemistryHelper.toBasePosition("DRI");
            shootingString = shooting + " " + ChemistryHelper.toBasePosition("SHO");
            defendingString = defending + " " + ChemistryHelper.toBasePosition("DEF");
            passingString = passing + " " + ChemistryHelper.toBasePosition("PAS");
            headingString = heading + " " + ChemistryHelper.toBasePosition("PHY");
        }

        return paceString + " | "
                + dribblingString + " | "
                + defendingString
                + "\n" + shootingString + " | "
                + passingString + " | " + headingString;
    }

    /**
     * Picks the price pair for the platform stored in the data controller; PC and STADIA share the
     * PC prices. It returns the compactly formatted current price if present, an empty string if
     * only a minimum price exists, and null if neither exists or the platform code is unknown.
     */
    private String getPriceText(SearchPlayer player) {
        switch (FbApplication.getDataController().getPlatform()) {
            case "XB":
                if (player.getXboxPrice() != null) {
                    return FormatUtils.formatCompactFloat(player.getXboxPrice());
                } else if (player.getXboxMinPrice() != null) return "";
                else return null;
            case "PS":
                if (player.getPsPrice() != null) {
                    return FormatUtils.formatCompactFloat(player.getPsPrice());
                } else if (player.getPsMinPrice() != null) {
                    return "";
                } else {
                    return null;
                }
            case "PC":
            case "STADIA":
                if (player.getPcPrice() != null) {
                    return FormatUtils.formatCompactFloat(player.getPcPrice());
                } else if (player.getPcMinPrice() != null) {
                    return "";
                } else {
                    return null;
                }
            default:
                return null;
        }
    }

    /**
     * A null or empty image URL hides the photo and sets the first margin passed for layoutName to
     * 16dp; when there is a photo, that margin becomes 4dp.
     */
    private void loadPhoto(SearchPlayer player, ImageView imageView) {
        String playerImageUrl = PlayerStatsUtil.getPlayerImageUrl(player);
        if ((playerImageUrl == null) || (playerImageUrl.length() == 0)) {
            imageView.setVisibility(View.GONE);
            ViewUtils3.setMargins(layoutName, ViewUtils3.dpToPx(16.0f), null, null, null);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ViewUtils3.setMargins(layoutName, ViewUtils3.dpToPx(4.0f), null, null, null);
            ViewUtils3.loadImage(playerImageUrl, imageView);
        }
    }

    private void loadClubImage(String clubId, String leagueId, ImageView imageView, String year) {
        String s = RenvevanUrls.clubBadgeUrl(clubId, year);
        ViewUtils3.loadImage(s, imageView);
    }
}
