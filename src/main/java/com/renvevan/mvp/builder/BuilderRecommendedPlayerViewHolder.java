/*
 * Renders one recommended player as a list row: card art, name, a three-line stats block, a rating
 * badge styled from card data, positions, an optional chemistry indicator and a platform-dependent
 * price. bind stores the item and listener, calls bindPlayer, which passes the player to the
 * helper methods, and attaches a row click that reports the player. The price, chemistry and
 * position views set their visibility on every bind, so a recycled row does not keep the previous
 * item's state for them.
 */
package com.renvevan.mvp.builder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.ChemistryDiamondsView;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.BuilderRecommendedPlayerItem;
import app.core.CardItem;
import app.core.ChemistryCalculator;
import app.core.ChemistryHelper;
import app.core.FormatUtils;
import app.core.ItemClickListener;
import core.MarketColors;
import app.core.ViewUtils3;

public class BuilderRecommendedPlayerViewHolder extends BaseViewHolder<BuilderRecommendedPlayerItem> {
    @Bind(R.id.item_player_layout)
    ViewGroup mainLayout;

    @Bind(R.id.text_name)
    TextView textName;

    @Bind(R.id.item_player_stats)
    TextView statsTextView;

    @Bind(R.id.item_player_rating)
    TextView ratingTextView;

    @Bind(R.id.text_price)
    TextView textPrice;

    @Bind(R.id.card_view)
    GenerationsPitchCardView cardView;

    @Bind(R.id.view_chemistry_diamonds)
    ChemistryDiamondsView chemistryDiamondsView;

    @Bind(R.id.text_squad_chemistry)
    TextView textSquadChemistry;

    @Bind(R.id.text_alt_position)
    TextView textAltPositions;

    @Bind(R.id.text_position_short)
    TextView textPositionShort;

    @Bind(R.id.text_position_long)
    TextView textPositionLong;

    @Bind(R.id.layout_price)
    ViewGroup layoutPrice;


    private ItemClickListener clickListener;
    private BuilderRecommendedPlayerItem item;

    public BuilderRecommendedPlayerViewHolder(View itemView) {
        super(itemView);
        // Fills the @Bind fields, using itemView as the source for every lookup.
        ButterKnife.bind(this, itemView);
    }

    private void bindPlayer(BuilderRecommendedPlayerItem item) {
        SearchPlayer playerRel = item.getPlayer();
        ViewUtils3.bindPlayerCardOptions(cardView, playerRel, true, false);
        statsTextView.setText(buildStatsText(playerRel));

        textName.setText(playerRel.getCommonName());

        if (ViewUtils3.isYearFrom23(FbApplication.getInstance().getCurrentScreenYear())) {
            ViewUtils3.joinExcluding(
                    ChemistryHelper.localizePositions(playerRel.getFullPositionsList()),
                    ChemistryHelper.localizePosition(playerRel.getPosition())
            );
        }

        // Rare type and rating arrive as strings and are parsed as ints in bindRating; a
        // non-numeric value throws NumberFormatException.
        bindRating(playerRel.getRareType(), playerRel.getRating(), ratingTextView, playerRel.getYear());

        bindChemistry(item.getReason(), item.getPlayer());

        // A null or empty alternative-positions value passes through unchanged, so the text view
        // shows nothing.
        String altFormatted = "";
        String altPositions = playerRel.getAlternativePositions();
        if (altPositions != null && !altPositions.isEmpty()) {
            altFormatted = formatAltPositions(altPositions);
        } else {
            altFormatted = altPositions;
        }
        textAltPositions.setText(altFormatted);
        // A position of at most two characters, such as "ST", goes to the short view; a longer
        // one, such as "CAM", or a null position goes to the long view, and the other view is
        // hidden.
        if (playerRel.getPosition() != null && playerRel.getPosition().length() <= 2) {
            textPositionShort.setText(playerRel.getPosition());
            textPositionShort.setVisibility(View.VISIBLE);
            textPositionLong.setVisibility(View.GONE);
        } else {
            textPositionLong.setText(playerRel.getPosition());
            textPositionLong.setVisibility(View.VISIBLE);
            textPositionShort.setVisibility(View.GONE);
        }

        bindPrice(playerRel);
    }

