/*
 * Fills one player price row from a PlayerPriceListItem. bind takes its SearchPlayer and sets the
 * photo, either the formatted price or an untradable label, the club and nation names with their
 * icons, a rating badge and the display name. The badge's default look is captured once in the
 * constructor, because rows are reused. Each bind restores that default first and only then
 * applies a card item's colors when one is found.
 */
package com.renvevan.mvp.player_prices;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.BaseViewHolder;
import app.core.CardItem;
import app.core.ItemClickListener;
import app.core.PlayerPrice;
import app.core.PlayerPriceListItem;
import app.core.PlayerStatsUtil;
import app.core.PriceFormatter;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class PricePlayerItemViewHolder extends BaseViewHolder<PlayerPriceListItem> {

    @Bind(R.id.item_player_photo)
    ImageView photoImageView;
    @Bind(R.id.item_player_name)
    TextView nameTextView;
    @Bind(R.id.item_player_price)
    TextView priceTextView;
    @Bind(R.id.item_player_club_icon)
    ImageView clubImageView;
    @Bind(R.id.item_player_club_name)
    TextView clubTextView;
    @Bind(R.id.item_player_nation_icon)
    ImageView nationImageView;
    @Bind(R.id.item_player_nation_name)
    TextView nationTextView;
    @Bind(R.id.item_player_rating)
    TextView playerRatingTextView;
    @Bind(R.id.item_player_layout)
    ViewGroup layoutMain;

    /**
     * Captured from the freshly inflated layout before any bind changes the view, so both hold the
     * layout's own look.
     */
    private final ColorStateList defaultRatingTextColors;
    private final Drawable defaultRatingBackground;

    public PricePlayerItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Read after ButterKnife.bind has filled playerRatingTextView; reading earlier would
        // dereference null.
        defaultRatingTextColors = playerRatingTextView.getTextColors();
        defaultRatingBackground = playerRatingTextView.getBackground();
    }

    private void applyBackgroundStyle() {
        ThemeUtils2.applyBackground(layoutMain, R.color.black_transparent_80,
                R.color.builder_prices_bg_dark);
    }

    private void loadPlayerPhoto(SearchPlayer player, ImageView photoView) {
        String photoUrl = PlayerStatsUtil.getPlayerImageUrl(player);
        ViewUtils3.loadImage(photoUrl, photoView);
    }

    private void setClubInfo(String clubName, String clubId, String leagueId, String year) {
        clubTextView.setText(clubName);
        // The club icon is requested from the data controller with club, league and year ids,
        // while the name text is set directly.
        FbApplication.getDataController().loadClubImage(clubImageView, clubId, leagueId, year);
    }

    private void setNationInfo(String nationName, String nationId, String year) {
        nationTextView.setText(nationName);
        FbApplication.getDataController().loadNationImage(nationImageView, nationId, year);
    }

    private void setPrice(PlayerPrice prices) {
        priceTextView.setText(PriceFormatter.format(prices));
    }

    /**
     * Styles the badge from a card item looked up by numeric rare type and rating, so "3" and "85"
     * become 3 and 85. If either fails to parse or no card item exists, it returns early and the
     * view shows the rating with its default background and text color.
     */
    private void setRatingBadge(String rareType, String rating) {
        // Reset first, because a reused row may still carry the previous player's card colors, and
        // the early returns below would otherwise leave them in place.
        playerRatingTextView.setBackgroundDrawable(defaultRatingBackground);
        playerRatingTextView.setTextColor(defaultRatingTextColors);
        playerRatingTextView.setText(rating);
        // Declared outside the try so that the lookup result survives past it for the styling
        // below.
        CardItem cardItem;
        try {
            int rareTypeId = Integer.parseInt(rareType);
            int ratingValue = Integer.parseInt(rating);
            cardItem = FbApplication.getDataController().getCardItem(rareTypeId, ratingValue);
            if (cardItem == null)
                return;
        } catch (NumberFormatException ignore) {
            return;
        }
        // Reached only when both strings parsed and the lookup returned a non-null card item.
        playerRatingTextView.setBackgroundDrawable(cardItem.getColors().getBackground());
        // 5 dp is converted to pixels for the screen density, for example 10 px at a density of 2.
        int padding = ViewUtils3.dpToPx(5);
        playerRatingTextView.setPadding(padding, padding, padding, padding);
        playerRatingTextView.setTextColor(ViewUtils3.parseColor(cardItem.getColors().getTextColor()));
        playerRatingTextView.setText(rating);
    }


    @Override
    public void bind(PlayerPriceListItem item, int position, ItemClickListener clickListener) {
        // The item and its player are dereferenced without checks, so neither may be null.
        SearchPlayer player = item.getSearchPlayer();
        loadPlayerPhoto(player, photoImageView);
        // Untradable players show a fixed string instead of a formatted price, so setPrice is not
        // called for them.
        if (player.isUntradable())
            priceTextView.setText(FbApplication.getDataController().getString(R.string.untradable_price));
        else
            setPrice(player.getPrice());

        setClubInfo(player.getClubName(), player.getClub(), player.getLeague(), player.getYear());
        setNationInfo(player.getNationName(), player.getNation(), player.getYear());
        setRatingBadge(player.getRareType(), player.getRating());

        // The common name wins when it is non-null. A null one falls back to the full player name,
        // but an empty string is still shown as it is.
        nameTextView.setText(player.getCommonName() != null ? player.getCommonName() : player.getPlayerName());
        // Runs on every bind, so a reused row's background is restyled each time.
        applyBackgroundStyle();
    }
}
