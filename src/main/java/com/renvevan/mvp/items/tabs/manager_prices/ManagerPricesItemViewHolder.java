/*
 * Fills one row of the manager prices list from a ManagerPricesItem. The constructor binds the
 * row's views. bind stripes the background by position, shows the nation's flag and name, and
 * places prices into bronze, silver and gold cells by rarity id. Each branch of bind sets the
 * background, flag visibility, name and all three price cells, so a recycled holder shows nothing
 * from its previous row.
 */
package com.renvevan.mvp.items.tabs.manager_prices;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.FormatUtils;
import app.core.ItemClickListener;
import app.core.NationPriceData;
import core.UiUtils;
import app.core.ManagerPricesItem;
import app.core.PriceEntry;

public class ManagerPricesItemViewHolder extends BaseViewHolder<ManagerPricesItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.image_nation)
    AppCompatImageView imageNation;

    @Bind(R.id.text_price_bronze)
    TextView textPriceBronze;

    @Bind(R.id.text_price_silver)
    TextView textPriceSilver;

    @Bind(R.id.text_price_gold)
    TextView textPriceGold;

    @Bind(R.id.text_nation)
    TextView textNation;


    public ManagerPricesItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The only place the three price cells get text: a missing price shows a dash, a present one
     * goes through FormatUtils.formatCompactString.
     */
    private void setPriceText(TextView textView, String price) {
        if (price != null) {
            textView.setText(FormatUtils.formatCompactString(price));
        } else {
            textView.setText("-");
        }
    }

    @Override
    public void bind(ManagerPricesItem item, int position, ItemClickListener onItemClickListener) {
        NationPriceData nationItem = item.getNationPrice();

        // Even positions take the odd colour resource and odd positions the even one; for example
        // position 0 gets market_sales_odd_bg and position 1 gets market_sales_even_bg.
        if (position % 2 == 0) {
            layoutMain.setBackgroundColor(FbApplication.getDataController().getColor(R.color.market_sales_odd_bg));
        } else {
            layoutMain.setBackgroundColor(FbApplication.getDataController().getColor(R.color.market_sales_even_bg));
        }

        // A row with no nation data clears the flag, name and prices, so a recycled holder shows
        // nothing of the earlier item.
        if (nationItem == null) {
            imageNation.setVisibility(View.INVISIBLE);
            textNation.setText("");
            setPriceText(textPriceBronze, null);
            setPriceText(textPriceSilver, null);
            setPriceText(textPriceGold, null);
            return;
        }

        // A nation-less entry still shows its prices but hides the flag and clears the name;
        // INVISIBLE keeps the flag's layout space.
        if (nationItem.getNation() != null) {
            imageNation.setVisibility(View.VISIBLE);
            UiUtils.loadImage(nationItem.getNation().getNationImage(), imageNation);
            textNation.setText(nationItem.getNation().getName());
        } else {
            imageNation.setVisibility(View.INVISIBLE);
            textNation.setText("");
        }

        // Each stays null unless a matching entry turns up, and setPriceText then shows a dash.
        // For a repeated rarity id the later entry wins and ids outside 1 to 3 are skipped, so
        // entries with ids 2 and 5 fill only the silver cell.
        String bronzePrice = null;
        String goldPrice = null;
        String silverPrice = null;

        // Rarity ids 1, 2 and 3 stand for bronze, silver and gold
        for (PriceEntry price : nationItem.getPrices()) {
            if (price == null) {
                continue;
            }
            if (UiUtils.toInt(price.getRarityId()) == 1) {
                bronzePrice = price.getPrice();
            } else if (UiUtils.toInt(price.getRarityId()) == 2) {
                silverPrice = price.getPrice();
            } else if (UiUtils.toInt(price.getRarityId()) == 3) {
                goldPrice = price.getPrice();
            }
        }

        setPriceText(textPriceBronze, bronzePrice);
        setPriceText(textPriceSilver, silverPrice);
        setPriceText(textPriceGold, goldPrice);
    }
}
