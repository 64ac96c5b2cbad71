/*
 * Fetches a player's daily price history and draws it as a single line chart. loadGraphData
 * records the platform and player resource, then hands them to ApiClient together with a callback
 * that holds this fragment. createChartData turns GraphPoint values into chart data with short
 * date labels and a line colour chosen by platform. setupChart configures the bound chart and
 * installs that data. Both chart methods read the platform field, so loadGraphData must run first,
 * and both log runtime failures instead of throwing them.
 */
package com.renvevan.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.api.ApiClient;
import com.renvevan.callbacks.ApiCallback;
import com.renvevan.model.GraphPoint;
import com.renvevan.utils.CustomMarkerView;
import com.renvevan.utils.ErrorLogger;
import com.github.mikephil.charting.charts.LineChart;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GraphFragment extends Fragment {

    private static final String TAG = GraphFragment.class.getName();
    @Bind(R.id.chart) LineChart chart;
    @BindColor(R.color.graph_line_blue) int graphLineBlueColor;
    @BindColor(R.color.graph_line_green) int graphLineGreenColor;
    /**
     * Built with a reference to this fragment and passed to every fetch.
     */
    protected ApiCallback callback = new GraphDataCallback(this);

    protected String platform;
    protected String playerResource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pager_graph, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    /**
     * The cast at setData requires data to be the concrete chart data class. Any runtime failure
     * here, including a ClassCastException, is logged and leaves the chart partly configured.
     */
    protected void setupChart(com.github.mikephil.charting.a.j data) {
        try {
            chart.setDrawYValues(false);
            chart.setDescription("Line Chart");
            chart.setDrawVerticalGrid(false);
            chart.setDrawGridBackground(false);
            chart.setHighlightIndicatorEnabled(false);
            chart.setDrawVerticalGrid(false);

            com.github.mikephil.charting.e.n xl = chart.getXLabels();
            xl.a(false);
            xl.a(com.github.mikephil.charting.e.o.BOTTOM);
            chart.getYLabels().a(6);

            chart.setData((com.github.mikephil.charting.a.m) data);

            // The marker view receives the current platform, so platform must already be set.
            CustomMarkerView customMarkerView = new CustomMarkerView(h(), R.layout.custom_marker_view, platform);
            chart.setMarkerView(customMarkerView);
            chart.a(1000);
        } catch (RuntimeException e) {
            ErrorLogger.log(e.getMessage(), g());
        }
    }

    /**
     * Point i becomes an entry whose value is its parsed price and whose x index is i, matched to
     * the i-th label in xVals. For example, prices "1200" and "1350" give entries (1200, 0) and
     * (1350, 1). A null or non-numeric price, or a null platform reaching the switch, throws; the
     * exception is logged and the method returns null.
     */
    protected com.github.mikephil.charting.a.m createChartData(List<GraphPoint> list) {
        com.github.mikephil.charting.a.m data = null;
        try {
            int count = list.size();
            ArrayList<String> xVals = new ArrayList<>();
            ArrayList<com.github.mikephil.charting.a.n> sets = new ArrayList<>();
            ArrayList<com.github.mikephil.charting.a.l> entries2 = new ArrayList<>();
            int i = 0;
            while (i < count) {
                String price = list.get(i).getPrice();
                xVals.add(formatDate(list.get(i).getDate()));
                float p = Float.parseFloat(price);
                entries2.add(new com.github.mikephil.charting.a.l(p, i));
                i++;
            }
            com.github.mikephil.charting.a.n d2 = new com.github.mikephil.charting.a.n(entries2, "");
            d2.b(3f);
            d2.a(5f);
            // "PS" selects the blue colour and "XB" the green one; any other platform leaves the
            // data set's colours unset.
            switch (platform) {
                case "PS":
                    d2.c(graphLineBlueColor);
                    d2.f(graphLineBlueColor);
                    break;
                case "XB":
                    d2.c(graphLineGreenColor);
                    d2.f(graphLineGreenColor);
                    break;
                default:
                    break;
            }
            sets.add(d2);
            data = new com.github.mikephil.charting.a.m(xVals, sets);
        } catch (RuntimeException e) {
            ErrorLogger.log(e.getMessage(), h().getApplicationContext());
        }
        return data;
    }

    /**
     * Parses a yyyy-MM-dd string and returns the abbreviated month followed by the two-digit day,
     * so a date in August on day 7 becomes "Aug 07". A null or unparsable string is logged and
     * yields null, which then becomes a null x label.
     */
    protected String formatDate(String date) {
        String month;
        String day;
        String preaparedDate = null;
        try {
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date dateObj = inputFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateObj);
            // Locale.US fixes English month names, which matches the cases in abbreviateMonth.
            month = new SimpleDateFormat("MMMM", Locale.US).format(calendar.getTime());
            day = new SimpleDateFormat("dd", Locale.US).format(calendar.getTime());
            preaparedDate = abbreviateMonth(month) + " " + day;
        } catch (Exception e) {
            ErrorLogger.log(TAG + e.getMessage(), h().getApplicationContext());
        }
        return preaparedDate;
    }

    /**
     * Shortens full English month names. March through July are returned unchanged, and any
     * unmatched input yields an empty string.
     */
    protected String abbreviateMonth(String month) {
        String abbreviation = "";
        switch (month) {
            case "January":
                abbreviation = "Jan";
                break;
            case "February":
                abbreviation = "Feb";
                break;
            case "March":
                abbreviation = "March";
                break;
            case "April":
                abbreviation = "April";
                break;
            case "May":
                abbreviation = "May";
                break;
            case "June":
                abbreviation = "June";
                break;
            case "July":
                abbreviation = "July";
                break;
            case "August":
                abbreviation = "Aug";
                break;
            case "September":
                abbreviation = "Sep";
                break;
            case "October":
                abbreviation = "Oct";
                break;
            case "November":
                abbreviation = "Nov";
                break;
            case "December":
                abbreviation = "Dec";
                break;
        }
        return abbreviation;
    }

    /**
     * Both fields are stored before the request, so the chart methods see this request's platform;
     * a later call overwrites them.
     */
    public void loadGraphData(String platform, String playerResource) {
        this.playerResource = playerResource;
        this.platform = platform;
        ApiClient.getInstance().fetchDailyGraphData(platform, playerResource, callback);
    }
}
