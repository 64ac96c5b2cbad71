/*
 * Shows import history as price figures, a line chart with a club tab and a performance tab, and
 * an HTML summary of coin and win-rate figures. The fragment implements ImportHistoryView and
 * attaches itself to a PriceChartPresenter in onCreateView; data arrives through showImportHistory
 * and showImportInfo. showImportHistory stores the data and selects the club tab. selectTab
 * restyles the tabs and calls updateChart, which rebuilds the marker and data sets for that tab.
 * historyData, selectedTab, minValue and maxValue are shared with the value and axis formatters,
 * so those formatters read whatever the last rebuild left there.
 */
package com.renvevan.mvp.import_home.history;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.view.ImportHistoryGraphMarker;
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
import java.util.List;
import java.util.Locale;

import app.core.AppUtils;
import app.core.FormatUtils;
import core.ImportHistoryData;
import app.core.ImportHistoryGraphData;
import core.ImportHistoryView;
import core.ImportInfo;
import core.ImportStats;
import app.core.PriceChartPresenter;
import app.core.UserStats;

public class ImportHistoryFragment extends Fragment implements ImportHistoryView {
    private static final float LINE_WIDTH = 2f;
    @Bind(R.id.text_last_import)
    TextView textLastUpdate;
    @Bind(R.id.text_current_price)
    TextView textCurrentPrice;
    @Bind(R.id.text_min_price)
    TextView textMinPrice;
    @Bind(R.id.text_difference)
    TextView textDifference;
    @Bind(R.id.text_club_tab)
    TextView textClubTab;
    @Bind(R.id.text_performance_tab)
    TextView textPerformanceTab;
    @Bind(R.id.line_club)
    View lineClub;
    @Bind(R.id.line_performance)
    View linePerformance;
    @Bind(R.id.graph)
    LineChart chart;
    @Bind(R.id.text_matches_vs_wins)
    TextView textMatchesVsWins;
    @Bind(R.id.text_import_info)
    TextView textImportInfo;
    /**
     * Holds the last data given to showImportHistory. It is null until then, and while it is null
     * updateChart does nothing.
     */
    private ImportHistoryData historyData;
    /**
     * Holds the y range of the last list passed to computeRange. createDataSet uses it for the
     * axis bounds, and valueFormatter compares against it.
     */
    private float minValue = 0;
    private float maxValue = 0;
    // 57 = club tab, 683 = performance tab
    private int selectedTab;
    private PriceChartPresenter presenter = new PriceChartPresenter();
    /**
     * Labels a point only when its y equals the current minValue or maxValue, as a whole number
     * with thousands grouping; every other point gets an empty label. createDataSet turns value
     * drawing off.
     */
    private IValueFormatter valueFormatter = new IValueFormatter() {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            if (value != minValue && value != maxValue) return "";
            return Utils.formatNumber(value, 0, true);
        }
    };
    /**
     * X values are list indices, so the integer part picks the entry for the selected tab and its
     * date is formatted as day and month. An unknown tab, index -1 or an index past the end gives
     * an empty label. For example, with 5 entries x 4.0 shows the fifth date and x 5.0 shows
     * nothing.
     */
    private IAxisValueFormatter axisFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            List<ImportHistoryGraphData> graphData = null;
            switch (selectedTab) {
                case 57:
                    graphData = historyData.getClubEntries();
                    break;
                case 683:
                    graphData = historyData.getPerformanceClubEntries();
                    break;
            }
            if (graphData == null) return "";
            int index = (int) value;
            if (index == -1 || index >= graphData.size()) return "";
            return FormatUtils.formatDayMonthFromString(graphData.get(index).getDate());
        }

    };

    /**
     * Empties the chart and releases the renderer's bitmap. Any exception from the release is
     * swallowed, and a null chart (views unbound) is skipped.
     */
    private void clearChart() {
        if (chart != null) {
            chart.clear();
            try {
                chart.getRenderer().releaseBitmap();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds one styled line and, as a side effect, resets minValue, maxValue and both Y axis
     * bounds from its points. The right axis spans exactly min to max, while the left axis adds 1%
     * of the range on each side: min 100 and max 200 give a left axis of 99 to 201. The gradient
     * fill is applied only on Oreo or later and only when a drawable is given.
     */
    private LineDataSet createDataSet(List<Entry> values, int color, GradientDrawable gradientDrawable) {
        computeRange(values);
        chart.getAxisRight().setAxisMinimum(minValue);
        chart.getAxisRight().setAxisMaximum(maxValue);
        float padding = (maxValue - minValue) * 0.01f;
        chart.getAxisLeft().setAxisMinimum(minValue - padding);
        chart.getAxisLeft().setAxisMaximum(maxValue + padding);
        LineDataSet dataSet = new LineDataSet(values, "");

        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(false);
        dataSet.setValueFormatter(valueFormatter);
        dataSet.setValueTextColor(FbApplication.getDataController().getColorById(R.color.graph_text));
        dataSet.setValueTextSize(FbApplication.getDataController().getDimensionById(R.dimen.graph_values_text_size));

        if (AppUtils.isOreoOrLater() && gradientDrawable != null) {
            dataSet.setDrawFilled(true);
            dataSet.setFillDrawable(gradientDrawable);
        }
        dataSet.setColor(FbApplication.getDataController().getColorById(color));
        dataSet.setLineWidth(LINE_WIDTH);
        return dataSet;
    }

    /**
     * Builds a vertical gradient from the given color at the top to graph_bottom_dark at the
     * bottom, used as the fill under a line.
     */
    public static GradientDrawable createGradientDrawable(int color) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{FbApplication.getDataController().getColorById(color), FbApplication.getDataController().getColorById(R.color.graph_bottom_dark)});
    }

    private void setupChart() {
        // Adds space below the plot, where MultiLineAxisRenderer draws the second line of a label.
        chart.setExtraOffsets(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.player_graph_2nd_line_offset));
        setupXAxis(axisFormatter);
    }

    /**
     * A null or empty list leaves the previous range as it was. When every y is equal, the range
     * is widened by 10% each way, so all points at 50 give 45 to 55; all points at zero stay at 0
     * to 0.
     */
    private void computeRange(List<Entry> priceEntries) {
        if (priceEntries == null || priceEntries.size() == 0) return;
        minValue = priceEntries.get(0).getY();
        maxValue = priceEntries.get(0).getY();

        for (Entry entry : priceEntries) {
            if (entry.getY() > maxValue)
                maxValue = entry.getY();

            if (entry.getY() < minValue)
                minValue = entry.getY();
        }

        if (minValue == maxValue) {
            minValue = minValue * 0.9f;
            maxValue = maxValue * 1.1f;
        }
    }

    /**
     * Records the tab, restyles the two tab labels and their underlines, and shows the
     * matches-versus-wins text only on the performance tab. Codes other than 57 and 683 change
     * selectedTab but no styling, and updateChart then sets no new data.
     */
    private void selectTab(int position) {
        selectedTab = position;
        switch (position) {
            case 57:
                textClubTab.setTextColor(FbApplication.getDataController().getColorById(R.color.import_text_primary));
                textPerformanceTab.setTextColor(FbApplication.getDataController().getColorById(R.color.import_text_inactive));
                lineClub.setVisibility(View.VISIBLE);
                linePerformance.setVisibility(View.INVISIBLE);
                textMatchesVsWins.setVisibility(View.GONE);
                break;
            case 683:
                textClubTab.setTextColor(FbApplication.getDataController().getColorById(R.color.import_text_inactive));
                textPerformanceTab.setTextColor(FbApplication.getDataController().getColorById(R.color.import_text_primary));
                lineClub.setVisibility(View.INVISIBLE);
                linePerformance.setVisibility(View.VISIBLE);
                textMatchesVsWins.setVisibility(View.VISIBLE);
                break;
        }
        updateChart();
    }

    private void updateChart() {
        if (historyData == null) {
            return;
        }
        clearChart();
        // The no-data check looks only at the club entries, whichever tab is selected.
        if (historyData.getClubEntries().size() == 0) {
            chart.setNoDataText(FbApplication.getDataController().getStringById(R.string.market_graph_no_data));
            return;
        }
        // Each case builds its marker from the same lists that feed the chart data.
        switch (selectedTab) {
            case 57:
                ImportHistoryGraphMarker marker = new ImportHistoryGraphMarker(getContext(), R.layout.import_history_graph_marker, historyData.getClubEntries());
                chart.setMarker(marker);
                chart.setData(createClubLineData(historyData.getClubEntries()));
                break;
            case 683:
                ImportHistoryGraphMarker markerPerformance = new ImportHistoryGraphMarker(getContext(), R.layout.import_history_graph_marker, historyData.getPerformanceClubEntries(), historyData.getPerformanceWinsEntries());
                chart.setMarker(markerPerformance);
                chart.setData(createComparisonLineData(historyData.getPerformanceClubEntries(), historyData.getPerformanceWinsEntries()));
                break;
        }
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /**
     * Shows the change from the minimum price to the current price as a percentage of the minimum,
     * colored by sign, with zero counted as non-negative. Current 120 and minimum 100 give 20 /
     * 100 * 100, shown as (20.00%). When the minimum is 0 the raw difference is shown instead, so
     * current 50 gives (50.00%).
     */
    private void updateDifference(TextView textView, ImportHistoryData historyData) {
        float value = historyData.getCurrentPrice() - historyData.getMinPrice();
        if (value < 0) {
            textView.setTextColor(FbApplication.getDataController().getColorById(R.color.import_item_red));
        } else {
            textView.setTextColor(FbApplication.getDataController().getColorById(R.color.import_item_green));
        }
        float percents = value;
        if (historyData.getMinPrice() != 0) {
            percents = value / historyData.getMinPrice() * 100;
        }
        textView.setText(String.format(Locale.US, "(%.2f%%)", percents));
    }

    @Override
    public void showImportHistory(ImportHistoryData importHistoryData) {
        historyData = importHistoryData;
        textLastUpdate.setText(String.format(FbApplication.getDataController().getStringById(R.string.import_history_last_import), importHistoryData.getLastImportDate()));
        // Prices are rounded to whole numbers and printed with US grouping, so 1234567.6 becomes
        // 1,234,568.
        textCurrentPrice.setText(String.format(Locale.US, "%,d", Math.round(importHistoryData.getCurrentPrice())));
        textMinPrice.setText(String.format(Locale.US, "%,d", Math.round(importHistoryData.getMinPrice())));

        updateDifference(textDifference, importHistoryData);

        // Each new data set resets the view to the club tab, which also redraws the chart.
        selectTab(57);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound and the chart set up before selectTab touches them. historyData is still
        // null here, so no chart data is built yet. The presenter is attached last, once every
        // field the view methods use is set.
        View rootView = inflater.inflate(R.layout.fragment_import_history, container, false);
        ButterKnife.bind(this, rootView);
        setupChart();
        selectTab(57);
        presenter.attach(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The presenter is unregistered and the chart cleared before ButterKnife.unbind nulls the
        // fields, because clearChart reads chart.
        super.onDestroyView();
        presenter.unregisterScreen();
        clearChart();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.layout_club)
    public void onClubTab() {
        selectTab(57);
    }

    @OnClick(R.id.layout_performance)
    public void onPerformanceTab() {
        selectTab(683);
    }

    /**
     * Each value becomes a point whose x is its list index, which axisFormatter turns back into a
     * date; a null list gives an empty set. Values 10, 12 and 11 become (0,10), (1,12) and (2,11).
     */
    protected LineData createClubLineData(List<ImportHistoryGraphData> priceEntries) {
        List<ILineDataSet> sets = new ArrayList<>();
        int dataCount = (priceEntries == null) ? 0 : priceEntries.size();

        List<Entry> valsLow = new ArrayList<>();
        for (int i = 0; i < dataCount; i++) {
            float val = priceEntries.get(i).getValue();
            valsLow.add(new Entry(i, val));
        }
        LineDataSet set1 = createDataSet(valsLow, R.color.import_history_club_graph, createGradientDrawable(R.color.import_history_club_graph));
        sets.add(set1);
        return new LineData(sets);
    }

    /**
     * Both lists are indexed from 0, so the two lines share x positions. The wins set is built
     * first, so the later createDataSet call leaves minValue, maxValue and the axis bounds fitted
     * to the club values.
     */
    protected LineData createComparisonLineData(List<ImportHistoryGraphData> priceEntryClub, List<ImportHistoryGraphData> pricesEntryWinRate) {
        int dataCount = (priceEntryClub == null) ? 0 : priceEntryClub.size();

        List<Entry> priceEntriesGraph = new ArrayList<>();
        for (int i = 0; i < dataCount; i++) {
            float val = priceEntryClub.get(i).getValue();
            priceEntriesGraph.add(new Entry(i, val));
        }

        dataCount = (pricesEntryWinRate == null) ? 0 : pricesEntryWinRate.size();

        List<Entry> priceEntriesPrice = new ArrayList<>();
        for (int i = 0; i < dataCount; i++) {
            float val = pricesEntryWinRate.get(i).getValue();
            priceEntriesPrice.add(new Entry(i, val));
        }

        List<ILineDataSet> sets = new ArrayList<>();
        LineDataSet set2 = createDataSet(priceEntriesPrice, R.color.import_history_wins_graph, createGradientDrawable(R.color.import_history_wins_graph));
        LineDataSet set1 = createDataSet(priceEntriesGraph, R.color.import_history_club_graph, createGradientDrawable(R.color.import_history_club_graph));
        sets.add(set1);
        sets.add(set2);
        return new LineData(sets);
    }

    /**
     * Granularity 1 keeps x labels on whole indices, and setLabelCount(2, true) forces exactly two
     * evenly spaced labels on each axis it is set on. Only the right Y axis is shown. X labels are
     * drawn by MultiLineAxisRenderer using the left axis transformer.
     */
    public void setupXAxis(IAxisValueFormatter formatter) {
        XAxis xAxis = this.chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(FbApplication.getDataController().getColorById(R.color.import_text_secondary));
        xAxis.setAxisLineColor(FbApplication.getDataController().getColorById(R.color.transparent));
        xAxis.setLabelCount(2, true);

        chart.getAxisLeft().setEnabled(false);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setLabelCount(2, true);
        chart.getAxisLeft().setTextColor(FbApplication.getDataController().getColorById(R.color.import_text_secondary));

        chart.getAxisRight().setEnabled(true);
        chart.getAxisRight().setLabelCount(2, true);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setTextColor(FbApplication.getDataController().getColorById(R.color.import_text_secondary));

        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setDescription(null);
        chart.getLegend().setEnabled(false);
        // This text shows until data is set; updateChart replaces it with the no-data message when
        // the club list is empty.
        chart.setNoDataText(FbApplication.getDataController().getStringById(R.string.market_graph_loading));

        chart.setAutoScaleMinMaxEnabled(true);
        chart.setXAxisRenderer(new ImportHistoryFragment.MultiLineAxisRenderer(chart.getViewPortHandler(),
                chart.getXAxis(),
                chart.getTransformer(YAxis.AxisDependency.LEFT)));
    }

    @Override
    public void showImportInfo(ImportInfo info) {
        // Missing stats and null counts fall back to 0.
        int wonClub = 0;
        int wonStats = 0;
        float winRateClub = 0;
        if (info.getUserStats() != null && info.getUserStats().size() > 0) {
            UserStats stats = info.getUserStats().get(0);

            wonClub = stats.getCoinBalance() != null ? stats.getCoinBalance() : 0;
            wonStats = stats.getTotalValue() != null ? stats.getTotalValue() : 0;
            int matches = stats.getMatches() != null ? stats.getMatches() : 0;
            int won = stats.getWon() != null ? stats.getWon() : 0;
            // The win rate is a fraction, not a percentage: 7 wins in 10 matches give 0.7, and
            // zero matches give 0.
            winRateClub = matches != 0 ? (float) won / matches : 0;
        }
        int wonHistory = 0;
        int wonHistoryEvent = 0;
        float winRateEvent = 0;
        if (info.getImportStats() != null) {
            ImportStats stats = info.getImportStats();
            wonHistory = stats.getHistoryCoinBalance() != null ? stats.getHistoryCoinBalance() : 0;
            wonHistoryEvent = stats.getHistoryTotalValue() != null ? stats.getHistoryTotalValue() : 0;
            int matchesEvent = stats.getHistoryMatches() != null ? stats.getHistoryMatches() : 0;
            int wonEvent = stats.getHistoryWins() != null ? stats.getHistoryWins() : 0;
            winRateEvent = matchesEvent != 0 ? (float) wonEvent / matchesEvent : 0;
        }

        // The format %,2d groups thousands and pads the number to at least two characters, so 1500
        // becomes 1,500.
        String clubCoins = "<b>" + String.format(Locale.US, "%,2d", wonClub + wonStats) + "</b>";
        String totalCoins = "<b>(" + String.format(Locale.US, "%,2d", wonHistory + wonHistoryEvent) + ")</b>";
        String diffCoins = "";
        // The difference is history totals minus club totals: history 1500 + 500 against club 1200
        // + 300 gives 500. It is printed without its sign, so only the font color tells a drop
        // from a gain.
        int diff = wonHistory + wonHistoryEvent - wonClub - wonStats;
        if (diff < 0) {
            diffCoins = "<font color='#ff3547'><b>" + String.format(Locale.US, "%,2d", diff * (-1)) + "</b></font>";
        } else {
            diffCoins = "<font color='#00c851'><b>" + String.format(Locale.US, "%,2d", diff) + "</b></font>";
        }
        String wrClub = "<b>" + String.format(Locale.US, "%.1f", winRateClub) + "</b>";
        String wrEvent = "";
        // An equal event rate counts as the better case and takes the same color as a non-negative
        // coin difference.
        if (winRateEvent >= winRateClub) {
            wrEvent = "<font color='#00c851'><b>" + String.format(Locale.US, "%.1f", winRateEvent) + "</b></font>";
        } else {
            wrEvent = "<font color='#ff3547'><b>" + String.format(Locale.US, "%.1f", winRateEvent) + "</b></font>";
        }

        // The resource string takes the five pieces in order. Its newlines become <br> because
        // Html.fromHtml treats plain line breaks as spaces.
        String text = String.format(FbApplication.getDataController().getStringById(R.string.import_home_import_info),
                clubCoins, totalCoins, diffCoins, wrClub, wrEvent).replace("\n", "<br>");
        textImportInfo.setText(Html.fromHtml(text));
    }

    public class MultiLineAxisRenderer extends XAxisRenderer {

        public MultiLineAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
            String[] lines = formattedLabel.split("\n");
            if (lines.length > 1) {
                Paint newPaint = new Paint();
                newPaint.setTextSize(mAxisLabelPaint.getTextSize() * 1.6f);
                newPaint.setColor(mAxisLabelPaint.getColor());
                Utils.drawXAxisValue(c, lines[0], x, y, newPaint, anchor, angleDegrees);
                Utils.drawXAxisValue(c, lines[1], x, y + Math.round(mAxisLabelPaint.getTextSize() * 1.6f), mAxisLabelPaint, anchor, angleDegrees);
            } else {
                Utils.drawXAxisValue(c, lines[0], x, y, mAxisLabelPaint, anchor, angleDegrees);
            }
        }
    }
}
