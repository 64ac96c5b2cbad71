/*
 * Renders one favorite player entry in either a compact or an expanded form and relays its clicks
 * to a SquadEventBridge. bind stores the listener, player and position, shows the short or full
 * layout depending on the item's view type, and then reapplies theme colors. Each show method
 * switches which sub-layouts are visible, fills in the price and rating text, styles the views by
 * rarity and rating, and wires header taps to post the stored position. The price helpers parse
 * the player's string prices and fall back to the raw text or zero on bad input. raiseCard and
 * lowerCard adjust elevation and padding while the list drags a card.
 */
package com.renvevan.mvp.favorites.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.CardItem;
import app.core.FavoritePlayerItem;
import app.core.FormatUtils;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import app.core.PlayerStatsUtil;
import app.core.SquadEventBridge;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class FavoritesItemViewHolder extends BaseViewHolder<FavoritePlayerItem> {

    @Bind(R.id.text_name)
    TextView textName;

    @Bind(R.id.image_photo)
    ImageView imagePhoto;

    @Bind(R.id.text_l_bin)
    TextView textLBin;

    @Bind(R.id.text_ea_tax)
    TextView textEaTax;

    @Bind(R.id.text_net)
    TextView textNet;

    @Bind(R.id.item_player_rating)
    TextView textRating;

    @Bind(R.id.layout_header)
    View layoutHeader;

    @Bind(R.id.layout_full)
    View layoutFull;

    @Bind(R.id.layout_short)
    View layoutShort;

    @Bind(R.id.text_back)
    TextView textBack;

    @Bind(R.id.player_card_view)
    GenerationsPitchCardView playerView;

    @Bind(R.id.text_bin_1)
    TextView textBin1;

    @Bind(R.id.text_bin_2)
    TextView textBin2;

    @Bind(R.id.text_bin_3)
    TextView textBin3;

    @Bind(R.id.text_footer)
    TextView textFooter;

    @Bind(R.id.card)
    CardView cardView;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    /**
     * Set only by bind, so the button handlers and header lambdas depend on bind having run first.
     */
    private SquadEventBridge listener;

    private PlayerInformationData player;

    /**
     * The header lambdas read this field when a click happens, not when they are created, so a
     * rebind to a new position is picked up.
     */
    private int position;

    public FavoritesItemViewHolder(View itemView) {
        super(itemView);
        // Fills every @Bind field and the @OnClick button handlers; no view field may be used
        // before this call.
        ButterKnife.bind(this, itemView);
    }

    private String formatUpdatedAt(String time) {
        // A null time, or the literal text "null" in any case, becomes "0" before it is formatted.
        if (time == null || (time != null && time.equalsIgnoreCase("null")))
            time = "0";
        return FbApplication.getDataController().getFormattedString(R.string.updated_at, FbApplication.getDataController().formatUpdateTime(time));
    }


    private void loadPlayerImage(PlayerInformationData player, ImageView target) {
        ViewUtils3.loadImage(PlayerStatsUtil.getRecordImageUrl(player), target);
    }

    private void applyChemistryStyle(String rare, String rating, View back, TextView text) {
        // rare and rating must be integer strings, because parseInt throws NumberFormatException
        // otherwise and nothing here catches it.
        CardItem chemistryStyle = FbApplication.getDataController().getCardStyle(Integer.parseInt(rare), Integer.parseInt(rating));
        // When no style or background style is found, both the back view and the text keep their
        // current background and color.
        if(chemistryStyle != null && chemistryStyle.getBackgroundStyle() != null) {
            back.setBackgroundDrawable(ViewUtils3.createBackgroundDrawable(chemistryStyle.getBackgroundStyle().getBackgroundColor(), chemistryStyle.getBackgroundStyle().getGradientColor(), chemistryStyle.getBackgroundStyle().getBorderColor(), chemistryStyle.getBackgroundStyle().getBorderWidth(), chemistryStyle.getBackgroundStyle().getCornerRadius(), chemistryStyle.getBackgroundStyle().getGradientAngle()));
            text.setTextColor(ViewUtils3.parseColor(chemistryStyle.getTextStyle().getTextColor()));
        }
    }

    private void applyRatingStyle(String rare, String rating, TextView text) {
        CardItem ratingStyle = FbApplication.getDataController().getCardStyle(Integer.parseInt(rare), Integer.parseInt(rating));
        if (ratingStyle == null) {
            return;
        }
        ViewUtils3.styleRatingText(text, ratingStyle);
        // After styling, 5dp of padding is applied on every side of the rating text.
        int padding = ViewUtils3.dpToPx(5.0F);
        text.setPadding(padding, padding, padding, padding);
    }

    private void applyTextColor(String rare, String rating, TextView text) {
        CardItem ratingStyle = FbApplication.getDataController().getCardStyle(Integer.parseInt(rare), Integer.parseInt(rating));
        if (ratingStyle == null) {
            return;
        }
        text.setTextColor(ViewUtils3.parseColor(ratingStyle.getTextStyle().getTextColor()));
    }

    /**
     * The name is still styled here even though it is hidden. textBack is shown only in this mode
     * and is colored from the same card style.
     */
    private void showFullLayout() {
        imagePhoto.setVisibility(View.GONE);
        textName.setVisibility(View.GONE);
        layoutShort.setVisibility(View.GONE);
        layoutFull.setVisibility(View.VISIBLE);
        textBack.setVisibility(View.VISIBLE);

        textRating.setText(player.getPlayerRating());
        applyRatingStyle(player.getRareType(), player.getPlayerRating(), textRating);
        applyChemistryStyle(player.getRareType(), player.getPlayerRating(), layoutHeader, textName);
        applyTextColor(player.getRareType(), player.getPlayerRating(), textBack);

        ViewUtils3.bindPlayerCard(playerView, player);

        // Each of the three lowest prices goes through formatPrice, so non-numeric values appear
        // exactly as received.
        textBin1.setText(formatPrice(player.getLcPrice()));
        textBin2.setText(formatPrice(player.getLcPrice2()));
        textBin3.setText(formatPrice(player.getLcPrice3()));

        textFooter.setText(formatUpdatedAt(player.getUpdatedOn()));

        // A header tap posts this holder's stored position to the listener.
        layoutHeader.setOnClickListener(v -> listener.postPageIndex(position));
    }

    private void showShortLayout() {
        imagePhoto.setVisibility(View.VISIBLE);
        textName.setVisibility(View.VISIBLE);
        layoutShort.setVisibility(View.VISIBLE);
        layoutFull.setVisibility(View.GONE);
        textBack.setVisibility(View.GONE);

        loadPlayerImage(player, imagePhoto);
        textName.setText(player.getPlayerName());

        // All three figures come from the same lowest price. For example, "20000" shows 20000, a
        // tax of 1000 and a net of 19000, and an unparseable price shows zero for all three.
        textLBin.setText(FormatUtils.formatCompactFloat(getLBin(player)));
        textEaTax.setText(FormatUtils.formatCompactFloat(getEaTax(player)));
        textNet.setText(FormatUtils.formatCompactFloat(getNet(player)));

        textRating.setText(player.getPlayerRating());
        applyRatingStyle(player.getRareType(), player.getPlayerRating(), textRating);
        applyChemistryStyle(player.getRareType(), player.getPlayerRating(), layoutHeader, textName);

        layoutHeader.setOnClickListener(v -> listener.postPageIndex(position));
        // In short mode the whole short block reacts to taps as well as the header.
        layoutShort.setOnClickListener(v -> listener.postPageIndex(position));
    }

    private void applyThemeColors() {
        ThemeUtils2
                .applyCardColors(layoutMain, R.id.card, R.color.card_main_bg_light, R.color.card_main_bg_dark);
        ThemeUtils2
                .applyBackgroundDrawable(layoutMain, R.id.layout_price, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
        ThemeUtils2
                .applyTextColor(layoutMain, R.id.text_l_bin_title, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2
                .applyTextColor(layoutMain, R.id.text_ea_tax_title, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2
                .applyTextColor(layoutMain, R.id.text_net_title, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_l_bin, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2
                .applyTextColor(layoutMain, R.id.text_lowest_bins, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_bin_1, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_bin_2, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_bin_3, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_footer, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.applyBackgroundColor(layoutMain, R.id.divider_1, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.applyBackgroundColor(layoutMain, R.id.divider_2, R.color.popup_lines_light, R.color.popup_lines_dark);
    }

    @Override
    public void bind(FavoritePlayerItem model, int position, ItemClickListener listener) {
        // Throws ClassCastException if the supplied listener is not a SquadEventBridge.
        this.listener = (SquadEventBridge) listener;
        this.player = model.getPlayer();
        this.position = position;
        // view type 428 shows the short layout, anything else the full one
        if (model.getViewType() == 428) {
            showShortLayout();
        } else {
            showFullLayout();
        }
        // Theme colors are applied after either layout, so for ids such as text_l_bin, text_bin_1
        // and text_footer the theme color is the one that remains.
        applyThemeColors();
    }

    @OnClick(R.id.button_player)
    public void onPlayerButton() {
        // Uses the player from the most recent bind.
        listener.selectSquad(player);
    }

    @OnClick(R.id.button_remove)
    public void onRemoveButton() {
        listener.postSquadEvent(player);
    }

    private String formatPrice(String price) {
        try {
            double priceDouble = Double.parseDouble(price);
            // Under Locale.US this adds comma grouping, no decimals and parentheses for negatives.
            // For example, 1234567.6 becomes "1,234,568" and -500 becomes "(500)".
            return String.format(Locale.US, "%(,.0f", priceDouble);
        } catch (NumberFormatException | NullPointerException e) {
            // Non-numeric text is returned unchanged, and null comes back as null.
            return price;
        }
    }

    /**
     * A lifted card gets 8dp elevation and loses its padding. lowerCard restores 4dp elevation and
     * 4dp horizontal by 2dp vertical padding.
     */
    public void raiseCard() {
        cardView.setCardElevation(ViewUtils3.dpToPx(8.0F));
        layoutMain.setPadding(0, 0, 0, 0);
    }

    public void lowerCard() {
        cardView.setCardElevation(ViewUtils3.dpToPx(4.0F));
        layoutMain.setPadding(ViewUtils3.dpToPx(4.0F), ViewUtils3.dpToPx(2.0F), ViewUtils3.dpToPx(4.0F), ViewUtils3.dpToPx(2.0F));
    }

    /**
     * Any parse failure, including a null price, yields 0, as does a null player.
     */
    private float getLBin(PlayerInformationData player) {
        if (player == null) {
            return 0;
        }
        try {
            return Float.parseFloat(player.getLcPrice());
        } catch (Exception e) {
            return 0;
        }
    }

    private float getEaTax(PlayerInformationData player) {
        if (player == null) {
            return 0;
        }
        float lbin;
        try {
            lbin = Float.parseFloat(player.getLcPrice());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
        // The tax is 5% of the lowest price, so 20000 gives 1000.
        return lbin * 0.05f;
    }

    private float getNet(PlayerInformationData player) {
        if (player == null) {
            return 0;
        }
        float lbin;
        try {
            lbin = Float.parseFloat(player.getLcPrice());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
        // The net is the lowest price minus the 5% tax, so 20000 gives 19000. Float arithmetic can
        // round very large prices.
        return lbin - lbin * 0.05f;
    }


}
