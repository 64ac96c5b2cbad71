/*
 * Shows a player's market sales screen: a player card, a filterable list of sale records, and a
 * price line chart with high, low and average markers, with a switch between live and daily data.
 * onCreateView binds the views, attaches this fragment to the presenter, reads the player from the
 * argument bundle's JSON and requests listings and sales history. Results come back through the
 * MarketSalesContract methods such as setSales, showPriceRange and showMarketChart. The full sales
 * list is kept and filtered again into the adapter whenever the sold or type filter changes. The
 * isLive flag decides which history is requested on a switch and on pull-to-refresh.
 */
package com.renvevan.mvp.player.market_sales;

import android.os.Bundle;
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
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.AppServices;
import app.core.AppUtils;
import app.core.BaseFragment;
import app.core.ChartStyle;
import app.core.Countable;
import app.core.ItemListAdapter;
import app.core.MarketPriceRange;
import app.core.MarketSaleItem;
import app.core.MarketSalesPresenter;
import app.core.MarketSalesContract;
import app.core.PlayerInformationData;
import app.core.PriceFormatter;
import app.core.PriceRecord;
import app.core.ScreenEvent;
import app.core.ViewUtils3;
import com.google.gson.reflect.TypeToken;
import app.core.JsonMapper;
import com.google.gson.JsonSyntaxException;

public class MarketSalesFragment extends BaseFragment implements MarketSalesContract {

