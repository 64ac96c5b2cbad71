/*
 * Shows one row comparing three values. The data's layout type selects either a text form with
 * optional right-side icons, or a graph form with three line charts and 7-, 14- and 30-day range
 * labels. bind fills the title and values and hides any slot with neither a value nor history. For
 * the graph form it starts one background thread per visible chart, which filters history by the
 * selected day count and posts the result back through a Handler. A generation counter, bumped on
 * each bind, lets late results from an earlier bind be dropped. Taps on range labels post a
 * RangeSelectedEvent; the holder never redraws itself, and a new day count reaches it only through
 * the data passed to bind.
 */
package com.renvevan.mvp.comparison_three.pages;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.utils.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import common.ComparisonThreePriceData;
import common.ComparisonThreePriceItem;
import common.EventBusUtils;
import app.core.PreferencesManager;
import app.core.PriceHistoryEntry;
import common.RangeSelectedEvent;
import shared.AppConfig;
import shared.GraphColors;
import x.ThemeUtils;

public class ComparisonThreePriceViewHolder extends BaseViewHolder<ComparisonThreePriceItem> {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_value_1)
    TextView textValue1;
    @Bind(R.id.text_value_2)
    TextView textValue2;
    @Bind(R.id.text_value_3)
    TextView textValue3;
    @Bind(R.id.image_right_1)
    ImageView imageRight1;
    @Bind(R.id.image_right_2)
    ImageView imageRight2;
    @Bind(R.id.image_right_3)
    ImageView imageRight3;
    @Bind(R.id.layout_common)
    ViewGroup layoutCommon;
    @Bind(R.id.layout_graphs)
    ViewGroup layoutGraphs;
    @Bind(R.id.chart1)
    LineChart lineChart1;
    @Bind(R.id.chart2)
    LineChart lineChart2;
    @Bind(R.id.chart3)
    LineChart lineChart3;
    @Bind(R.id.text_range_1)
    TextView textRange1;
    @Bind(R.id.text_range_2)
    TextView textRange2;
    @Bind(R.id.text_range_3)
    TextView textRange3;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    
    // Handler used to post chart updates back to the thread that started loading
    private Handler handler;

    // Bumped on every bind so loaders started for an earlier bind leave the charts alone
    private int loadGeneration;



    public ComparisonThreePriceViewHolder(View itemView) {
        super(itemView);
        // Fills every @Bind field through the companion view binder; bind reads these fields, so
        // this call has to come first.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ComparisonThreePriceItem data, int position, ItemClickListener context) {
        // Incremented before any loader is built, so this bind's loaders capture the new value.
        // Example: a first bind leaves 1 and its loaders capture 1. A rebind before they finish
        // makes it 2, so their updaters see 1 != 2 and return without touching the charts.
        loadGeneration++;
        ComparisonThreePriceData priceData = data.getData();
        textTitle.setText(priceData.getTitle());
        // These parallel arrays index the three slots: position i in each array belongs to the
        // same slot, so the loop below handles value, icon, chart and history together.
        TextView[] textValues = new TextView[]{textValue1, textValue2, textValue3};
        ImageView[] imageRights = new ImageView[]{imageRight1, imageRight2, imageRight3};
        String[] values = new String[]{priceData.getValue1(), priceData.getValue2(), priceData.getValue3()};
        LineChart[] charts = new LineChart[]{lineChart1, lineChart2, lineChart3};
        List<List<PriceHistoryEntry>> entryLists = new ArrayList<>();
        entryLists.add(priceData.getList1());
        entryLists.add(priceData.getList2());
        entryLists.add(priceData.getList3());
        ThemeUtils.setDividerColorByTheme(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);

        int layoutType = priceData.getLayoutType();
        // 136 and 232 show the text block and hide the graphs, while 721 does the reverse and also
        // hides the title. Any other value leaves these containers as the previous bind set them.
        if (layoutType == 136 || layoutType == 232) {
            layoutCommon.setVisibility(View.VISIBLE);
            textTitle.setVisibility(View.VISIBLE);
            layoutGraphs.setVisibility(View.GONE);
        } else if (layoutType == 721) {
            layoutCommon.setVisibility(View.GONE);
            textTitle.setVisibility(View.GONE);
            layoutGraphs.setVisibility(View.VISIBLE);
            // Colours the range label that matches the current day count.
            updateRangeButtons(data.getData().getDays());
        }

        for (int i = 0; i < 3; i++) {
            // A slot is hidden only when its value string is null or empty and its history list is
            // null or empty. Either one alone keeps the slot visible, so a slot with history but
            // no value shows empty text.
            if ((TextUtils.isEmpty(values[i])) && (entryLists.get(i) == null || entryLists.get(i).size() <= 0)) {
                textValues[i].setVisibility(View.GONE);
                imageRights[i].setVisibility(View.GONE);
                charts[i].setVisibility(View.GONE);
            } else {
                textValues[i].setVisibility(View.VISIBLE);
                textValues[i].setText(values[i]);
                textValues[i].setTextColor(FbApplication.getInstance().getAppColor(GraphColors.getLineColorRes()));
                // Only the control tied to the layout type changes: 136 shows the icon, 232 hides
                // it, and 721 shows the chart and starts its load. Other types update only the
                // text.
                switch (layoutType) {
                    case 136:
                        imageRights[i].setVisibility(View.VISIBLE);
                        break;
                    case 232:
                        imageRights[i].setVisibility(View.GONE);
                        break;
                    case 721:
                        charts[i].setVisibility(View.VISIBLE);

                        // Each visible chart gets its own thread, and the chart is drawn only when
                        // that thread's posted result arrives.
                        loadChartAsync(charts[i], entryLists.get(i), data.getData().getDays());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    // Filters chart data on a background thread, then updates the chart through the handler
    private void loadChartAsync(LineChart chart, List<PriceHistoryEntry> entries, int days) {
        // A no-argument Handler attaches to the calling thread's Looper, so chart updates run on
        // the thread that called bind. The field is reassigned on each call, and a loader reads it
        // at the moment it posts.
        handler = new Handler();
        Thread thread = new Thread(new ChartDataLoader(entries, days, chart));
        thread.start();
    }

    // Background task to process chart data
    private class ChartDataLoader implements Runnable {
        private final List<PriceHistoryEntry> uneasyPoints;
        private final int days;
        private final LineChart chart;
        private final int generation;

        ChartDataLoader(List<PriceHistoryEntry> entries, int days, LineChart chart) {
            // Read at construction, on the binding thread, so it records which bind started this
            // load.
            this.generation = loadGeneration;
            this.uneasyPoints = entries;
            this.days = days;
            this.chart = chart;
        }

        @Override
        public void run() {
            // Filter data based on the selected time range
            List<PriceHistoryEntry> filtered = filterByDays(uneasyPoints, days);
            
            // Post updates back through the handler
            handler.post(new ChartUpdater(filtered));
        }

        // Updates the chart with the filtered entries
        private class ChartUpdater implements Runnable {
            private final List<PriceHistoryEntry> filteredEntries;

            ChartUpdater(List<PriceHistoryEntry> filteredEntries) {
                this.filteredEntries = filteredEntries;
            }

            @Override
            public void run() {
                // Drops the result when bind has run again since this load started, so an older
                // load cannot overwrite a chart set up by a newer bind.
                if (generation != loadGeneration) {
                    return;
                }
                // Old data is cleared first, so an empty result leaves a blank chart rather than
                // the previous line.
                resetChart(chart);

                if (filteredEntries == null || filteredEntries.size() == 0) {
                    // Leave empty
                } else {
                    setupChart(chart, filteredEntries);
                    // notifyDataSetChanged recomputes the chart's bounds from the new data, and
                    // invalidate schedules the redraw.
                    chart.setData(createLineData(filteredEntries));
                    chart.notifyDataSetChanged();
                    chart.invalidate();
                }
            }
        }
    }

    private void updateRangeButtons(int days) {
        TextView[] views = new TextView[]{textRange1, textRange2, textRange3};
        // Day counts 7, 14 and 30 match the values posted by onRange1, onRange2 and onRange3.
        // Example: days 14 gives the second label the line colour and the other two labels theme
        // colours. A day count outside these three highlights no label.
        int[] daysArray = new int[]{7, 14, 30};
        for (int i = 0; i < 3; i++) {
            views[i].setText(String.format(FbApplication.getInstance().getStringById(R.string.stat_info_last_days), daysArray[i]));
            if (daysArray[i] == days) {
                views[i].setTextColor(FbApplication.getInstance().getAppColor(GraphColors.getLineColorRes()));
            } else {
                ThemeUtils.setTextColorByTheme(views[i], R.color.comparison_three_text_common, R.color.text_secondary_dark);
            }
        }
    }

    private void resetChart(LineChart chart) {
        if (chart == null) return;
        chart.clear();
        // Exceptions from releasing the renderer bitmap are swallowed, so the reset always
        // completes and the chart can still be redrawn.
        try {
            chart.getRenderer().releaseBitmap();
        } catch (Exception e) {
            // ignore
        }
    }

    protected LineData createLineData(List<PriceHistoryEntry> entries) {
        // A null list gives zero points, which yields a LineData holding one empty data set.
        int dataLenght = entries == null ? 0 : entries.size();

        List<Entry> lineEntries = new ArrayList<>();
        for (int i = 0; i < dataLenght; i++) {
            // Each price string must parse as a float, or Float.parseFloat throws
            // NumberFormatException. X is the list index, not the date, so points are evenly
            // spaced whatever the gaps between dates. Example: three entries map to x 0, 1 and 2.
            float value = Float.parseFloat(entries.get(i).getPrice());
            lineEntries.add(new Entry(i, value));
        }

        List<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(createLineDataSet(lineEntries));

        return new LineData(lineDataSets.toArray(new ILineDataSet[lineDataSets.size()]));
    }

    private LineDataSet createLineDataSet(List<Entry> entries) {
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        // Fill is drawn only when the config enables it and the preference is not set; the fill
        // colour is assigned either way.
        if (AppConfig.isGraphFillEnabled() && !PreferencesManager.isDisabledByDefault()) {
            lineDataSet.setDrawFilled(true);
        }
        int fillColor = FbApplication.getInstance().getAppColor(GraphColors.getFillColorRes());
        lineDataSet.setFillColor(fillColor);
        lineDataSet.setColor(FbApplication.getInstance().getAppColor(GraphColors.getLineColorRes()));
        lineDataSet.setCircleColor(fillColor);

        lineDataSet.setLineWidth(2f);

        return lineDataSet;
    }

    public void setupChart(LineChart lineChart, List<PriceHistoryEntry> pricePoints) {
        // Turns off axes, grid lines, borders, legend and description, and disables drag and
        // scale, so the chart shows only the bare line.
        lineChart.getAxisLeft().setDrawLabels(false);
        lineChart.getAxisRight().setDrawLabels(false);
        lineChart.getXAxis().setDrawLabels(false);

        lineChart.getAxisLeft().setDrawGridLines(false);
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getAxisRight().setDrawGridLines(false);

        lineChart.getXAxis().setEnabled(false);
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.setDrawBorders(false);
        lineChart.setDrawGridBackground(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.getDescription().setEnabled(false);

        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);

        lineChart.getLegend().setEnabled(false);

        // The marker receives the same list that createLineData turns into points, and the x
        // values of those points are positions in that list.
        lineChart.setMarker(new MarkerComparisonThree(lineChart.getContext(), pricePoints, R.layout.marker_comparison_three, FbApplication.getDataController().getPlatformForCurrentYear()));
        lineChart.setNoDataText(FbApplication.getInstance().getStringById(R.string.market_graph_loading));
    }

    // Filters chart entries based on a time range (days)
    private List<PriceHistoryEntry> filterByDays(List<PriceHistoryEntry> pricePoints, int days) {
        // Null or empty input is returned unchanged, so null stays null and ChartUpdater leaves
        // the chart empty.
        if (pricePoints == null || pricePoints.size() == 0) {
            return pricePoints;
        }

        List<PriceHistoryEntry> filteredList = new ArrayList<>();

        for (PriceHistoryEntry pricePoint : pricePoints) {
            // Dates are parsed with the yyyy-MM-dd pattern. The bound is inclusive: with days 7,
            // an entry whose count is 7 is kept and one at 8 is dropped. Input order is preserved.
            int daysBetween = Utils.getDaysSince(pricePoint.getDate(), "yyyy-MM-dd");
            if (daysBetween <= days) {
                filteredList.add(pricePoint);
            }
        }

        return filteredList;
    }

    @OnClick(R.id.text_range_1)
    public void onRange1() {
        // Posts only the day count; the labels and chart change when bind is called again with the
        // new days.
        EventBusUtils.post(new RangeSelectedEvent(7));
    }

    @OnClick(R.id.text_range_2)
    public void onRange2() {
        EventBusUtils.post(new RangeSelectedEvent(14));
    }

    @OnClick(R.id.text_range_3)
    public void onRange3() {
        EventBusUtils.post(new RangeSelectedEvent(30));
    }
}
