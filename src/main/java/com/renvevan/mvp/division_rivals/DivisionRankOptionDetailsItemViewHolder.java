/*
 * Shows one reward within a division rank option: an icon, a quantity, a name and an untradable
 * tag. bind takes the item's Reward and derives each piece from its type string through separate
 * helpers. Only "coin", "champions_qualification_points" and "pack" are recognised; any other
 * type, or a null type, gives an empty icon key, empty texts and a hidden tag. The shared data
 * controller resolves the icon key to a bitmap, and for packs the key is chosen by rarity.
 */
package com.renvevan.mvp.division_rivals;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.DivisionRankOptionDetailsItem;
import app.core.ItemClickListener;
import core.Reward;

public class DivisionRankOptionDetailsItemViewHolder extends BaseViewHolder<DivisionRankOptionDetailsItem> {
    @Bind(R.id.text_quantity)
    TextView textQuantity;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_untradable)
    TextView textUntradable;
    @Bind(R.id.image_icon)
    ImageView imageIcon;

    public DivisionRankOptionDetailsItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Maps the reward type to the bitmap key passed to the data controller; for example, a coin
     * reward uses "coins" and a pack of rarity 1 uses "bronze".
     */
    private String getIconName(Reward details) {
        if (details.getType() == null) return "";
        switch (details.getType()) {
            case "coin":
                return "coins";
            case "champions_qualification_points":
                return "points";
            case "pack":
                return getPackRarityName(details.getRarity());
            default:
                return "";
        }
    }

    /**
     * Coins and qualification points take their names from string resources, while a pack shows
     * its own name, or "" when that name is null.
     */
    private String getDisplayName(Reward details) {
        if (details.getType() == null) return "";
        switch (details.getType()) {
            case "coin":
                return FbApplication.getDataController().getStringResource(R.string.division_coins);
            case "champions_qualification_points":
                return FbApplication.getDataController().getStringResource(R.string.division_fut_points);
            case "pack":
                if (details.getName() != null) return details.getName();
                return "";
            default:
                return "";
        }
    }

    /**
     * Rarity 1 maps to "bronze", 2 and 4 map to "rare", and null or any other value, such as 3,
     * maps to "gold".
     */
    private String getPackRarityName(Integer rarity) {
        if (rarity == null) return "gold";
        switch (rarity) {
            case 1:
                return "bronze";
            case 2:
            case 4:
                return "rare";
            default:
                return "gold";
        }
    }

    /**
     * Coins and points show the reward's value, while packs show their quantity.
     */
    private String getQuantityText(Reward details) {
        if (details.getType() == null) return "";
        switch (details.getType()) {
            case "coin":
            case "champions_qualification_points":
                return details.getValue();
            case "pack":
                return details.getQuantity();
            default:
                return "";
        }
    }

    private boolean isUntradable(Reward details) {
        if (details.getType() == null) return false;
        switch (details.getType()) {
            case "pack":
                // Only packs can be untradable, and only when the flag is exactly "1"; "0", "true"
                // or null all count as tradable.
                return "1".equals(details.getUntradable());
            default:
                return false;
        }
    }

    @Override
    public void bind(DivisionRankOptionDetailsItem item, int position, ItemClickListener listener) {
        final Reward details = item.getDetails();
        // A null reward returns before any view is touched, so the row keeps whatever an earlier
        // bind showed.
        if (details == null) return;
        Bitmap iconBmp = FbApplication.getDataController().getBitmap(getIconName(details));
        // When no bitmap exists for the key, the icon is cleared.
        imageIcon.setImageBitmap(iconBmp);
        textQuantity.setText(getQuantityText(details));
        textName.setText(getDisplayName(details));
        textUntradable.setVisibility(isUntradable(details) ? View.VISIBLE : View.GONE);
    }
}
