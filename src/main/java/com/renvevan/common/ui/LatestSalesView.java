/*
 * Detailed row for one sale record: date and time on separate lines, listed and sold prices, the
 * 5% tax, the net price, and a buy-it-now or bid label. Construction inflates and binds the
 * layout. setData fills every field from a PriceRecord and can be called again for a new record.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Date;
import java.util.Locale;

import app.core.PreferencesManager;
import app.core.PriceRecord;
import app.core.ViewUtils3;

public class LatestSalesView extends RelativeLayout {
    @Bind(R.id.text_date)
    TextView textDate;

    @Bind(R.id.text_time)
    TextView textTime;

    @Bind(R.id.text_listed_for)
    TextView textListedFor;

    @Bind(R.id.text_sold_for)
    TextView textSoldFor;

    @Bind(R.id.text_ea_tax)
    TextView textEaTax;

    @Bind(R.id.text_net_price)
    TextView textNetPrice;

    @Bind(R.id.text_bin_bid)
    TextView textBinBid;

    public LatestSalesView(@NonNull Context context) {
        super(context);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.latest_sales_view, this, true);
        ButterKnife.bind(this, this);
    }

    public void setData(PriceRecord item) {
        Date date;
        // Uses the same conversion as the compact row: seconds since the epoch, shifted back by
        // the hour offset unless the timezone switch is on, then multiplied by 1000 for Date.
        if (!PreferencesManager.isGraphTimezoneSwitch()) {
            date = new Date((item.getUpdateTime() - ViewUtils3.getTimezoneOffsetHours() * 3600L) * 1000L);
        } else {
            date = new Date(item.getUpdateTime() * 1000L);
        }

        textDate.setText(ViewUtils3.formatDate("MMM dd", date));
        textTime.setText(ViewUtils3.formatDate("h:mm a", date));

        // Prints whole numbers with US comma grouping. A price of 12,345 shows a tax of 617
        // (617.25 rounded) and a net of 11,728 (11,727.75 rounded).
        textListedFor.setText(String.format(Locale.US, "%,.0f", item.getBid()));
        textSoldFor.setText(String.format(Locale.US, "%,.0f", item.getPrice()));
        textEaTax.setText(String.format(Locale.US, "%,.0f", item.getPrice() * 0.05));
        textNetPrice.setText(String.format(Locale.US, "%,.0f", item.getPrice() * 0.95));

        // Equal bid and price label a closed sale as buy-it-now, and otherwise as bid. Expired
        // empties the label, and any other source keeps the prior text.
        if (item.getSource() != null && item.getSource().equals("closed")) {
            if (item.getBid() == item.getPrice()) {
                textBinBid.setText(FbApplication.getDataController().getString(R.string.player_latest_bin));
            } else {
                textBinBid.setText(FbApplication.getDataController().getString(R.string.player_latest_bid));
            }
        } else if (item.getSource() != null && item.getSource().equals("expired")) {
            textBinBid.setText("");
        }
    }
}
