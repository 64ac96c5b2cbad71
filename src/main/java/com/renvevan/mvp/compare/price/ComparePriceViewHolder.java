/*
 * Row of the price comparison list, showing either a title/value pair or a small line chart
 * depending on the type of the item's ComparePriceData. For chart rows, bind shows a loading text
 * and posts the drawing to the chart's queue. The posted drawChart keeps only entries dated within
 * the data's period in days and clears the chart. If any entries remain, it styles the chart,
 * builds one smoothed data set from their average prices and redraws.
 */
package com.renvevan.mvp.compare.price;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.compare.MarkerCompare;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseViewHolder;
import app.core.ChartColors;
import app.core.ComparePriceData;
import app.core.ComparePriceItem;
import app.core.DateUtils;
import app.core.ItemClickListener;
import app.core.PriceHistoryEntry;

public class ComparePriceViewHolder extends BaseViewHolder<ComparePriceItem> {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_value)
    TextView textValue;
    @Bind(R.id.image_right)
    ImageView imageRight;
    @Bind(R.id.layout_common)
    ViewGroup layoutCommon;
    @Bind(R.id.layout_graphs)
    ViewGroup layoutGraphs;
    @Bind(R.id.chart)
    LineChart chart;
    @Bind(R.id.text_chart_title)
    TextView textChartTitle;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    public ComparePriceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ComparePriceItem item, int position, ItemClickListener listener) {
        final ComparePriceData entry = item.getData();
        // Types 136 and 232 show the title/value layout and 721 shows the chart layout. Any other
        // type changes no visibility, so a recycled holder keeps the previous row's layout.
        switch (entry.getType()) {
            case 136:
            case 232:
                layoutCommon.setVisibility(View.VISIBLE);
                textTitle.setVisibility(View.VISIBLE);
                layoutGraphs.setVisibility(View.GONE);
                textTitle.setText(entry.getTitle());
                textValue.setText(entry.getValue());
                break;
            case 721:
                layoutCommon.setVisibility(View.GONE);
                textTitle.setVisibility(View.GONE);
                layoutGraphs.setVisibility(View.VISIBLE);
                showLoadingState(chart);
                textChartTitle.setText(entry.getTitle());
                break;
        }
        // A second pass on the same type: 136 shows imageRight, 232 hides it, and 721 schedules
        // the chart draw using the data's period as the day limit.
        switch (entry.getType())
        {
            case 136:
                imageRight.setVisibility(View.VISIBLE);
                break;
            case 232:
                imageRight.setVisibility(View.GONE);
            break;
            case 721:
                postDrawChart(chart, entry.getPrices(), entry.getPeriod());
                break;
        }
    }

    /**
     * resetChart runs before the empty check, so an empty or fully filtered list leaves a cleared
     * chart that shows the no-data text.
     */
    private void drawChart(List<PriceHistoryEntry> entries, int filterType, LineChart chart) {
        List<PriceHistoryEntry> filteredEntries = filterEntriesByDate(entries, filterType);
        resetChart(chart);
        if (filteredEntries == null || filteredEntries.size() == 0) {
            return;
        }
        configureChart(chart, filteredEntries);
        chart.setData(createLineData(filteredEntries));
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    private void postDrawChart(LineChart chart, List<PriceHistoryEntry> entries, int filterType) {
        // The lambda captures the chart, entries and period, and the draw runs later on the
        // chart's UI queue after bind has returned.
        chart.post(() -> drawChart(entries, filterType, chart));
    }

    private void resetChart(LineChart chart) {
        if (chart != null) {
            chart.setNoDataText(FbApplication.getDataController().getStringById(R.string.filters_no_data));
            chart.clear();
            // Any exception from releasing the renderer bitmap is swallowed, so a failed release
            // does not stop the reset.
            try {
                chart.getRenderer().releaseBitmap();
            } catch (Exception ignored) {
            }
        }
    }

    private LineDataSet createDataSet(List<Entry> entries) {
        LineDataSet set1 = new LineDataSet(entries, "");
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setDrawValues(false);
        set1.setDrawCircles(false);
        set1.setDrawFilled(true);
        set1.setDrawFilled(true);
        set1.setFillDrawable(ChartColors.getFillDrawable());
        int color = FbApplication.getDataController().getColorById(ChartColors.getLineColor());
        int colorCircle = FbApplication.getDataController().getColorById(ChartColors.getCircleColor());
        set1.setColor(color);
        set1.setCircleColor(colorCircle);
        set1.setLineWidth(2f);
        return set1;
    }

    /**
     * Keeps entries whose age in days, from DateUtils.daysSince on a yyyy-MM-dd date, is at most
     * filterType. For example, with filterType 30 an entry 30 days old stays and one 31 days old
     * is dropped. A null or empty input is returned as it is, which is why drawChart checks for
     * null.
     */
    private List<PriceHistoryEntry> filterEntriesByDate(List<PriceHistoryEntry> data, int filterType) {
        List<PriceHistoryEntry> filteredList = new ArrayList<>();
        if (data == null || data.size() == 0) {
            return data;
        }
        for (PriceHistoryEntry item : data) {
            int date = DateUtils.daysSince(item.getDate(), "yyyy-MM-dd");
            if (date <= filterType) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    private void showLoadingState(LineChart chart) {
        chart.setNoDataText(FbApplication.getDataController().getStringById(R.string.market_graph_loading));
        // PAINT_INFO is the paint that draws the no-data text, so the loading message appears in
        // the text_primary_dark_new colour.
        Paint paint = chart.getPaint(Chart.PAINT_INFO);
        int color = FbApplication.getDataController().getColorById(R.color.text_primary_dark_new);
        paint.setColor(color);
    }

    /**
     * Hides every axis, grid, border, legend and description and turns off dragging and scaling,
     * leaving a bare line. The marker receives the same filtered entries so it can describe a
     * highlighted point.
     */
    public void configureChart(LineChart chart, List<PriceHistoryEntry> data) {
        chart.getAxisLeft().setDrawLabels(false);
        chart.getAxisRight().setDrawLabels(false);
        chart.getXAxis().setDrawLabels(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getAxisRight().setDrawGridLines(false);
        chart.getXAxis().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.setDrawBorders(false);
        chart.setDrawGridBackground(false);
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.getLegend().setEnabled(false);

        final MarkerCompare markerView = new MarkerCompare(chart.getContext(), data, R.layout.marker_comparison_three, FbApplication.getDataController().getPlatformForCurrentYear());

        chart.setMarker(markerView);

        // This puts the loading string back as the no-data text, replacing the one resetChart set
        // just before.
        chart.setNoDataText(FbApplication.getDataController().getStringById(R.string.market_graph_loading));
    }

    protected LineData createLineData(List<PriceHistoryEntry> data) {
        // x is the index in the filtered list, not the date, so points are evenly spaced, and y is
        // getAvgPrice parsed as a float. For example, prices "10.5" and "12" give entries (0,
        // 10.5) and (1, 12). A price string that is not a number makes parseFloat throw
        // NumberFormatException.
        int count = data == null ? 0 : data.size();
        ArrayList<Entry> values = new ArrayList<Entry>();

        for (int i = 0; i < count; i++) {
            float val = Float.parseFloat(data.get(i).getAvgPrice());
            values.add(new com.github.mikephil.charting.data.Entry(i, val));
        }

        LineDataSet set1 = createDataSet(values);

        // create a data object with the data sets
        LineData data1;
        ILineDataSet[] iLineDataSet = {set1};
        data1 = new LineData(iLineDataSet);
        return data1;
    }


}
