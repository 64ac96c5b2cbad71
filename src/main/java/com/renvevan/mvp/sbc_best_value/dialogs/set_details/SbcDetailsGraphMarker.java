/*
 * Chart marker that shows the highlighted entry's value as a price. When the entry's x position
 * indexes a stored PricePoint, it also shows that point's date, reformatted. The chart calls
 * refreshContent each time the marker is drawn.
 */
package com.renvevan.mvp.sbc_best_value.dialogs.set_details;

import android.content.Context;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.util.Date;
import java.util.List;

import app.core.PricePoint;
import common.AppUtils;

public class SbcDetailsGraphMarker extends MarkerView {
    @Bind(R.id.text_date_time) TextView textDateTime;
    @Bind(R.id.text_price) TextView textPrice;

    private List<PricePoint> dataPoints;
    public SbcDetailsGraphMarker(Context context, int layoutResource, List<PricePoint> dataPoints) {
        super(context, layoutResource);
        this.dataPoints = dataPoints;
        // Must come after the super call, because that call inflates the layout that holds both
        // text views.
        ButterKnife.bind(this, this);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Y is shown with no decimals and with thousands grouping, so 12345.6 is rounded to 12346
        // and shown with a separator.
        textPrice.setText(Utils.formatNumber(e.getY(), 0, true));

        // X is cut to an integer list index. With five points, x 4.0 passes the size check. x 5.0
        // skips the block, so the date text keeps whatever it showed before.
        Float x = e.getX();
        if (dataPoints != null && dataPoints.size() > x.intValue()) {
            // Parse or format failures are swallowed, and the date text stays cleared.
            textDateTime.setText("");
            try {
                String dateString = dataPoints.get(x.intValue()).getDate();
                if (dateString != null) {
                    Date date = AppUtils.parseDate("yyyy-MM-dd", dateString);
                    textDateTime.setText(AppUtils.formatDate("MMM dd yyyy", date));
                }
            } catch (Exception ignored) {

            }
        }
        // Called last so the base marker is measured with the new text already set.
        super.refreshContent(e, highlight);
    }

}
