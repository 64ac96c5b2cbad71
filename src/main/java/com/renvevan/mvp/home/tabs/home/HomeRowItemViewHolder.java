/*
 * Fills one home-screen row cell from a HomeRowModel. Binding first sets the cell's margin from
 * its position and applies light or dark colours through ThemeUtils2. It then routes clicks on the
 * whole cell to the listener with the row's data and sets the name. The numeric row type picks the
 * rest of the content: a menu icon with a tint, or an image loaded from a URL with an optional
 * compact price and coin icon. Most views are optional in the layout, so those branches check for
 * null before using them.
 */
package com.renvevan.mvp.home.tabs.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.Bind;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.FormatUtils;
import app.core.HomeRowData;
import app.core.HomeRowModel;
import app.core.ItemClickListener;
import app.core.MenuItem2;
import app.core.PriceFormatter;
import app.core.SbcSetResponse;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class HomeRowItemViewHolder extends BaseViewHolder<HomeRowModel> {
    @Nullable
    @Bind(R.id.card)
    CardView cardView;

    @Nullable
    @Bind(R.id.image_bg)
    ImageView imageBg;

    @Nullable
    @Bind(R.id.image_front)
    ImageView imageFront;

    @Bind(R.id.text_name)
    TextView textName;

    @Nullable
    @Bind(R.id.text_price)
    TextView textPrice;

    @Nullable
    @Bind(R.id.image_coins)
    ImageView imageCoins;

    @Nullable
    @Bind(R.id.main_layout)
    ViewGroup mainView;

    @Nullable
    @Bind(R.id.image_full_card)
    ImageView imageFullCard;

    /**
     * Maps a category id to its menu entry; for example, 640 yields MARKET. Any id not listed
     * returns null, and the caller then leaves the front image as it was.
     */
    private MenuItem2 categoryForCode(int code) {
        switch (code) {
            case 875:
                return MenuItem2.SBC_ACTIVE_CHALLENGES;

            case 735:
                return MenuItem2.NEW_BUILDER;

            case 640:
                return MenuItem2.MARKET;

            case 613:
                return MenuItem2.PREMIUM;

            case 39:
                return MenuItem2.CHEAPEST_BY_RATING;

            default:
                return null;
        }
    }

    @Override
    public void bind(HomeRowModel cellInfo, int position, ItemClickListener clickListener) {
        HomeRowData data = cellInfo.getData();
        // Only the first cell gets the double margin as the first margin argument. The else branch
        // resets it to 0, so a holder first bound at position 0 does not keep the wide margin when
        // it is bound again at another position.
        if (position == 0) {
            ViewUtils3.setMargins(mainView, FbApplication.getDataController().getDimensionPixels(R.dimen.common_double_margin), null, null, null);
        } else {
            ViewUtils3.setMargins(mainView, 0, null, null, null);
        }

        boolean isDark = data.isDark();
        applyTheme(isDark);

        // The lambda captures this call's data, so each bind replaces the listener and a click
        // always reports the row most recently bound.
        mainView.setOnClickListener(view -> clickListener.onItemClick(data));

        textName.setText(data.getName());
        // Type 463 shows a category icon and type 839 shows a loaded image with a possible price.
        // Any other type sets only the name.
        if (data.getType() == 463) {
            MenuItem2 menuItem2 = categoryForCode(data.getCategoryId());
            // An unknown category id (null) or a layout without image_front skips both the tint
            // and the icon.
            if (menuItem2 != null && imageFront != null) {
                applyFrameTint(imageFront, R.id.image_front, menuItem2);
                imageFront.setImageResource(menuItem2.getIcon());
            }
        } else if (data.getType() == 839) {
            ViewUtils3.loadImage(data.getImageUrl(), imageFront);
            // A price is shown only when the row carries an SbcSetResponse. Any other object,
            // including null, hides both the price text and the coin icon.
            if (data.getObject() instanceof SbcSetResponse) {
                SbcSetResponse sbc = (SbcSetResponse) data.getObject();
                bindPrice(sbc);
                if (imageCoins != null){
                    // The coin bitmap is fetched by the key "coins" from the data controller on
                    // every bind.
                    imageCoins.setImageBitmap(FbApplication.getDataController().getUIBitmap("coins"));
                }
            } else {
                if (textPrice != null) {
                    textPrice.setVisibility(View.GONE);
                }
                if (imageCoins != null) {
                    imageCoins.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Formats the price, parses it back to a float and writes it in compact form. For example,
     * "12500" parses to 12500.0f. A null price, a null formatted string or a string that will not
     * parse leaves the text empty.
     */
    private void bindPrice(SbcSetResponse sbc) {
        String priceVal;
        // The text is cleared before any check, so every early exit below leaves it empty rather
        // than showing the price from an earlier bind.
        textPrice.setText("");
        if (sbc.getPrice() != null) {
            priceVal = PriceFormatter.toPriceString(sbc.getPrice());
            if (priceVal != null) {
                try {
                    float pf = Float.parseFloat(priceVal);
                    String priceText = FormatUtils.formatCompactFloat(pf);
                    textPrice.setText(priceText);
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }

    /**
     * Sets the card background and both text colours, each as a light/dark resource pair.
     * ThemeUtils2 resolves the views by id inside mainView.
     */
    private void applyTheme(boolean isDark) {
        ThemeUtils2.setCardColor(mainView, R.id.card, R.color.bg_card_light_new, R.color.bg_card_dark_new);

        ThemeUtils2.setTextColor(mainView, R.id.text_name, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setTextColor(mainView, R.id.text_price, R.color.text_primary_light_new, R.color.text_primary_dark_new);
    }

    /**
     * Premium items are tinted with drawer_new in both themes; other items use the text_primary
     * light/dark pair. In the premium branch the tint call after the if/else runs last, even when
     * the colour filter was just cleared. In the other branch, clearing the filter is the last
     * step for items whose colour cannot change.
     */
    private void applyFrameTint(ImageView imageFront, int id, MenuItem2 menuItem2) {
        if (menuItem2.isPremium()) {
            if (menuItem2.isColorCanBeChanged()) {
                ThemeUtils2.setImageTint(mainView, id, R.color.drawer_new, R.color.drawer_new);
            } else {
                imageFront.setColorFilter(null);
            }
            ThemeUtils2.setImageTint(mainView, id, R.color.drawer_new, R.color.drawer_new);
        } else {
            ThemeUtils2.setImageTint(mainView, id, R.color.text_primary_light, R.color.text_primary_dark);
            if (menuItem2.isColorCanBeChanged()) {
                ThemeUtils2.setImageTint(mainView, id, R.color.text_primary_light, R.color.text_primary_dark);
            } else {
                imageFront.setColorFilter(null);
            }
        }
    }

    protected HomeRowItemViewHolder() {
        super(null);
    }
}
