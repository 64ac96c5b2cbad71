/*
 * Chart marker for a price-history graph that shows the highlighted entry's value with the date
 * and hour of the matching history entry. The constructor binds the views and picks a background
 * by platform code. refreshContent, which the chart calls on each highlight, formats the y value
 * and uses the entry's x as an index into dataPoints. It builds the date text from that entry's
 * date and hour. formatHour and getTimezoneString read the same graph-timezone preference, so the
 * hour shift and the timezone label follow one setting.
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

import java.util.Date;
import java.util.List;

import app.core.PreferencesManager;
import app.core.PriceHistoryEntry;
import app.core.ViewUtils3;

public class DateAndHourGraphMarker extends MarkerView {

    @Bind(R.id.text_content)
    TextView tvContent;
    @Bind(R.id.text_date)
    TextView tvDate;
    @Bind(R.id.marker_background_view)
    ViewGroup parentLayout;

    /**
     * Set by getOffset on first use from the marker's size at that moment, and not recomputed
     * afterwards.
     */
    private MPPointF offset;
    private List<PriceHistoryEntry> dataPoints;

    /**
     * platform is matched case-insensitively against PS, XB, PC and STADIA. Any other code keeps
     * the layout's own background, and a null platform throws at the first equalsIgnoreCase call.
     */
    public DateAndHourGraphMarker(Context context, int layoutResource, String platform, List<PriceHistoryEntry> dataPoints) {
        super(context, layoutResource);
        this.dataPoints = dataPoints;
        // Binding must come before the background calls, since parentLayout is null until then.
        ButterKnife.bind(this, this);
        if (platform.equalsIgnoreCase("PS")) {
            // PS has two backgrounds, chosen by whether the current screen year counts as a shared
            // market.
            if (ViewUtils3.isSharedMarket(FbApplication.getInstance().getCurrentScreenYear())) {
                parentLayout.setBackgroundResource(R.drawable.marker_23_shared_market_bg);
            } else {
                parentLayout.setBackgroundResource(R.drawable.marker_ps_bg);
            }
        } else if (platform.equalsIgnoreCase("XB")) {
            parentLayout.setBackgroundResource(R.drawable.marker_xbox_bg);
        } else if (platform.equalsIgnoreCase("PC")) {
            if (FbApplication.getDataController().isVersionSupported()) {
                parentLayout.setBackgroundResource(R.drawable.marker_23_pc_bg);
            } else {
                parentLayout.setBackgroundResource(R.drawable.marker_pc_bg);
            }
        } else if (platform.equalsIgnoreCase("STADIA")) {
            parentLayout.setBackgroundResource(R.drawable.marker_stadia_bg);
        }
    }

    @Override
    public MPPointF getOffset() {
        if (offset == null) {
            // Moves the marker left by half its width and up by its full height so it sits centred
            // above the point; for example, a 200 by 80 marker gets offset (-100, -80).
            offset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The value is shown with zero decimals and with thousands separators.
        tvContent.setText(Utils.formatNumber(e.getY(), 0, true));

        // When dataPoints is null or the index is not below its size, tvDate is not touched and
        // keeps its previous text.
        Float x = e.getX();
        // x is truncated to an index. Any lookup or parse failure leaves the date text empty.
        if (dataPoints != null && dataPoints.size() > x.intValue()) {
            tvDate.setText("");
            try {
                String dateString = "";
                String date = dataPoints.get(x.intValue()).getDate();
                if (date != null) {
                    Date d = ViewUtils3.parseDate("yyyy-MM-dd", date);
                    String nicerDate = ViewUtils3.formatDate("dd MMM, ", d);
                    dateString += nicerDate;
                }

                String hour = dataPoints.get(x.intValue()).getHour();
                if (hour != null) {
                    // The hour is shifted by formatHour and gets ":00" and the timezone label; for
                    // example, hour "7" with the switch on and offset +2 becomes "9:00 " followed
                    // by the local label. A null date leaves only this hour part.
                    dateString += formatHour(hour) + ":00 " + getTimezoneString();
                }
                tvDate.setText(dateString);
            } catch (Exception ignored) {
            }
        }
        // Runs after the texts are set, so the marker is measured and laid out with the new
        // content.
        super.refreshContent(e, highlight);
    }

    private String formatHour(String hour) {
        // Returns the hour as given when the local-timezone switch is off or the hour is empty; a
        // null hour comes back as null.
        if (!PreferencesManager.isGraphTimezoneSwitch() || hour == null || hour.length() == 0) {
            return hour;
        }
        int timezoneOffset = ViewUtils3.getTimezoneOffsetHours();
        try {
            int hourInt = Integer.parseInt(hour);
            // Wraps once into 0-23: 22 with offset +3 gives 25, then 1, and 1 with offset -4 gives
            // -3, then 21. A single wrap is enough while the hour is in 0-23 and the offset is
            // within one day.
            hourInt = hourInt + timezoneOffset;
            if (hourInt >= 24) {
                hourInt = hourInt - 24;
            } else if (hourInt < 0) {
                hourInt = hourInt + 24;
            }
            return String.valueOf(hourInt);
        } catch (Exception exception) {
            // A non-numeric hour is returned unshifted.
            return hour;
        }
    }

    private String getTimezoneString() {
        String timezone = "";
        if (PreferencesManager.isGraphTimezoneSwitch()) {
            // Local label when formatHour shifts the hour, UK label otherwise.
            timezone = FbApplication.getDataController().getString(R.string.local_timezone);
        } else {
            timezone = FbApplication.getDataController().getString(R.string.uk_timezone);
        }
        return timezone;
    }

}
