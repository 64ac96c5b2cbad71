package x;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.ArrayList;
import java.util.List;

import app.core.PlayerInformationData;
import app.core.ViewUtils3;
import shared.ScannedCard;

/**
 * View helpers of the builder, scanner and evolution popups; the shared view helpers, animations
 * and callback types come from ViewUtils3.
 */
public class ViewAnimationUtils extends ViewUtils3 {

    protected ViewAnimationUtils() {
    }

    /** A check mark before the text when checked; no icon otherwise. */
    public static void setCheckIcon(TextView view, boolean checked) {
        if (view == null) {
            return;
        }
        Drawable icon = null;
        if (checked) {
            icon = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_check_bold);
            if (icon != null) {
                icon = icon.mutate();
                icon.setTint(view.getCurrentTextColor());
            }
            view.setCompoundDrawablePadding(dpToPx(6));
        }
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }

    /** A price value as a whole number of coins; 0 when missing or not a number. */
    public static int parsePriceInt(Object price) {
        long value = parsePrice(price);
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }

    /** A price value as a number of coins; 0 when missing or not a number. */
    public static double parsePriceFloat(Object price) {
        if (price instanceof Number) {
            return ((Number) price).doubleValue();
        }
        if (price == null) {
            return 0;
        }
        String text = String.valueOf(price).replace(",", "").trim();
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return parsePrice(price);
        }
    }

    /**
     * One clickable line per formation; a click reports the formation's name (a String). The
     * colour and text size are resource ids.
     */
    public static void fillFormationsList(LinearLayout layout, List<?> formations, int colorRes, int textSizeRes,
                                          OnItemSelectedListener listener) {
        List<String> names = new ArrayList<>();
        if (formations != null) {
            for (Object formation : formations) {
                if (formation != null) {
                    names.add(formation instanceof String ? (String) formation : String.valueOf(formation));
                }
            }
        }
        fillTextList(layout, names, colorRes, textSizeRes, listener);
    }

    /** The stored builder type as the text SquadType.fromIndex reads. */
    public static String toSquadTypeIndex(int type) {
        return String.valueOf(type);
    }

    /** Versions from 23 on have the chemistry panel in the squad builder. */
    public static boolean supportsChemistryPanel(String gameVersion) {
        return isChemistry33Version(gameVersion);
    }

    /** The scanned card's player on the pitch card. Cards without a player are left as they are. */
    public static void bindPitchCard(GenerationsPitchCardView view, ScannedCard card, boolean fullCard, boolean updatingAllowed) {
        if (view == null || card == null) {
            return;
        }
        Object player = card.getPlayer();
        if (player instanceof SearchPlayer) {
            bindPitchCard(view, (SearchPlayer) player, fullCard, updatingAllowed);
        } else if (player instanceof PlayerInformationData) {
            bindPitchCard(view, (PlayerInformationData) player, fullCard, updatingAllowed);
        }
    }

    /** A player list row; the listener handles row clicks. */
    public static void bindPlayerLayout(View row, Object player, boolean compact, View.OnClickListener listener) {
        if (row == null || player == null) {
            return;
        }
        PlayerInformationData data = null;
        if (player instanceof PlayerInformationData) {
            data = (PlayerInformationData) player;
        } else if (player instanceof SearchPlayer) {
            data = app.core.PlayerStatsUtil.buildPlayerRecord((SearchPlayer) player);
        }
        if (data != null) {
            bindPlayerListItem(row, data, compact, false, listener);
        }
    }
}
