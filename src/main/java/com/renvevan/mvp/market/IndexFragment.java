/*
 * Shows a market index: a header of price figures, a line chart of prices over one of three
 * periods, and a sortable player list. onCreate reads the fragment arguments and builds the list
 * adapter, and onCreateView binds the views and initialises an IndexPresenter with those arguments
 * before asking it to refresh. The presenter then calls back into setScores, setDetails and
 * setItems. setScores downsamples the price rows into priceData, a list that the axis formatters,
 * the marker and createLineData all read. setPeriod changes the selected period, formatter and
 * marker offset before loading, so later reloads and axis setup follow the chosen period.
 */
package com.renvevan.mvp.market;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.SortingTextView;
import com.renvevan.view.MarketGraphMarker;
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
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import core.IndexPresenter;
import app.core.NotificationAddMarketItem;
import app.core.NotificationMarketSearchAdditionalInfo;
import app.core.MarketIndexView;
import core.GraphStyle;
import app.core.NotificationAddMarketPresenter;
import core.PlayerListListener;
import app.core.BaseFragment;
import app.core.SearchPlayersPresenter;
import app.core.Countable;
import core.IndexDetails;
import app.core.RenvevanUrls;
import app.core.ViewUtils3;
import app.core.AppUtils;
import app.core.ItemListAdapter;
import app.core.FormatUtils;
import app.core.AdListItem;

