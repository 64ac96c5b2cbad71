/*
 * Compact row for one sale record: a single date-and-time line, the sold price, a coin icon and an
 * icon marking buy-it-now versus bid. The constructor inflates the layout into itself and binds
 * the fields. Callers can then size the parts with applySizes and fill them with setData for each
 * record.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Date;
import java.util.Locale;

import app.core.FormatUtils;
import app.core.PreferencesManager;
import app.core.PriceRecord;
import app.core.ViewUtils3;

public class LatestSalesShortView extends RelativeLayout {
    @Bind(R.id.text_date)
    TextView textDate;

    @Bind(R.id.text_sold_for)
    TextView textSoldFor;

    @Bind(R.id.image_coin)
    ImageView imageCoin;

    @Bind(R.id.image_bin_bid)
    ImageView imageBinBid;

    public LatestSalesShortView(@NonNull Context context) {
        super(context);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.latest_sales_short_view, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Sizes are in pixels, and each icon is set to a square with the given side.
     */
    public void applySizes(int textSize, int coinSize, int binBidSize) {
        textDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textSoldFor.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        ViewUtils3.setWidth(imageCoin, coinSize);
        ViewUtils3.setHeight(imageCoin, coinSize);

        ViewUtils3.setWidth(imageBinBid, binBidSize);
        ViewUtils3.setHeight(imageBinBid, binBidSize);
    }

    public void setData(PriceRecord item) {
        Date date;
        // updateTime is in seconds. With the graph timezone switch off, the offset is taken as
        // hours and subtracted as seconds before conversion to milliseconds: updateTime 1,000,000
        // with offset 2 gives (1,000,000 − 7,200) × 1000 ms.
        if (!PreferencesManager.isGraphTimezoneSwitch()) {
            date = new Date((item.getUpdateTime() - ViewUtils3.getTimezoneOffsetHours() * 3600L) * 1000L);
        } else {
            date = new Date(item.getUpdateTime() * 1000L);
        }

        textDate.setText(String.format(Locale.ENGLISH, "%s, %s", ViewUtils3.formatDate("MMM dd", date), ViewUtils3.formatDate("h:mm a", date)));
        textSoldFor.setText(FormatUtils.formatCompactFloat(item.getPrice()));

        // A closed sale whose bid equals its price gets the buy-it-now icon, and any other closed
        // sale gets the bid icon. Expired clears the icon, and other sources leave the previous
        // icon in place.
        if (item.getSource() != null && item.getSource().equals("closed")) {
            if (item.getBid() == item.getPrice()) {
                imageBinBid.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_players_sales_bin));
            } else {
                imageBinBid.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_players_sales_bid));
            }
        } else if (item.getSource() != null && item.getSource().equals("expired")) {
            imageBinBid.setImageDrawable(null);
        }
    }
}
