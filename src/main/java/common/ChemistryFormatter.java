package common;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.CardItem;
import app.core.ChemistryHelper;
import app.core.PlayerInformationData;
import app.core.PlayerStatsUtil;
import app.core.RenvevanUrls;
import app.core.ViewUtils3;
import core.CommonUtils;

/**
 * Player image and card background addresses, and player texts of the list and chemistry
 * screens.
 */
public final class ChemistryFormatter {

    private ChemistryFormatter() {
    }

    /** The player's image for the player's own year. */
    public static String getYearPlayerImageUrl(SearchPlayer player) {
        return player == null ? null : PlayerStatsUtil.getPlayerImageUrl(player);
    }

    /** The player's image; players without a year use the current year's images. */
    public static String getPlayerImageUrl(SearchPlayer player) {
        if (player == null) {
            return null;
        }
        if (player.getYear() != null) {
            return PlayerStatsUtil.getPlayerImageUrl(player);
        }
        String image = player.getPlayerImage();
        if (image == null || image.isEmpty()) {
            image = player.getPlayerId() != null ? player.getPlayerId() : player.getResourceId();
        }
        return PlayerStatsUtil.buildDefaultImageUrl(image);
    }

    /** The image of a player image id (or a full address) in the current year. */
    public static String getPlayerImageUrl(String imageId) {
        return imageId == null || imageId.isEmpty() ? null : PlayerStatsUtil.buildDefaultImageUrl(imageId);
    }

    /** The player's other positions, comma separated in the app language; hidden when none. */
    public static void setAlternativePositions(SearchPlayer player, TextView view) {
        if (view == null) {
            return;
        }
        List<String> positions = CommonUtils.getAlternativePositions(player);
        if (positions.isEmpty()) {
            view.setText("");
            view.setVisibility(View.GONE);
            return;
        }
        List<String> labels = new ArrayList<>();
        for (String position : positions) {
            labels.add(ChemistryHelper.localizePosition(position));
        }
        view.setText(TextUtils.join(", ", labels));
        view.setVisibility(View.VISIBLE);
    }

    /** The player record a pitch card draws. */
    public static PlayerInformationData toPitchCardPlayer(SearchPlayer player) {
        return player == null ? null : PlayerStatsUtil.buildPlayerRecord(player);
    }

    /** Versions other than common (0) and rare (1) are special cards. */
    public static boolean isSpecialVersion(int versionId) {
        return versionId > 1;
    }

    /** The type of the card's design (its rare type at its rating in its year), the label a card shows. */
    public static String getDisplayRating(PlayerInformationData player) {
        if (player == null) {
            return null;
        }
        CardItem card = FbApplication.getDataController().getCardItem(ViewUtils3.toInt(player.getRareType()),
                ViewUtils3.toInt(player.getPlayerRating()), player.getYear());
        return card != null ? card.getCardType() : null;
    }

    public static boolean hasValue(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /**
     * The large card background of a card type in a year; null when either is missing. From 23 on
     * the assets have no "android" folder, as with the small cards.
     */
    public static String buildBackgroundUrl(String cardType, String year) {
        if (!hasValue(cardType) || !hasValue(year)) {
            return null;
        }
        String base = RenvevanUrls.server("https://www.cardsite-api.example") + "/assets/" + year
                + (ViewUtils3.toInt(year) >= 23 ? "/cards/large/" : "/android/cards/large/");
        return base + cardType.trim().toLowerCase(Locale.ENGLISH).replace(' ', '_') + ".png";
    }

    /** The large card background of a generations row's card; null when it has no card type or year. */
    public static String getBackgroundUrl(shared.PlayerItem item) {
        return item == null ? null : buildBackgroundUrl(item.getCardType(), item.getYear());
    }
}