    @Bind(R.id.view_player)
    GenerationsPitchCardView playerCard;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_no_data)
    TextView textNoData;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.chart)
    LineChart chart;

    @Bind(R.id.text_avg)
    TextView textAvg;

    @Bind(R.id.text_max)
    TextView textMax;

    @Bind(R.id.text_min)
    TextView textMin;

    @Bind(R.id.text_high)
    TextView textHigh;

    @Bind(R.id.text_low)
    TextView textLow;

    @Bind(R.id.text_live)
    TextView textLive;

    @Bind(R.id.text_daily)
    TextView textDaily;

    @Bind(R.id.image_avg)
    ImageView imageAvg;

    @Bind(R.id.image_coin_high)
    ImageView imageCoinHigh;

    @Bind(R.id.image_coin_low)
    ImageView imageCoinLow;

    @Bind(R.id.image_coin_avg)
    ImageView imageCoinAvg;

    private ItemListAdapter adapter;
    /**
     * The starting value matches neither code tested in applyFilters (899, 780), so at first no
     * sold filter applies.
     */
    private int filterSold = 243;
    /**
     * The starting value matches neither 954 nor 344, so at first every record passes the type
     * check.
     */
    private int filterType = 882;
    private PlayerInformationData player;
    /**
     * Holds the last full, unfiltered list from setSales; stays null until the first result, which
     * makes applyFilters do nothing.
     */
    private List<MarketSaleItem> sales;
    MarketSalesPresenter presenter = new MarketSalesPresenter();
    /**
     * Starts true, which matches onCreateView requesting sales history on the first load.
     */
    private boolean isLive = true;

    /**
     * Puts the chart back to an empty state before new data is drawn. Any exception from releasing
     * the renderer bitmap is swallowed, so the reset never throws from that step.
     */
    private void resetChart(LineChart chart) {
        if (chart != null) {
            chart.setNoDataText(FbApplication.getDataController().getStringResource(R.string.filters_no_data));
            chart.clear();
            try {
                chart.getRenderer().releaseBitmap();
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    /**
     * Builds the single line set: a smoothed horizontal bezier with no point values or circles and
     * a 2-pixel line in ChartStyle's line colour. The gradient fill drawable is used only when
     * AppUtils reports Oreo or later; otherwise the area under the line is left unfilled.
     */
    private LineDataSet createDataSet(List<Entry> entries) {

        LineDataSet set = new LineDataSet(entries, "");

        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setDrawValues(false);
        set.setDrawCircles(false);
        int color = FbApplication.getDataController().getColorResource(ChartStyle.getLineColor());
        set.setFillColor(color);
        set.setColor(FbApplication.getDataController().getColorResource(ChartStyle.getLineColor()));
        set.setCircleColor(color);
        set.setLineWidth(2f);
        if (AppUtils.isOreoOrLater()) {
            set.setDrawFilled(true);
            set.setFillDrawable(ChartStyle.getFillDrawable());
        } else {
            set.setDrawFilled(false);
        }

        return set;
    }

    /**
     * Rebuilds the adapter list from the stored sales. A record is dropped if it has no
     * PriceRecord, if the sold filter is 899 and its source is not "closed", if it is 780 and the
     * source is not "expired", if the type filter is 954 and bid differs from price, or if it is
     * 344 and bid equals price or price is 0. For example, with type 344 a record whose bid equals
     * its price is left out. Survivors go through ViewUtils3.arrangeListItems with fixed arguments
     * before the adapter gets them.
     */
    private void applyFilters() {
        if (sales == null) {
            return;
        }
        ArrayList<Countable> items = new ArrayList<>();
        for (MarketSaleItem item : sales) {
            PriceRecord record = item.getPriceRecord();
            if (record == null) {
                continue;
            }
            if (filterSold == 899 && !record.getSource().equals("closed")) {
                continue;
            }
            if (filterSold == 780 && !record.getSource().equals("expired")) {
                continue;
            }
            if (filterType == 954 && record.getBid() != record.getPrice()) {
                continue;
            }
            if (filterType == 344 && (record.getBid() == record.getPrice() || record.getPrice() == 0)) {
                continue;
            }
            items.add(item);
        }
        ViewUtils3.arrangeListItems(items, 6, 14, 3, true);
        adapter.setItems(items);
    }

    /**
     * Returns null when there are no arguments, when the player key is absent, or when
     * parsePlayerJson cannot produce a player.
     */
    private PlayerInformationData getPlayerFromArguments() {
        if (getArguments() != null && getArguments().containsKey("MarketSalesFragment.BUNDLE.KEY.PLAYER")) {
            return parsePlayerJson(getArguments().getString("MarketSalesFragment.BUNDLE.KEY.PLAYER"));
        }
        return null;
    }

    /**
     * Must run after ButterKnife.bind and after onCreate has created the adapter, since it uses
     * both the bound views and the adapter.
     */
    private void setupRecycler() {
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh clears the list, resets the presenter and always reloads listings,
                // then loads sales or price history to match the current switch position.
                if (player != null) {
                    adapter.clearItems();
                    presenter.reset();
                    presenter.loadPlayerListings(player.getResourceId(), player.getYear());
                    if (isLive) {
                        presenter.loadSalesHistory(player.getResourceId(), player.getYear());
                    } else {
                        presenter.loadPriceHistory(player.getResourceId(), player.getYear());
                    }

                }
                // The spinner is stopped right away, without waiting for the requested loads, and
                // also when there is no player.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Highlights the selected switch item and then reloads. Live mode requests listings and sales
     * history, daily mode only price history. With no player only the highlight changes.
     */
    private void updateSwitchState() {
        if (isLive) {
            textLive.setBackground(FbApplication.getDataController().getDrawableResource(R.drawable.sales_history_switch_item_bg));
            textDaily.setBackground(null);
        } else {
            textLive.setBackground(null);
            textDaily.setBackground(FbApplication.getDataController().getDrawableResource(R.drawable.sales_history_switch_item_bg));
        }
        if (player == null) {
            return;
        }
        if (isLive) {
            presenter.loadPlayerListings(player.getResourceId(), player.getYear());
            presenter.loadSalesHistory(player.getResourceId(), player.getYear());
        } else {
            presenter.loadPriceHistory(player.getResourceId(), player.getYear());
        }

    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void setSales(List<MarketSaleItem> sales) {
        this.sales = sales;
        // The no-data text follows the unfiltered count, so filters that remove every record leave
        // an empty list with the text still hidden.
        textNoData.setVisibility(sales.size() > 0 ? View.GONE : View.VISIBLE);
        applyFilters();
    }

    @Override
    public void setFilterType(int type) {
        this.filterType = type;
        applyFilters();
    }

    /**
     * Uses the second element of each two-element pair as the y value, and the running entry count
     * as x, so skipped pairs leave no gaps. For example [[a,500],[b],[c,520]] gives the entries
     * (0,500) and (1,520). A null list gives a data set with no entries.
     */
    protected LineData createLineData(List<List<Long>> graphData) {
        final int count = graphData == null ? 0 : graphData.size();
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            List<Long> pricePair = graphData.get(i);
            if (pricePair == null || pricePair.size() != 2) {
                continue;
            }
            float value = pricePair.get(1);
            entries.add(new Entry(entries.size(), value));
        }

        ILineDataSet[] dataSets = new ILineDataSet[1];
        dataSets[0] = createDataSet(entries);
        return new LineData(dataSets);
    }

    @Override
    public void showMarketChart(List<List<Long>> graphData, MarketPriceRange priceRange) {
        // An empty or null result hides the price markers and leaves the chart cleared, showing
        // the filters_no_data text that resetChart set.
        resetChart(chart);
        if (graphData == null || graphData.size() == 0) {
            setContentVisible(false);
            return;
        }
        setContentVisible(true);
        configureChart(chart, priceRange, graphData);

        LineData data = createLineData(graphData);

        chart.setData(data);
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    @Override
    public MarketSalesPresenter getTracker() {
        return presenter;
    }

    /**
     * Places the average marker and the max and min labels when a price range is given. For
     * example, with high 1000, low 800, average 900 and a chart height of 400: offset = round(14)
     * = 14, valuePerPixel = 200 / 372 ≈ 0.5376, and avgY = round(100 / 0.5376) + 14 = 200. The
     * labels read 1020 and 784, which are the range widened by 2%. The rest turns off axes, grid,
     * legend, description, dragging and scaling.
     */
    public void configureChart(final LineChart chart, MarketPriceRange priceRange, List<List<Long>> graphData) {

        chart.setViewPortOffsets(0, 0, 0, 0);

        chart.getAxisLeft().setDrawLabels(false);

        if (priceRange != null) {
            float maxPlusOffset = priceRange.getHigh() * 1.02f;
            float minMinusOffset = priceRange.getLow() * 0.98f;
            // Uses the chart's current laid-out height, so the marker position depends on the
            // chart having been measured.
            int height = chart.getHeight();
            int offset = Math.round(height * 0.035f);
            float valuePerPixel = (priceRange.getHigh() - priceRange.getLow()) / (float) (height - offset * 2);
            int avgY = Math.round((priceRange.getHigh() - priceRange.getAverage()) / valuePerPixel) + offset;

            imageAvg.setVisibility(View.VISIBLE);
            ViewUtils3.setMargins(imageAvg, null, avgY, null, null);
            textMax.setText(PriceFormatter.format(maxPlusOffset, "#"));
            textMin.setText(PriceFormatter.format(minMinusOffset, "#"));
            textAvg.setText(String.format(FbApplication.getDataController().getStringResource(R.string.market_sales_avg), priceRange.getAverage()));
        }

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
        if (graphData != null) {
            // The marker gets the same graphData list that the entries are built from, together
            // with the platform for the current year.
            chart.setMarker(new MarketSalesMarker(chart.getContext(), graphData,
                    R.layout.marker_comparison_three, FbApplication.getDataController().getPlatformForCurrentYear()));
        }
        // Replaces the filters_no_data text from resetChart with the loading text while the chart
        // is being configured.
        chart.setNoDataText(FbApplication.getDataController().getStringResource(R.string.market_graph_loading));
    }

    public PlayerInformationData parsePlayerJson(String jsonString) {
        if (jsonString == null) {
            return null;
        }
        // A JsonSyntaxException from parsing yields null, the same result as a missing string.
        JsonMapper jsonMapper = new JsonMapper();
        // The anonymous subclass keeps PlayerInformationData as a runtime type argument, and getType()
        // supplies it as a Type.
        Type fragmentType = new TypeToken<PlayerInformationData>() {
        }.getType();
        try {
            return jsonMapper.fromJson(jsonString, fragmentType);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the hidden markers and labels, so the layout
     * does not move when data arrives or is missing.
     */
    public void setContentVisible(boolean visible) {
        imageCoinHigh.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        imageCoinLow.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        imageCoinAvg.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        textHigh.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        textLow.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        textAvg.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        textMin.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        textMax.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        imageAvg.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * A null player leaves the card unbound; otherwise the card shows additional info and is
     * filled by ViewUtils3 in two passes.
     */
    public void bindPlayer(PlayerInformationData data) {
        if (data == null) {
            return;
        }
        playerCard.setShowAdditionalInfo(true);
        ViewUtils3.bindPitchCard(playerCard, data);
        ViewUtils3.bindPitchCardExtras(playerCard, data);
    }

    @Override
    public String getTitle2() {
        return "Player Market Sales";
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getStringResource(R.string.market_sales_title);
    }

    @OnClick(R.id.image_notification)
    void onAddNotification() {
        presenter.showPlayerOptions(player);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers a screen event under the fixed title from getTitle2 once, when the fragment is
        // created.
        AppServices.register(new ScreenEvent(getTitle2()));
        adapter = new ItemListAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.screen_market_sales, container, false);
        // Views must be bound before setupRecycler and setContentVisible touch them; the price
        // markers start hidden until chart data arrives.
        ButterKnife.bind(this, v);
        setupRecycler();
        setContentVisible(false);
        // The fragment is attached to the presenter before any load is requested.
        presenter.setView(this);
        player = getPlayerFromArguments();
        if (player != null) {
            bindPlayer(player);
            presenter.loadPlayerListings(player.getResourceId(), player.getYear());
            presenter.loadSalesHistory(player.getResourceId(), player.getYear());
        }
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unregisterScreen();
    }

    @OnClick(R.id.layout_sold)
    void onFilterSold() {
        presenter.showSoldDialog(filterSold);
    }

    @OnClick(R.id.layout_type)
    void onFilterType() {
        presenter.showTypeDialog(filterType);
    }

    @OnClick(R.id.text_live)
    void onSwitchLive() {
        // Does nothing when live is already selected, so tapping the active item does not reload
        // data.
        if (this.isLive == true) {
            return;
        }
        this.isLive = true;
        updateSwitchState();
    }

    @OnClick(R.id.text_daily)
    void onSwitchDaily() {
        // Does nothing when daily is already selected, so tapping the active item does not reload
        // data.
        if (this.isLive == false) {
            return;
        }
        this.isLive = false;
        updateSwitchState();
    }

    @Override
    public void setFilterSold(int type) {
        this.filterSold = type;
        applyFilters();
    }

    @Override
    public void showPriceRange(MarketPriceRange priceRange) {
        // A null range shows "-" for both the high and the low value.
        if (priceRange == null) {
            textHigh.setText("-");
            textLow.setText("-");
        } else {
            // The grouped, whole-number form, for example 12345.6 becomes "12,346", is passed to
            // highlightPart to mark that number inside the formatted high text; the low value
            // below is handled the same way.
            String highText = String.format(Locale.ENGLISH, "%,.0f", priceRange.getHigh());
            textHigh.setText(String.format(Locale.US, FbApplication.getDataController().getStringResource(R.string.market_sales_high),
                    priceRange.getHigh()));
            ViewUtils3.highlightPart(textHigh, highText);

            String lowText = String.format(Locale.ENGLISH, "%,.0f", priceRange.getLow());
            textLow.setText(String.format(Locale.US, FbApplication.getDataController().getStringResource(R.string.market_sales_low),
                    priceRange.getLow()));
            ViewUtils3.highlightPart(textLow, lowText);
        }
    }

    @Override
    public void showMarketChartData(List<List<Long>> graphData, MarketPriceRange priceRange) {
        // Follows the same steps as showMarketChart: reset, hide the markers on empty data,
        // otherwise configure, build the line data and redraw.
        resetChart(chart);
        if (graphData == null || graphData.size() == 0) {
            setContentVisible(false);
            return;
        }
        setContentVisible(true);
        configureChart(chart, priceRange, graphData);

        LineData data = createLineData(graphData);

        chart.setData(data);
        chart.notifyDataSetChanged();
        chart.invalidate();

    }


}
