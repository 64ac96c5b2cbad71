/*
 * Draws a player's price history as a line chart inside a list row, using either data the row item
 * already carries or data the presenter supplies. bind stores the item, reads the graph type,
 * styles the chart and attaches the presenter. showGraph accepts data only for the matching
 * adapter position and posts refreshChart to the chart. refreshChart hands off to filterByDate
 * when the item has a date range; otherwise it plots the full history, setting axes and markers
 * before it builds a single line data set. Both axis formatters map an x index back into whichever
 * list is currently plotted.
 */
package com.renvevan.mvp.player.info_item.graphs;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.player.pager.graph.SingleGraphFragment;
import com.renvevan.view.DateAndHourGraphMarker;
import com.renvevan.view.ExtendedGraphMarker;
import com.renvevan.view.MyMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.AppUtils;
import app.core.BaseViewHolder;
import core.ChartStyles;
import app.core.FormatUtils;
import app.core.ItemClickListener;
import app.core.PlayerInfoGraphItem;
import app.core.PlayerInformationData;
import app.core.PreferencesManager;
import app.core.PriceHistoryEntry;
import app.core.ResourceLoader2;
import app.core.SquadGraphPresenter;
import app.core.SquadGraphView;
import app.core.ViewUtils3;

public class PlayerInfoGraphItemViewHolder extends BaseViewHolder<PlayerInfoGraphItem> implements SquadGraphView {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.chart) LineChart chart;
    @Bind(R.id.text_time_zone) TextView textTimeZone;
    private String locale;
    /**
     * Set by refreshColors from the theme preference and applied to both axes by configureAxes, so
     * colours must be refreshed before the axes are configured.
     */
    private int textColor;
    /**
     * Full price list for the row, shared with the item through showGraph and read by the
     * formatters and markers.
     */
    private List<PriceHistoryEntry> history;
    /**
     * Written by computeRange and read by valueFormatter; stays 0 until a non-empty data set is
     * built.
     */
    private float minValue = 0;
    private float maxValue = 0;
    /**
     * Null while no date range is drawn. filterByDate fills it, clearing and reusing it.
     */
    private List<PriceHistoryEntry> filteredItems = null;
    private PlayerInformationData dataSource = null;
    /**
     * Receives loadGraph requests and every plotted list through onGraphData; attachView hands it
     * this holder, the period and the mode.
     */
    private SquadGraphPresenter loader = new SquadGraphPresenter();
    protected SingleGraphFragment.GraphType mode;
    /**
     * Filled from the item only in HOURLY mode; in other modes it keeps whatever an earlier bind
     * left.
     */
    protected String period;
    private PlayerInfoGraphItem item;

    public PlayerInfoGraphItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private IAxisValueFormatter dateAxisFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The x value is an index into the plotted list, so it is truncated to int. The
            // filtered list wins over the full history, and -1 or an index at or past the size
            // gives an empty label. For example, 3.7 with five filtered entries labels the fourth
            // entry's date.
            int intVal = (int) value;
            if (filteredItems != null && intVal != -1 && intVal < filteredItems.size()) {
                return FormatUtils.formatDayMonthFromString(filteredItems.get(intVal).getDate());
            }
            if (history != null && intVal != -1 && intVal < history.size()) {
                return FormatUtils.formatDayMonthFromString(history.get(intVal).getDate());
            }
            return "";
        }
    };

    private IAxisValueFormatter hourAxisFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int intVal = (int) value;
            if (filteredItems != null && intVal != -1 && intVal < filteredItems.size()) {
                // Hour labels pass through convertHour; with the timezone switch off, an entry
                // hour of "9" shows as "9:00".
                return convertHour(filteredItems.get(intVal).getHour()) + ":00";
            }
            if (history != null && intVal != -1 && intVal < history.size()) {
                return convertHour(history.get(intVal).getHour()) + ":00";
            }
            return "";
        }
    };

    private IAxisValueFormatter numberAxisFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Formats with zero decimals and the thousands separator flag set.
            return Utils.formatNumber(value, 0, true);
        }
    };

    // Only the lowest and highest values get a label
    private IValueFormatter valueFormatter = new IValueFormatter() {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // Exact float equality matches because minValue and maxValue are copied from the
            // entries' own y values. When computeRange has widened a flat series, no point equals
            // either bound and no label is produced.
            if (value == minValue || value == maxValue) {
                return Utils.formatNumber(value, 0, true);
            } else {
                return "";
            }
        }
    };

    private void clearChart() {
        if (chart != null) {
            chart.clear();
            // Any exception from releasing the renderer's bitmap is swallowed, so a failed release
            // does not stop the caller.
            try {
                chart.getRenderer().releaseBitmap();
            } catch (Exception e) {
            }
        }
    }

    private LineDataSet createDataSet(List<Entry> values) {
        // Only the right axis, which shows labels, gets the exact range. The left axis, which data
        // sets follow by default, gets a margin of 1.2 percent of the range on each side, except
        // on screen 176. For example, values 100 to 600 give a margin of 6, so the left limits are
        // 94 and 606.
        computeRange(values);
        chart.getAxisRight().setAxisMinimum(minValue);
        chart.getAxisRight().setAxisMaximum(maxValue);
        float scaleCoeff = 0;
        if (FbApplication.getInstance().getCurrentScreen() != 176) {
            scaleCoeff = (maxValue - minValue) * 0.012f;
        }
        chart.getAxisLeft().setAxisMinimum(minValue - scaleCoeff);
        chart.getAxisLeft().setAxisMaximum(maxValue + scaleCoeff);
        LineDataSet set = new LineDataSet(values, "");
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setDrawValues(false);
        set.setDrawCircles(false);

        // Gradient fill is drawn only on Oreo or later, and older versions get an unfilled line;
        // the fill drawable follows the same theme preference as the text colour.
        if (AppUtils.isOreoOrLater()) {
            set.setDrawFilled(true);
            if (PreferencesManager.isDefaultEnabled()) {
                set.setFillDrawable(ChartStyles.getDefaultFillDrawable());
            } else {
                set.setFillDrawable(ChartStyles.getAltFillDrawable());
            }
        } else {
            set.setDrawFilled(false);
        }

        set.setValueFormatter(valueFormatter);
        // Colours and sizes come from the app resource provider, and ChartStyles chooses the line
        // colour resource.
        set.setValueTextColor(FbApplication.getResourceProvider().getColor(R.color.graph_text));
        set.setValueTextSize(FbApplication.getResourceProvider().getDimension(R.dimen.graph_values_text_size));
        set.setColor(FbApplication.getResourceProvider().getColor(ChartStyles.getLineColorRes()));
        set.setLineWidth(2f);
        return set;
    }

    /**
     * With the timezone switch on, adds the device offset. For example, "23" with offset 2 gives
     * 25, which wraps to "1". Results of 24 and above drop 24 and negatives add 24.
     * Null, empty or non-numeric text comes back unchanged.
     */
    private String convertHour(String hour) {
        if (PreferencesManager.isGraphTimezoneSwitch() && hour != null && hour.length() != 0) {
            int diff = ViewUtils3.getTimeZoneOffset();
            try {
                int hourInt = Integer.parseInt(hour);
                hourInt += diff;
                if (hourInt >= 24) {
                    hourInt -= 24;
                } else if (hourInt < 0) {
                    hourInt += 24;
                }
                hour = String.valueOf(hourInt);

            } catch (Exception ex) {
                // Couldn't read as int for some reason. Return as has been.
            }
        }
        return hour;
    }

    private void setupChart() {
        // Only screen 176 gets the reset style and the padding call, with only its last padding
        // argument set to 8 dp; other screens keep the chart's existing style.
        if (FbApplication.getInstance().getCurrentScreen() == 176) {
            ViewUtils3.resetChartStyle(chart);
            ViewUtils3.applyChartPadding(chart, null, null, null, ViewUtils3.dpToPx(8));
        }
    }

    private void refreshChart() {
        // A date range on the item takes priority: plotting is left to filterByDate and the full
        // history is not drawn here, even when filtering finds nothing.
        if (item.getRangeFrom() != null && item.getRangeTo() != null) {
            filterByDate(item.getRangeFrom(), item.getRangeTo());
            return;
        }
        // Resetting the filter makes the axis formatters read the full history again.
        filteredItems = null;
        // With no history the chart is only redrawn. An empty list swaps in the no-data text,
        // while null keeps the loading text set earlier.
        if (history == null || history.isEmpty()) {
            if (chart == null) {
                return;
            }
            if (history != null) {
                chart.setNoDataText(FbApplication.getResourceProvider().getString(R.string.graph_no_data));
            }
            chart.invalidate();
            return;
        }
        try {
            clearChart();
            // DAILY and DAILY_AND_HOURLY are labelled by date and every other mode by hour. Axes
            // are set before data so the formatter and marker are ready when setChartData redraws.
            if (mode == SingleGraphFragment.GraphType.DAILY || mode == SingleGraphFragment.GraphType.DAILY_AND_HOURLY) {
                configureAxes(dateAxisFormatter, null);
            } else {
                configureAxes(hourAxisFormatter, null);
            }
            LineData lineData = buildLineDataFromHistory();
            setChartData(lineData);
            // The presenter receives the same list that was plotted.
            loader.onGraphData(history);
        } catch (Exception ex) {
            // Any failure while building, for example a price that Float.parseFloat cannot read,
            // leaves an empty chart instead of propagating.
            clearChart();
        }
    }

    private void setChartData(LineData lineData) {
        chart.setData(lineData);
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /**
     * A single pass finds the lowest and highest y. A flat series is widened to ninety and one
     * hundred ten percent, so all values 50 give 45 to 55. A null or empty list keeps the previous
     * range.
     */
    private void computeRange(List<Entry> values) {
        if (values == null || values.size() == 0)
            return;
        minValue = values.get(0).getY();
        maxValue = values.get(0).getY();
        for (Entry item : values) {
            if (item.getY() > maxValue) {
                maxValue = item.getY();
            }
            if (item.getY() < minValue) {
                minValue = item.getY();
            }
        }
        if (minValue == maxValue) {
            minValue *= 0.9f;
            maxValue *= 1.1f;
        }
    }

    protected LineData buildLineData(List<PriceHistoryEntry> firstList, List<PriceHistoryEntry> secondList) {
        // Entry i gets x = i and y = the parsed price. The count comes from firstList while prices
        // come from secondList, so secondList must hold at least as many entries.
        int size = firstList == null ? 0 : firstList.size();

        List<Entry> dollarVals = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            float value = Float.parseFloat(secondList.get(i).getPrice());
            dollarVals.add(new Entry(i, value));
        }
        LineDataSet dollarDataSet = createDataSet(dollarVals);
        ILineDataSet[] dataSets = new ILineDataSet[]{
                dollarDataSet
        };

        return new LineData(dataSets);
    }

    protected LineData buildLineDataFromHistory() {
        // Entry i gets x = i and y = the i-th price from the full history; prices "10" and "12"
        // give points (0,10) and (1,12), which line up with the formatters' index lookup.
        int size = history == null ? 0 : history.size();

        List<Entry> dollarVals = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            float value = Float.parseFloat(history.get(i).getPrice());
            dollarVals.add(new Entry(i, value));
        }
        LineDataSet dollarDataSet = createDataSet(dollarVals);
        ILineDataSet[] dataSets = new ILineDataSet[]{
                dollarDataSet
        };

        return new LineData(dataSets);
    }

    public void configureAxes(IAxisValueFormatter formatter, List<PriceHistoryEntry> marketItems) {
        XAxis xAxis = chart.getXAxis();
        // Granularity 1 keeps x labels on whole indices, which the formatters need in order to map
        // back to list entries.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(textColor);
        xAxis.setAxisLineColor(FbApplication.getResourceProvider().getColor(R.color.transparent));

        // The left axis stays hidden but keeps the padded limits from createDataSet. The right
        // axis shows exactly two labels, forced onto its minimum and maximum.
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(true);
        chart.getAxisRight().setLabelCount(2, true);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setTextColor(textColor);

        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setDescription(null);
        chart.getLegend().setEnabled(false);

        // The marker type follows the mode. HOURLY and the default marker read marketItems when it
        // is given and history otherwise, while DAILY_AND_HOURLY always uses history. Every branch
        // hides the time zone label.
        if (mode == SingleGraphFragment.GraphType.DAILY_AND_HOURLY) {
            DateAndHourGraphMarker mv = new DateAndHourGraphMarker(chart.getContext(), R.layout.extended_graph_marker, locale, history);
            chart.setMarker(mv);
            textTimeZone.setVisibility(View.GONE);
        } else if (mode == SingleGraphFragment.GraphType.HOURLY) {
            MyMarkerView mv;
            if (marketItems != null) {
                mv = new MyMarkerView(chart.getContext(), R.layout.custom_marker_view, locale, marketItems);
            } else {
                mv = new MyMarkerView(chart.getContext(), R.layout.custom_marker_view, locale, history);
            }
            chart.setMarker(mv);
            textTimeZone.setVisibility(View.GONE);
        } else {
            ExtendedGraphMarker mv;
            if (marketItems != null) {
                mv = new ExtendedGraphMarker(chart.getContext(), R.layout.extended_graph_marker, locale, marketItems);
            } else {
                mv = new ExtendedGraphMarker(chart.getContext(), R.layout.extended_graph_marker, locale, history);
            }
            chart.setMarker(mv);
            textTimeZone.setVisibility(View.GONE);
        }
        // This text shows while the chart has no data, until refreshChart replaces it with the
        // no-data text for an empty history.
        chart.setNoDataText(FbApplication.getResourceProvider().getString(R.string.market_graph_loading));
        chart.setAutoScaleMinMaxEnabled(true);
        // A new renderer is installed on each call so that labels containing a line break are
        // split; it uses the left axis transformer.
        chart.setXAxisRenderer(new MultiLineXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));
        // Date modes reserve a bottom extra offset for a second label line; all other modes set
        // every offset to zero.
        if (mode == SingleGraphFragment.GraphType.DAILY || mode == SingleGraphFragment.GraphType.DAILY_AND_HOURLY) {
            if (FbApplication.getInstance().getCurrentScreen() == 176) {
                chart.setExtraOffsets(0, 0, 0, GlobalActivity.getInstance().getResources().getDimensionPixelSize(R.dimen.player_graph_2nd_line_offset));
            } else {
                chart.setExtraOffsets(0, 0, 0, GlobalActivity.getInstance().getResources().getDimensionPixelSize(R.dimen.player_graph_2nd_line_offset));
            }
        } else {
            chart.setExtraOffsets(0, 0, 0, 0);
        }
    }

    @Override
    public void bind(PlayerInfoGraphItem item, int position, ItemClickListener listener) {
        // The item must be stored before refreshColors and updateTimeZoneText run, because both
        // can reach showGraph, which writes to item.
        this.item = item;
        history = item.getPlayers();
        dataSource = item.getPlayer();
        // valueOf throws IllegalArgumentException for a type name that is not a GraphType
        // constant.
        mode = SingleGraphFragment.GraphType.valueOf(item.getTypeParam());
        if (mode.equals(SingleGraphFragment.GraphType.HOURLY)) {
            period = item.getHourlyDate();
        }
        locale = FbApplication.getResourceProvider().getLocale();
        setupChart();
        refreshColors();
        updateTimeZoneText();
        if (chart != null) {
            chart.clear();
        }

        // The presenter is attached again on each bind with the current period and mode.
        loader.attachView(this, period, mode);
        // Without history the presenter is asked to load for this row's position, and its answer
        // arrives through showGraph; with history the graph is drawn directly.
        if (history == null) {
            if (chart != null) {
                chart.setNoDataText(FbApplication.getResourceProvider().getString(R.string.market_graph_loading));
            }
            loader.loadGraph(dataSource, getAbsoluteAdapterPosition());
        } else {
            showGraph(history, getAbsoluteAdapterPosition());
        }
    }

    public boolean filterByDate(Date rangeFrom, Date rangeTo) {
        // Returns false without touching the chart when there is no history or no entry falls in
        // the range. True means plotting was attempted, even if it failed and the chart was
        // cleared.
        if (history == null)
            return false;

        if (filteredItems == null)
            filteredItems = new ArrayList<>();
        else
            filteredItems.clear();

        // An entry is kept when its yyyy-MM-dd date lies between both bounds inclusive, or when
        // its date text equals either bound formatted the same way, so a bound carrying a time of
        // day still includes its own calendar day.
        for (PriceHistoryEntry item : history) {
            Date itemDate = ViewUtils3.parseDate("yyyy-MM-dd", item.getDate());
            if ((itemDate.getTime() >= rangeFrom.getTime() && itemDate.getTime() <= rangeTo.getTime()) ||
                    item.getDate().equalsIgnoreCase(ViewUtils3.formatDate("yyyy-MM-dd", rangeFrom)) ||
                    item.getDate().equalsIgnoreCase(ViewUtils3.formatDate("yyyy-MM-dd", rangeTo))) {
                filteredItems.add(item);
            }
        }

        if (filteredItems.size() == 0)
            return false;

        try {
            clearChart();
            // Here only HOURLY uses hour labels; the filtered list is also handed to the marker.
            IAxisValueFormatter axisFormatter = dateAxisFormatter;
            if (mode == SingleGraphFragment.GraphType.HOURLY) {
                axisFormatter = hourAxisFormatter;
            }
            configureAxes(axisFormatter, filteredItems);
            // The filtered list supplies both the entry count and the prices.
            LineData lineData = buildLineData(filteredItems, filteredItems);
            setChartData(lineData);
            loader.onGraphData(filteredItems);
        } catch (Exception ex) {
            clearChart();
        }
        return true;

    }

    public void updateTimeZoneText() {
        // The label follows the same timezone preference that convertHour reads, and the graph is
        // then redrawn so the hour labels match it.
        if (PreferencesManager.isGraphTimezoneSwitch()) {
            textTimeZone.setText(FbApplication.getResourceProvider().getString(R.string.local_timezone));
        } else {
            textTimeZone.setText(FbApplication.getResourceProvider().getString(R.string.uk_timezone));
        }
        // Redraws only when the position check in showGraph passes.
        showGraph(history, getAbsoluteAdapterPosition());

    }

    @Override
    public void refreshColors() {
        // Picks the axis text colour from the theme preference; a redraw happens only when history
        // is already present.
        if (PreferencesManager.isDefaultEnabled()) {
            textColor = FbApplication.getResourceProvider().getColor(R.color.text_primary_dark);
        } else {
            textColor = FbApplication.getResourceProvider().getColor(R.color.text_primary_light);
        }
        if (history != null) {
            showGraph(history, getAbsoluteAdapterPosition());
        }
    }

    @Override
    public void showGraph(List<PriceHistoryEntry> content, int count) {
        // Data for a different adapter position is dropped, so a recycled holder ignores a load
        // started for its earlier row.
        if (getAbsoluteAdapterPosition() != count) {
            return;
        }
        this.history = content;
        // Storing the list on the item lets a later bind draw it without loading again.
        item.setPlayers(content);
        if (chart != null) {
            // refreshChart runs later on the UI thread through the view's message queue, not
            // inside this call.
            chart.post(() -> refreshChart());
        }
    }

    // Draws labels containing a line break on two lines
    public class MultiLineXAxisRenderer extends XAxisRenderer {

        public MultiLineXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
            // Only the first two parts of a label are drawn; a label without a line break goes
            // straight through with the axis paint.
            String[] lines = formattedLabel.split("\n");
            if (lines.length > 1) {
                // The first line uses a fresh paint with the named font, copying size and colour
                // from the axis label paint. The second line keeps the axis paint and sits 1.3
                // text sizes lower, so 20 px text gives a 26 px offset.
                Paint paint = new Paint();
                paint.setTypeface(ResourceLoader2.getInstance(FbApplication.getInstance()).getFontByName("poppins_regular"));
                paint.setAntiAlias(true);
                paint.setTextSize(mAxisLabelPaint.getTextSize());
                paint.setColor(mAxisLabelPaint.getColor());

                Utils.drawXAxisValue(c, lines[0], x, y, paint, anchor, angleDegrees);

                int lineHeight = Math.round(mAxisLabelPaint.getTextSize() * 1.3f);
                Utils.drawXAxisValue(c, lines[1], x, y + lineHeight, mAxisLabelPaint, anchor, angleDegrees);
            } else {
                Utils.drawXAxisValue(c, lines[0], x, y, mAxisLabelPaint, anchor, angleDegrees);
            }
        }
    }
}
