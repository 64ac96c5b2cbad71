/*
 * Shows a chart popup for a price-history chart, with the highlighted entry's y value as a whole
 * number and the hour of the matching PriceHistoryEntry as "H:00" plus a timezone label. The
 * constructor binds the views and picks a background from the platform code. refreshContent then
 * uses the entry's x as an index into points, shifts the hour when the graph timezone preference
 * is on, and appends the label for that same preference. getOffset places the popup centered above
 * the point.
 */
package com.renvevan.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

import app.core.PreferencesManager;
import app.core.PriceHistoryEntry;
import app.core.ViewUtils3;

public class MyMarkerView extends MarkerView {

    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.marker_background_view)
    ViewGroup parentLayout;
    @Bind(R.id.text_date)
    TextView tvDate;

    /**
     * Filled on the first getOffset call and reused after that, so it keeps the size the marker
     * had at that moment.
     */
    private MPPointF offset;
    private List<PriceHistoryEntry> points;

    /**
     * plaftorm is compared case-insensitively with PS, XB, PC and STADIA, and any other value
     * keeps the layout's own background. A null plaftorm throws on the first comparison.
     */
    public MyMarkerView(Context context, int layoutResource, String plaftorm, List<PriceHistoryEntry> points) {
        super(context, layoutResource);
        this.points = points;
        // Binding has to come before the background switch below, because parentLayout is still
        // null until bind runs.
        ButterKnife.bind(this, this);
        if (plaftorm.equalsIgnoreCase("PS")) {
            if (ViewUtils3.isSharedMarketVersion(FbApplication.getInstance().getCurrentScreenYear())) {
                parentLayout.setBackgroundResource(R.drawable.marker_23_shared_market_bg);
            } else {
                parentLayout.setBackgroundResource(R.drawable.marker_ps_bg);
            }
        } else if (plaftorm.equalsIgnoreCase("XB")) {
            parentLayout.setBackgroundResource(R.drawable.marker_xbox_bg);
        } else if (plaftorm.equalsIgnoreCase("PC")) {
            if (FbApplication.getDataController().isVersionSupported()) {
                parentLayout.setBackgroundResource(R.drawable.marker_23_pc_bg);
            } else {
                parentLayout.setBackgroundResource(R.drawable.marker_pc_bg);
            }
        } else if (plaftorm.equalsIgnoreCase("STADIA")) {
            parentLayout.setBackgroundResource(R.drawable.marker_stadia_bg);
        }
    }

    /**
     * Подсчет смещения времени
     */
    private String applyTimezoneOffset(String date) {
        // When the preference is off, or the string is null or empty, the hour is returned
        // unchanged.
        if (!PreferencesManager.isGraphTimezoneSwitch() || date == null || date.length() == 0)
            return date;
        int offsetInt = ViewUtils3.getTimezoneOffsetHours();
        // A hour that Integer.parseInt rejects ends in the empty catch, and the original string is
        // returned as it was.
        try {
            int dateIntValue = Integer.parseInt(date);
            dateIntValue = dateIntValue + offsetInt;
            // Wraps the shifted hour back into a day. For example, hour 22 with offset +3 gives 25
            // and then 1, and hour 1 with offset -5 gives -4 and then 20.
            if (dateIntValue >= 24) {
                dateIntValue = dateIntValue - 24;
            } else if (dateIntValue < 0) {
                dateIntValue = dateIntValue + 24;
            }
            date = String.valueOf(dateIntValue);
        } catch (Exception e) {
            // ignore
        }
        return date;
    }

    /**
     * получаем строку времени в зависимости от настроек
     */
    private String getTimezoneString() {
        // Checks the same preference as applyTimezoneOffset, so the label always matches whether
        // the hour was shifted.
        if (PreferencesManager.isGraphTimezoneSwitch()) {
            return FbApplication.getDataController().getString(R.string.local_timezone);
        }
        return FbApplication.getDataController().getString(R.string.uk_timezone);
    }

    @Override
    public MPPointF getOffset() {
        // For example, a marker measured at 120 by 40 pixels gets the offset (-60, -40), which
        // puts its bottom center on the point.
        if (offset == null) {
            // center the marker horizontally above the point
            offset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Uses MPAndroidChart's Utils.formatNumber with zero decimals and thousands separated.
        tvContent.setText(Utils.formatNumber(e.getY(), 0, true));

        // x is truncated to an int index. For example, x = 3.0 reads points.get(3). When the index
        // is past the end, the date line keeps its previous text.
        Float fl = e.getX();

        // получаем дату
        if (points != null && points.size() > fl.intValue()) {
            try {
                String hour = points.get(fl.intValue()).getHour();
	            // A null hour leaves tvDate unchanged. Any exception from the lookup or from the
	            // formatting is ignored.
	            if (hour != null) {
                    hour = applyTimezoneOffset(hour);
                    //добавляются минуты
                    hour = hour + ":00";
                    hour = hour + " " + getTimezoneString();
	                tvDate.setText(hour);
                }
            } catch (Exception e1) {
                // ignore
            }
        }

        // The superclass call comes after the texts are set, so the marker is measured and laid
        // out with its new content.
        super.refreshContent(e, highlight);
    }

}