    private void bindPrice(SearchPlayer playerCard) {
        // A missing player hides the price but keeps its space, because INVISIBLE still takes part
        // in layout.
        if (playerCard == null) {
            layoutPrice.setVisibility(View.INVISIBLE);
            return;
        }

        String price = getPriceText(playerCard);
        // An empty string, meaning a min price exists but no current price, still shows the price
        // layout with blank text. Only null or the hide-price flag hides it.
        if (price != null && !playerCard.isHidePrice()) {
            textPrice.setTextColor(FbApplication.getDataController().getColor(MarketColors.getPriceColor()));
            textPrice.setText(price);
            layoutPrice.setVisibility(View.VISIBLE);
        } else {
            layoutPrice.setVisibility(View.INVISIBLE);
            if (playerCard != null) {
                if (playerCard.isHidePrice()) {
                    layoutPrice.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void bindChemistry(String reason, SearchPlayer playerRel) {

        // Chemistry views are made visible only from year 23 on, with a reason and a remote config
        // present. Otherwise they stay hidden.
        if (chemistryDiamondsView != null) chemistryDiamondsView.setVisibility(View.GONE);
        if (textSquadChemistry != null) textSquadChemistry.setVisibility(View.GONE);
        // Requires year 23 or later, a non-null reason and the diamond view; without a remote
        // config below, both views stay hidden by the reset above.
        if (ViewUtils3.isYearFrom23(FbApplication.getInstance().getCurrentScreenYear()) && reason != null && chemistryDiamondsView != null) {
            ChemistryCalculator calculator = FbApplication.getInstance().getRemoteConfig();
            if (calculator != null) {
                ViewUtils3.updateChemistry(calculator, chemistryDiamondsView, reason, playerRel, textSquadChemistry, R.color.green_primary, R.color.recommendation_chem_diamond_not_active);
                chemistryDiamondsView.setVisibility(View.VISIBLE);
                if (textSquadChemistry != null) textSquadChemistry.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Shows at most two alternative positions and counts the rest. For example, "CM,CAM,RM,LM"
     * gives "CM, CAM, +2". The parts are not trimmed, so spaces around the commas are kept.
     */
    private static String formatAltPositions(String altPositions) {
        if (altPositions == null || altPositions.isEmpty()) return altPositions;

        // split drops trailing empty strings, so "CM," yields one part and returns "CM".
        String[] parts = altPositions.split(",");


        if (parts.length == 1) {
            return parts[0];
        }

        if (parts.length == 2) {
            return String.format(Locale.ENGLISH, "%s, %s", parts[0], parts[1]);
        }

        // 3 і більше
        String first = parts[0];
        String second = parts[1];
        // Counts the parts after the first two: four parts give +2.
        int extra = parts.length - 2;

        return String.format(Locale.ENGLISH, "%s, %s, +%d", first, second, extra);
    }

    /**
     * Joins six stats into three lines of two, separated by " | ", with each number followed by a
     * label passed through toBasePosition. A null stat appears as "null" through string
     * concatenation.
     */
    private String buildStatsText(SearchPlayer p) {
        String pace = p.getPace();
        String drib = p.getDribbling();
        String shoot = p.getShooting();
        String def = p.getDefending();
        String pass = p.getPassing();
        String phys = p.getHeading();

        String left1, right1, left2, right2, left3, right3;

        // The comparison is exact and case-sensitive; a null position gets the outfield labels.
        // Goalkeepers reuse the same six getters under goalkeeper labels, so pace is shown as DIV.
        if ("GK".equals(p.getPosition())) {
            left1 = pace + " " + ChemistryHelper.toBasePosition("DIV");
            right1 = drib + " " + ChemistryHelper.toBasePosition("REF");
            left2 = def + " " + ChemistryHelper.toBasePosition("SPE");
            right2 = shoot + " " + ChemistryHelper.toBasePosition("HAN");
            left3 = pass + " " + ChemistryHelper.toBasePosition("KICK");
            right3 = phys + " " + ChemistryHelper.toBasePosition("POS");
        } else {
            left1 = pace + " " + ChemistryHelper.toBasePosition("PAC");
            right1 = drib + " " + ChemistryHelper.toBasePosition("DRI");
            left2 = def + " " + ChemistryHelper.toBasePosition("DEF");
            right2 = shoot + " " + ChemistryHelper.toBasePosition("SHO");
            left3 = pass + " " + ChemistryHelper.toBasePosition("PAS");
            right3 = phys + " " + ChemistryHelper.toBasePosition("PHY");
        }

        // The line pairs are pace/dribbling, defending/shooting and passing/heading.
        return left1 + " | " + right1 + "\n" +
                left2 + " | " + right2 + "\n" +
                left3 + " | " + right3;
    }

    /**
     * Fallback badge background used by bindRating when the card data has no style; each call
     * builds a new drawable.
     */
    private Drawable getRatingBackground() {
        return ViewUtils3.createGradientBackground(0,
                "#00000000",
                "#00000000",
                "#00000000",
                1,
                "#7F7F7F");
    }

    /**
     * Returns the formatted current price for the data controller's platform, an empty string when
     * only a minimum price exists, or null otherwise. "PC" and "STADIA" share the PC prices, and
     * any other platform returns null. A null platform throws NullPointerException in the string
     * switch.
     */
    private String getPriceText(SearchPlayer element) {
        String platform = FbApplication.getDataController().getPlatform();
        switch (platform) {
            case "PS":
                if (element.getPsPrice() != null) {
                    return FormatUtils.formatCompactFloat(element.getPsPrice());
                } else if (element.getPsMinPrice() != null) {
                    return "";
                }
                break;
            case "XB":
                if (element.getXboxPrice() != null) {
                    return FormatUtils.formatCompactFloat(element.getXboxPrice());
                } else if (element.getXboxMinPrice() != null) {
                    return "";
                }
                break;
            case "PC":
            case "STADIA":
                if (element.getPcPrice() != null) {
                    return FormatUtils.formatCompactFloat(element.getPcPrice());
                } else if (element.getPcMinPrice() != null) {
                    return "";
                }
                break;
        }
        return null;
    }

    private void bindRating(String rare, String rating, TextView textRating, String year) {
        // When no card data matches, the method returns before the badge is touched, so its text
        // and background stay as they were.
        CardItem cardInfo = FbApplication.getDataController().getCardItem(Integer.parseInt(rare), Integer.parseInt(rating), year);
        if (cardInfo == null) {
            return;
        }

        if (cardInfo.getStyle() != null) {
            ViewUtils3.applyCardStyle(textRating, cardInfo);
        } else {
            textRating.setBackgroundDrawable(getRatingBackground());
        }

        // Converts 5 dp to pixels, so the badge padding looks the same on screens of different
        // density.
        int padding = ViewUtils3.dpToPx(5.0F);
        textRating.setPadding(padding, padding, padding, padding);
        // This is the same view passed in as textRating from bindPlayer.
        ratingTextView.setText(rating);
    }

    @Override
    public void bind(BuilderRecommendedPlayerItem item, int position, ItemClickListener clickListener) {
        this.clickListener = clickListener;
        this.item = item;

        SearchPlayer element = item.getPlayer();
        bindPlayer(item);

        // A new listener is set on each bind and captures this bind's player, so a recycled row
        // reports the current player. A click with no listener does nothing.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(element);
                }
            }
        });
    }
}