public class IndexFragment extends BaseFragment implements MarketIndexView {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_current)
    TextView textCurrent;
    @Bind(R.id.text_open)
    TextView textOpen;
    @Bind(R.id.text_current_percent)
    TextView textCurrentPercent;
    @Bind(R.id.text_highest)
    TextView textHighest;
    @Bind(R.id.text_lowest)
    TextView textLowest;
    @Bind(R.id.text_momentum)
    TextView textMomentum;
    @Bind(R.id.text_live)
    TextView textLive;
    @Bind(R.id.text_daily)
    TextView textDaily;
    @Bind(R.id.text_hourly)
    TextView textHourly;

    @Bind(R.id.chart)
    LineChart chart;

    @Bind(R.id.recycler_players)
    RecyclerView recyclerPlayers;

    @Bind(R.id.image_price_trend)
    ImageView imagePriceTrend;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @Bind(R.id.sorting_rating)
    SortingTextView sortingRating;
    @Bind(R.id.sorting_trend)
    SortingTextView sortingTrend;

    /**
     * Built in onCreate and attached again on each onCreateView, so setItems depends on onCreate
     * having run.
     */
    protected ItemListAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Each row holds [time, price], and row i becomes chart entry x = i, so the formatters turn an
     * x value back into a time by indexing this list.
     */
    private List<List<Float>> priceData;
    private IndexDetails indexData;
    // sort codes: 770 / 206 by trend, 137 / 51 by rating
    int sortOrder = 770;
    /**
     * The two header ids that updateSortingState walks when either header is tapped.
     */
    private int[] sortingIds = new int[]{R.id.sorting_rating, R.id.sorting_trend};
    private String paramType;
    private String player100Request;
    private String graphType;
    private String graphTitle;
    // period codes: 743 live, 611 daily, 808 hourly
    private int selectedPeriod = 743;
    /**
     * Set when a delayed refresh starts loading and cleared in setScores and onCreateView; while
     * it is true, scheduleRefresh posts nothing. The swipe refresh path does not touch it.
     */
    private boolean dataLoading = false;
    /**
     * Holds the last value given to setUserVisibleHint and is read again when the delayed refresh
     * fires.
     */
    private boolean visibleToUser4 = false;
    private IndexPresenter presenter = new IndexPresenter();
    private SearchPlayersPresenter dataModel = new SearchPlayersPresenter();
    private NotificationAddMarketPresenter notificationRepository = new NotificationAddMarketPresenter();
    private boolean showBackground = false;
    /**
     * Handed to each new MarketGraphMarker in setupChartAxes; setPeriod sets a different value for
     * each period.
     */
    private int markerOffset = 144;
    /**
     * Written by computeRange and read for the axis bounds and by pointValueFormatter. Both stay 0
     * until the first data set is built.
     */
    private float minValue = 0, maxValue = 0;

    /**
     * Ensures that the extra bottom offset and height increase for the daily and hourly periods
     * are applied at most once, so later reloads do not keep growing the chart.
     */
    private boolean offsetApplied = false;

    /**
     * Truncates x to a row index. For example, x = 3.0 reads row 3's time and formats it as day
     * and month. A null list, index -1 or an index past the end gives an empty label.
     */
    private IAxisValueFormatter dailyFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int ivalue = (int) value;
            if (priceData != null && ivalue != -1 && ivalue < priceData.size()) {
                long time = priceData.get(ivalue).get(0).longValue();
                return FormatUtils.formatDayMonth(time);
            }
            return "";
        }
    };

    private IAxisValueFormatter liveFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int ivalue = (int) value;
            if (priceData != null && ivalue != -1 && ivalue < priceData.size()) {
                long time = priceData.get(ivalue).get(0).longValue();
                // The pattern fixes the minutes at 00, so a time of 14:37 is labelled "14:00".
                return ViewUtils3.formatDate("HH:00", time);
            }
            return "";
        }
    };

    private IAxisValueFormatter hourlyFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int ivalue = (int) value;
            if (priceData != null && ivalue != -1 && ivalue < priceData.size()) {
                long time = priceData.get(ivalue).get(0).longValue();
                return FormatUtils.formatWeekdayHour(time);
            }
            return "";
        }
    };

    /**
     * Holds the formatter for the current period. It starts as liveFormatter to match the default
     * period, is swapped by setPeriod, and is applied whenever setScores rebuilds the axes.
     */
    private IAxisValueFormatter axisFormatter = liveFormatter;

    private IAxisValueFormatter valueAxisFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return Utils.formatNumber(value, 0, true);
        }
    };


    /**
     * Returns text only for points equal to the current minimum or maximum. For prices 10, 12 and
     * 9 only "12" and "9" are produced. The exact float comparison matches because min and max are
     * copied from the same entry values.
     */
    private IValueFormatter pointValueFormatter = new IValueFormatter() {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            if (value != minValue && value != maxValue) return "";
            return Utils.formatNumber(value, 0, true);
        }
    };

    @Override
    public void setScores(List<List<Float>> data) {
        dataLoading = false;
        priceData = downsample(data);
        if (data != null) data.clear();
        if (priceData == null || priceData.isEmpty()) {
            chart.setNoDataText(FbApplication.getDataController().getString(R.string.graph_no_data));
            chart.invalidate();
            return;
        }
        try {
            clearChart();
            // Runs before the data is set so the new marker and formatter already see the fresh
            // priceData.
            setupChartAxes(axisFormatter);
            setChartData(createLineData());
        } catch (Exception e) {
            clearChart();
        }
    }

    /**
     * Failures while releasing the renderer's bitmap are ignored so clearing always finishes.
     */
    private void clearChart() {
        chart.clear();
        try {
            chart.getRenderer().releaseBitmap();
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when there are no rows, which setChartData shows as the no-data state. Through
     * createDataSet it also updates minValue, maxValue and both axis bounds as a side effect.
     */
    protected LineData createLineData() {
        int priceCount = (priceData == null) ? 0 : priceData.size();
        if (priceCount == 0) return null;

        List<Entry> priceEntries = new ArrayList<>();

        for (int i = 0; i < priceCount; i++) {
            float currentValue = priceData.get(i).get(1);

            priceEntries.add(new Entry(i, currentValue));
        }

        LineDataSet priceDataSet = createDataSet(priceEntries);
        ILineDataSet[] dataSets = new ILineDataSet[]{priceDataSet};
        return new LineData(dataSets);
    }

    private LineDataSet createDataSet(List<Entry> entries) {
        computeRange(entries);
        // The right axis spans exactly the data range, and with its forced two labels it shows
        // only the lowest and highest price.
        chart.getAxisRight().setAxisMinimum(minValue);
        chart.getAxisRight().setAxisMaximum(maxValue);

        // With offset 0 the left axis gets the same bounds. The data set uses the library's
        // default left axis dependency, so these bounds set the vertical scale even though
        // setupChartAxes hides that axis.
        int offset = 0;
        chart.getAxisLeft().setAxisMinimum(minValue - offset);
        chart.getAxisLeft().setAxisMaximum(maxValue + offset);
        LineDataSet lineDataSet1 = new LineDataSet(entries, "");
        lineDataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet1.setDrawValues(false);
        lineDataSet1.setDrawCircles(false);
        // The area under the line is filled only on Oreo or later; the fill drawable is set in
        // every case but is drawn only when filling is on.
        if (AppUtils.isOreoOrLater()) {
            lineDataSet1.setDrawFilled(true);
        }
        lineDataSet1.setFillDrawable(GraphStyle.getFillDrawable());
        lineDataSet1.setValueFormatter(pointValueFormatter);
        lineDataSet1.setValueTextColor(FbApplication.getDataController().getColor(R.color.market_text_color));
        lineDataSet1.setValueTextSize(FbApplication.getDataController().getDimension(R.dimen.graph_values_text_size));
        lineDataSet1.setColor(FbApplication.getDataController().getColor(GraphStyle.getLineColor()));
        lineDataSet1.setLineWidth(2);
        return lineDataSet1;
    }

    /**
     * An empty or null list leaves the previous range unchanged. For Y values 4.0, 7.5 and 2.0 the
     * range becomes 2.0 to 7.5.
     */
    private void computeRange(List<Entry> entries) {
        if (entries == null || entries.size() == 0) return;
        minValue = entries.get(0).getY();
        maxValue = entries.get(0).getY();
        for (Entry e : entries) {
            if (e.getY() > maxValue) maxValue = e.getY();
            if (e.getY() < minValue) minValue = e.getY();
        }
    }

    /**
     * Keeps every divider-th row, copying only time and price. For 120 rows, divider = round(2.4)
     * = 2, giving 60 points; for 130 rows it is round(2.6) = 3, giving 44. Lists of 50 or fewer
     * rows are copied whole.
     */
    private List<List<Float>> downsample(List<List<Float>> data) {
        if (data == null) return null;
        int divider = 1;
        if (data.size() > 50) divider = Math.round(data.size() / 50f);
        List<List<Float>> result = new ArrayList<>();
        for (int i = 0; i < data.size(); i += divider) {
            List<Float> data1 = new ArrayList<>();
            float time = data.get(i).get(0);
            float price = data.get(i).get(1);
            data1.add(time);
            data1.add(price);
            result.add(data1);
        }
        return result;
    }

    /**
     * Runs once when the view is created and again on every data arrival, each time building a
     * fresh marker from the current priceData and markerOffset and a fresh x-axis renderer.
     */
    public void setupChartAxes(IAxisValueFormatter xAxisFormatter) {
        XAxis xAxis = chart.getXAxis();

        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(FbApplication.getDataController().getColor(R.color.market_text_color));
        xAxis.setAxisLineColor(FbApplication.getDataController().getColor(R.color.transparent));
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(true);
        // With the count forced to 2, the labels sit exactly on the axis minimum and maximum.
        chart.getAxisRight().setLabelCount(2, true);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setTextColor(FbApplication.getDataController().getColor(R.color.market_text_color));
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setDescription(null);
        chart.getLegend().setEnabled(false);
        chart.setMarker(new MarketGraphMarker(getContext(), R.layout.marker_index, priceData, markerOffset, "platform"));
        chart.setNoDataText(FbApplication.getDataController().getString(R.string.market_graph_loading));
        chart.setAutoScaleMinMaxEnabled(true);
        // Uses the left-axis transformer, matching the axis the data set depends on.
        chart.setXAxisRenderer(new IndexFragment.MultiLineXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(),
                chart.getTransformer(YAxis.AxisDependency.LEFT)));
        // Only the daily and hourly periods take this branch. It uses the chart's current measured
        // height, so it expects the chart to be laid out by the time one of those periods loads.
        if ((selectedPeriod == 611 || selectedPeriod == 808) && !offsetApplied) {
            offsetApplied = true;
            chart.setExtraOffsets(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.player_graph_2nd_line_offset));
            ViewUtils3.setHeight(chart, chart.getHeight() + getResources().getDimensionPixelSize(R.dimen.player_graph_2nd_line_offset));
        }
    }

    /**
     * Posts at most one delayed load while a scheduled one is pending. After 300 ms it checks
     * visibility again, so if the fragment was hidden in between, nothing loads. It then loads the
     * list and the graph for the selected period. Handler() binds to the calling thread's looper.
     */
    public void scheduleRefresh() {
        if (dataLoading) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!visibleToUser4) {
                    return;
                }
                dataLoading = true;
                presenter.loadData();
                loadSelectedGraph();
            }
        }, 300);
    }

    /**
     * Loads the graph of the selected period, so reloads keep the period's formatter and offset.
     */
    private void loadSelectedGraph() {
        // Any value other than the daily and hourly codes loads the live graph.
        if (selectedPeriod == 611) presenter.loadDaily();
        else if (selectedPeriod == 808) presenter.loadHourly();
        else presenter.loadLive();
    }

    @Override
    public void setItems(List<Countable> items) {
        adapter.setItems(items);
    }

    @Override
    public void setDetails(IndexDetails indexData) {
        if (indexData != null) {
            this.indexData = indexData;
            if (indexData.getCurrent() != null)
                textCurrent.setText(ViewUtils3.format("%.1f", indexData.getCurrent()));
            if (indexData.getOpen() != null) textOpen.setText(ViewUtils3.format("%.1f", indexData.getOpen()));
            if (indexData.getHighest() != null)
                textHighest.setText(ViewUtils3.format("%.1f", indexData.getHighest()));
            if (indexData.getLowest() != null) textLowest.setText(ViewUtils3.format("%.1f", indexData.getLowest()));
            if (indexData.getMomentum() != null)
                textMomentum.setText(ViewUtils3.format("%.1f", indexData.getMomentum()) + "%");
            if (indexData.getCurrent() != null && indexData.getChangePercent() != null) {
                // For example, "-1.2" becomes "-1.2%" and "3.4" becomes "+3.4%". The colour and
                // icon are then chosen from the leading sign of the formatted string.
                String percent = formatPercent(indexData.getChangePercent());
                textCurrentPercent.setText(percent);
                textCurrentPercent.setTextColor(getTrendColor(percent));
                imagePriceTrend.setImageDrawable(getTrendIcon(percent));
            }
        }
    }

    /**
     * Callers must pass a non-null value, which setDetails checks first. Zero and positive values
     * both get a plus sign.
     */
    private String formatPercent(String input) {
        if (input.startsWith("-")) return input + "%";
        else return "+" + input + "%";
    }

    private int getTrendColor(String percent) {
        if (percent.startsWith("-")) return FbApplication.getDataController().getColor(R.color.market_red);
        else
            return FbApplication.getDataController().getColor(R.color.market_green);
    }

    private Drawable getTrendIcon(String percent) {
        if (percent.startsWith("-"))
            return FbApplication.getDataController().getDrawable(R.drawable.ic_price_trend_negative);
        else return FbApplication.getDataController().getDrawable(R.drawable.ic_price_trend_positive);
    }

    /**
     * Enables every ad row and redraws only those rows, each with its own change notification.
     */
    public void refreshPlayerRows() {
        // refresh players list
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof AdListItem) {
                    ((AdListItem) adapter.getItem(i)).setEnabled(true);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public IndexPresenter getTracker() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        paramType = arguments.getString("INDEX_PARAM_TYPE");
        player100Request = arguments.getString("INDEX_PLAYER_100_REQUEST");
        graphType = arguments.getString("INDEX_PARAM_GRAPH_TYPE");
        graphTitle = arguments.getString("INDEX_PARAM_GRAPH_TITLE");
        if (arguments.containsKey("INDEX_PARAM_SHOW_BG"))
            showBackground = arguments.getBoolean("INDEX_PARAM_SHOW_BG");

        adapter = new ItemListAdapter(new PlayerListListener(dataModel));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound before presenter.init and the rest of setup, and
        // presenter.refresh comes last so its callbacks find the adapter, chart and headers ready.
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        ButterKnife.bind(this, view);

        presenter.init(this, paramType, player100Request, graphType, graphTitle);
        recyclerPlayers.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recyclerPlayers.setLayoutManager(layoutManager);
        setupChartAxes(axisFormatter);
        // Cleared so a scheduled refresh can run against the newly created view.
        dataLoading = false;

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadData();
                loadSelectedGraph();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        setupAppBar(appBarLayout, presenter);
        // Resets the code together with the trend header's ascending state so the header and
        // getCount agree.
        sortOrder = 770;
        sortingTrend.sortAscending();
        presenter.refresh();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The chart may be null here because the view fields can already have been cleared.
        if (chart != null) chart.clear();
        priceData = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with presenter.init in onCreateView, so each new view re-initialises the
        // presenter.
        presenter.detach();
    }

    @OnClick(R.id.icon_notification)
    void onNotification() {
        createNotification();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The chart is emptied on pause, and onResume rebuilds it from the cached priceData
        // without requesting new data.
        clearChart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (priceData != null) {
            setChartData(createLineData());
        }
        // Details are re-applied on resume only when the background option was requested.
        if (showBackground && indexData != null) setDetails(indexData);
    }

    /**
     * A null argument clears the chart and shows the no-data text. Otherwise the data is set,
     * animated along x for 1000 ms on Oreo or later, and redrawn.
     */
    private void setChartData(LineData lineData) {
        if (lineData == null) {
            chart.clear();
            chart.setNoDataText(FbApplication.getDataController().getString(R.string.market_graph_no_data));
            chart.invalidate();
            chart.notifyDataSetChanged();
        } else {
            chart.getLegend().setTextColor(FbApplication.getDataController().getColor(R.color.market_text_color));
            chart.setData(lineData);
            if (AppUtils.isOreoOrLater()) {
                chart.animateX(1000);
            }
            chart.notifyDataSetChanged();
            chart.invalidate();
        }
    }

    @Override
    public int getCount() {
        return sortOrder;
    }

    @OnClick(R.id.sorting_rating)
    void onSortingByRating() {
        updateSortingState(R.id.sorting_rating);
        if (sortingRating.isAscendingOrder()) {
            sortOrder = 137;
        } else {
            sortOrder = 51;
        }
        presenter.onSortChanged();
    }

    @OnClick(R.id.sorting_trend)
    void onSortingByTrend() {
        updateSortingState(R.id.sorting_trend);
        if (sortingTrend.isAscendingOrder()) {
            sortOrder = 770;
        } else {
            sortOrder = 206;
        }
        presenter.onSortChanged();
    }

    @OnClick(R.id.text_daily)
    public void onTextDaily() {
        setPeriod(611);
    }

    @OnClick(R.id.text_hourly)
    public void onTextHourly() {
        setPeriod(808);
    }


    @OnClick(R.id.text_live)
    public void onTextLive() {
        setPeriod(743);
    }

    /**
     * The tapped header flips its direction and every other header is reset. Nothing happens if
     * layoutMain is not bound.
     */
    private void updateSortingState(int id) {
        if (layoutMain != null) {
            for (int otherId : sortingIds) {
                if (layoutMain.findViewById(otherId) != null && layoutMain.findViewById(otherId) instanceof SortingTextView) {
                    if (otherId == id) {
                        ((SortingTextView) layoutMain.findViewById(otherId)).toggleSort();
                    } else {
                        ((SortingTextView) layoutMain.findViewById(otherId)).resetSort();
                    }
                }
            }
        }
    }

    /**
     * The period is stored before the switch so later refreshes reload it. Each known period
     * clears the chart, highlights its own tab, sets the formatter and marker offset, and starts
     * the load. Those settings take effect when setScores rebuilds the axes. An unknown value
     * changes only selectedPeriod.
     */
    private void setPeriod(int period) {
        selectedPeriod = period;
        switch (period) {
            case 743: {
                clearChart();
                textLive.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_market_comparison));
                textDaily.setBackground(null);
                textHourly.setBackground(null);
                axisFormatter = liveFormatter;
                markerOffset = 144;
                presenter.loadLive();
                break;
            }
            case 611: {
                clearChart();
                textLive.setBackground(null);
                textDaily.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_market_comparison));
                textHourly.setBackground(null);
                axisFormatter = dailyFormatter;
                markerOffset = 905;

                presenter.loadDaily();
                break;
            }
            case 808: {
                clearChart();
                textLive.setBackground(null);
                textDaily.setBackground(null);
                textHourly.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_market_comparison));
                markerOffset = 484;
                axisFormatter = hourlyFormatter;

                presenter.loadHourly();
                break;
            }

        }
    }

    /**
     * Does nothing until details have arrived. A name equal to "Icons" in any letter case is kept
     * as the title; any other name is prefixed, so "Gold" becomes "Index Gold". The current,
     * lowest, highest and percent values go along as additional info.
     */
    private void createNotification() {
        if (indexData == null) return;
        NotificationAddMarketItem item;
        String title = indexData.getName();
        if (title.equalsIgnoreCase("Icons")) {
            item = new NotificationAddMarketItem(title, RenvevanUrls.goldOrIconCardUrl(indexData.getName()), indexData.getName(), null, notificationRepository);
        } else {
            title = String.format(Locale.ENGLISH, "Index %s", title);
            item = new NotificationAddMarketItem(title, RenvevanUrls.goldOrIconCardUrl(indexData.getName()), String.format(Locale.ENGLISH, indexData.getName()), null, notificationRepository);
        }
        item.setAdditionalInfo(new NotificationMarketSearchAdditionalInfo(indexData.getCurrent(), indexData.getLowest(), indexData.getHighest(), indexData.getChangePercent()));
        notificationRepository.openMarketOptions(item);
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser4 = isVisibleToUser;
        if (isVisibleToUser) scheduleRefresh();
    }

    /**
     * Draws labels that contain a line break as two lines. The first line uses a new Paint that
     * copies only the colour and takes 1.6 times the text size. The second line uses the normal
     * label paint and is drawn 1.6 text sizes lower, so a 10 px size gives a 16 px first line and
     * a 16 px shift. Lines after the second are not drawn.
     */
    public class MultiLineXAxisRenderer extends XAxisRenderer {
        public MultiLineXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        protected void drawLabel(Canvas c, String text, float x, float y, MPPointF anchor, float angleDegrees) {
            String[] lines = text.split("\n");
            if (lines.length > 1) {
                Paint p = new Paint();
                p.setTextSize(mAxisLabelPaint.getTextSize() * 1.6f);
                int currentTextColor = mAxisLabelPaint.getColor();
                p.setColor(currentTextColor);
                Utils.drawXAxisValue(c, lines[0], x, y, p, anchor, angleDegrees);
                Utils.drawXAxisValue(c, lines[1], x, y + Math.round(mAxisLabelPaint.getTextSize() * 1.6f), mAxisLabelPaint, anchor, angleDegrees);
            } else {
                Utils.drawXAxisValue(c, lines[0], x, y, mAxisLabelPaint, anchor, angleDegrees);
            }
        }
    }
}
