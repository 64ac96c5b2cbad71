/*
 * Fills one row of the market sales list from the item's price record. A row gets a background
 * that alternates by position and a date whose time part is highlighted. It also shows the listed
 * and sold amounts, a 5% tax and 95% net figure, and status icons chosen from the record's source.
 * Views are bound once in the constructor and refilled on every bind.
 */
package com.renvevan.mvp.player.market_sales;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Date;

import app.core.BaseViewHolder;
import app.core.FormatUtils;
import app.core.ItemClickListener;
import app.core.MarketSalesItem;
import app.core.PreferencesManager;
import app.core.PriceRecord;
import app.core.ViewUtils3;

public class MarketSalesViewHolder extends BaseViewHolder<MarketSalesItem> {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_date)
    TextView textDate;
    @Bind(R.id.text_listed)
    TextView textListed;
    @Bind(R.id.text_sold)
    TextView textSold;
    @Bind(R.id.text_tax)
    TextView textTax;
    @Bind(R.id.text_net_price)
    TextView textNetPrice;
    @Bind(R.id.image_checked)
    ImageView imageChecked;
    @Bind(R.id.image_bin_bid)
    ImageView imageBinBid;

    public MarketSalesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(MarketSalesItem item, int position, ItemClickListener listener) {
        PriceRecord record = item.getPriceRecord();
        // With no record nothing is set, so the row keeps whatever it showed before.
        if (record != null) {
            // Position 0 counts as even, so rows alternate starting with the even colour.
            if (position % 2 != 0) {
                layoutMain.setBackgroundColor(FbApplication.getDataController().getAppColor(R.color.market_sales_odd_bg));
            } else {
                layoutMain.setBackgroundColor(FbApplication.getDataController().getAppColor(R.color.market_sales_even_bg));
            }
            Date itemDate;
            // without the timezone switch the time is shifted back by the offset in hours
            if (!PreferencesManager.isGraphTimezoneSwitch()) {
                // The update time is in seconds: 1,000,000 with an offset of 2 hours becomes
                // (1,000,000 - 7,200) * 1000 milliseconds.
                itemDate = new Date((record.getUpdateTime() - ViewUtils3.getTimeOffsetHours() * 60L * 60L) * 1000L);
            } else {
                itemDate = new Date((record.getUpdateTime()) * 1000L);
            }
            textDate.setText(ViewUtils3.formatDate("MMM dd h:mm a", itemDate));
            String dateValue = ViewUtils3.formatDate("h:mm a", itemDate);
            // Formats just the time so that the same text can be found and highlighted inside the
            // full date string.
            ViewUtils3.highlightPart(textDate, dateValue);

            textListed.setText(FormatUtils.formatCompactFloat(record.getBid()));
            textSold.setText(FormatUtils.formatCompactFloat(record.getPrice()));
            // A sold price of 10000 shows 500 tax and 9500 net.
            textTax.setText(FormatUtils.formatCompactFloat(record.getPrice() * 0.05f));
            textNetPrice.setText(FormatUtils.formatCompactFloat(record.getPrice() * 0.95f));
            if (record.getSource() != null && record.getSource().equals("closed")) {
                // An equal bid and price selects the bin icon; otherwise the bid icon is used.
                if (record.getBid() == record.getPrice()) {
                    imageBinBid.setImageDrawable(FbApplication.getDataController().getAppDrawable(R.drawable.ic_players_sales_bin));
                } else {
                    imageBinBid.setImageDrawable(FbApplication.getDataController().getAppDrawable(R.drawable.ic_players_sales_bid));
                }
                imageChecked.setImageDrawable(FbApplication.getDataController().getAppDrawable(R.drawable.ic_market_sales_closed));
                imageBinBid.setVisibility(View.VISIBLE);
            } else if (record.getSource() != null && record.getSource().equals("expired")) {
                imageChecked.setImageDrawable(FbApplication.getDataController().getAppDrawable(R.drawable.ic_market_sales_expired));
                imageBinBid.setVisibility(View.INVISIBLE);
            }
        }
    }
}
