/*
 * Shows a player's generations in two ways, a stepped line chart of ratings labelled by year and a
 * list of items, both filled by a GenerationsPresenter. onCreateView binds the views and attaches
 * the presenter, and on the first view of this instance asks it to load generations for the id
 * taken from the fragment arguments. The presenter answers through showGraphPlayers, which stores
 * the player list, loads a faded background from the last player, configures the chart and plots
 * one point per non-null player. It also answers through showItems, which fills the adapter. The
 * stored list is shared by the axis formatter, getGraphPlayer and the chart marker, and each of
 * them skips nulls in the same way, so their indexes line up.
 */
package com.renvevan.mvp.player.generations.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.utils.Utils;
import com.renvevan.view.PlayerGenerationsGraphMarker;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.ScreenEvent;
import x.EventDispatcher;
import app.core.BaseFragment;
import app.core.PlayerInformationData;
import app.core.PlayerStatsUtil;
import shared.YearFormatter;
import shared.GenerationsView;
import shared.GraphColors;
import x.ChemistryItem;
import x.PlayerGenerationsAdapter;
import app.core.BasePresenter;
import shared.PlayerItem;
import shared.GenerationsPresenter;
import common.ChemistryFormatter;
import shared.AppConfig;
import x.ThemeUtils;

public class GenerationsFragment extends BaseFragment implements GenerationsView {


    /**
     * Bundle keys that newInstance writes and that getPlayerId and getPlayerName read back.
     */
    public static String ARG_ID = "GenerationsFragment.KEY.ID";
    public static String ARG_NAME = "GenerationsFragment.KEY.NAME";
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_no_players)
    TextView textNoPlayers;
    @Bind(R.id.chart)
    LineChart chart;
    @Bind(R.id.image_player_bg)
    ImageView imagePlayerBg;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    private GenerationsPresenter presenter;
    private PlayerGenerationsAdapter adapter = null;
    private List<PlayerItem> players;
    /**
     * Y-axis bounds written by calculateAxisRange. When a new entry list is empty they keep the
     * values from the previous chart, or 0 before any chart.
     */
    private float minValue = 0;
    private float maxValue = 0;
    /**
     * Each x value is an index into the non-null players (entries are placed at x = 0, 1, 2, …), so the cast
     * back to int picks the generation whose year labels that tick.
     */
    private IAxisValueFormatter valueFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            PlayerItem player = getGraphPlayer((int) value);
            if (player == null) {
                return "";
            }
            return YearFormatter.toLabel(Utils.formatYear(player.getYear()));
        }
    };

    /**
     * Counts only non-null players, so index n is the n-th non-null one: for [A, null, B], index 1
     * returns B. An index past the last player returns null, which the formatter turns into an
     * empty label. The scan is linear and runs once per axis label.
     */
    private PlayerItem getGraphPlayer(int index) {
        int count = 0;
        for (PlayerItem player : players) {
            if (player == null) {
                continue;
            }
            if (count == index) {
                return player;
            }
            count++;
        }
        return null;
    }

    public GenerationsFragment() {
        // The presenter exists from construction, so getPresenter and the attach call in
        // onCreateView always find it.
        presenter = new GenerationsPresenter();
    }

    private void clearChart(LineChart chart) {
        if (chart == null) {
            return;
        }

        chart.clear();
        try {
            // Failures while releasing the renderer's bitmap are swallowed, so clearing never
            // throws out of showGraphPlayers.
            chart.getRenderer().releaseBitmap();
        } catch (Exception e) {
            // Do nothing
        }
    }

    private LineDataSet createDataSet(List<Entry> entries) {
        // Bounds must be computed before they are applied. Both axes get them even though only the
        // right one is shown, so the line and the right-hand labels share one range.
        calculateAxisRange(entries);
        chart.getAxisRight().setAxisMinimum(minValue);
        chart.getAxisRight().setAxisMaximum(maxValue);
        chart.getAxisLeft().setAxisMinimum(minValue);
        chart.getAxisLeft().setAxisMaximum(maxValue);
        LineDataSet set = new LineDataSet(entries, "");
        // Stepped mode holds each rating flat until the next generation. Values and circles are
        // hidden because the marker shows point details.
        set.setMode(LineDataSet.Mode.STEPPED);
        set.setDrawValues(false);
        set.setDrawCircles(false);
        int lineColor = FbApplication.getInstance().getColorValue(GraphColors.getFillColorRes());
        set.setFillColor(lineColor);
        set.setColor(FbApplication.getInstance().getColorValue(GraphColors.getLineColorRes()));
        set.setCircleColor(lineColor);
        set.setLineWidth(1f);
        // The fill drawable is used only when AppConfig enables graph fill; otherwise the area
        // under the line stays empty.
        if (AppConfig.isGraphFillEnabled()) {
            set.setDrawFilled(true);
            set.setFillDrawable(GraphColors.getFillDrawable());
        } else {
            set.setDrawFilled(false);
        }

        return set;
    }

    private String getPlayerId() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(ARG_ID)) {
            return bundle.getString(ARG_ID);
        }

        return null;
    }

    private String getPlayerName() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(ARG_NAME)) {
            return bundle.getString(ARG_NAME);
        }

        return null;
    }


    public static GenerationsFragment newInstance(String playerId, String playerName) {
        Bundle bundle = new Bundle();
        bundle.putString(GenerationsFragment.ARG_ID, playerId);
        bundle.putString(ARG_NAME, playerName);
        GenerationsFragment fragment = new GenerationsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void calculateAxisRange(List<Entry> entries) {
        if (entries == null || entries.size() == 0) {
            return;
        }

        // Seeds both bounds with the first rating, then widens them over all entries.
        minValue = entries.get(0).getY();
        maxValue = entries.get(0).getY();

        for (Entry data : entries) {
            if (data.getY() > maxValue) {
                maxValue = data.getY();
            }
            if (data.getY() < minValue) {
                minValue = data.getY();
            }
        }

        // A flat series would give a zero-height range, so it is widened by 10 percent each way.
        // For example, every rating 80 gives 72 to 88.
        if (minValue == maxValue) {
            minValue = minValue * 0.9f;
            maxValue = maxValue * 1.1f;
        }
    }

    private void loadBackground(PlayerItem playerItem) {
        // The check uses getBackgroundUrl, but the image itself comes from buildBackgroundUrl with
        // the card type and year. Without a URL the background is hidden.
        if (!ChemistryFormatter.hasValue(ChemistryFormatter.getBackgroundUrl(playerItem))) {
            imagePlayerBg.setVisibility(View.GONE);
            return;
        }
        Utils.loadBitmap(ChemistryFormatter.buildBackgroundUrl(playerItem.getCardType(), playerItem.getYear()), new Utils.BitmapCallback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                // A null bitmap leaves the image view's visibility and content as they were.
                if (bitmap == null) {
                    return;
                }
                imagePlayerBg.setVisibility(View.VISIBLE);
                // Saturation 0.33 mutes the colours and alpha 0.2 fades the image so it sits
                // behind the chart.
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0.33f);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                imagePlayerBg.setColorFilter(filter);
                imagePlayerBg.setAlpha(0.2f);
                imagePlayerBg.setImageBitmap(bitmap);
            }
        });

    }

    @Override
    public void showGraphPlayers(List<PlayerItem> players) {
        // The list is stored and the chart cleared before the empty check. A null or empty list
        // therefore leaves no stale plot, and the formatter sees the current list.
        this.players = players;
        clearChart(chart);

        if (players == null || players.size() == 0) {
            return;
        }

        // The last element chooses the background. configureChart must run after this.players is
        // assigned, because it builds the marker from that field.
        loadBackground(players.get(players.size() - 1));
        configureChart(chart, players);
        LineData data = createLineData(players);
        chart.setData(data);
        // notifyDataSetChanged recomputes the chart's ranges from the new data, and invalidate
        // then redraws it.
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    @Override
    public String getScreenName() {
        return "Generations Players";
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return String.format(Locale.ENGLISH, FbApplication.getInstance().getStringResource(R.string.generations_player_generations_title), getPlayerName());
    }

    public void applyDarkTheme() {
        ThemeUtils.applyBackground(layoutMain, R.color.bg_solid_dark_common, R.color.bg_solid_dark_common);
    }

    @Override
    public void showItems(List<? extends ChemistryItem> items) {
        // Null is treated as an empty list, which shows the no-players text and empties the
        // adapter.
        if (items == null) {
            items = new ArrayList<>();
        }
        textNoPlayers.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.setItems(items);
    }

    @Override
    public boolean hasAppBar() {
        return true;
    }

    protected LineData createLineData(List<PlayerItem> players) {
        List<Entry> entries = new ArrayList<>();
        for (PlayerItem playerItem : players) {
            if (playerItem == null) {
                continue;
            }
            // x comes from entries.size() rather than the loop index, so null players leave no
            // gap. For [A, null, B], A sits at x 0 and B at x 1, matching getGraphPlayer and the
            // marker's record list.
            float x = entries.size();
            // The rating is held as a string and parsed through Utils.parseIntSafe.
            float y = Utils.parseIntSafe(playerItem.getRating());
            entries.add(new Entry(x, y));
        }

        LineDataSet entriesLineDataSet1 = createDataSet(entries);
        return new LineData(entriesLineDataSet1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen event with the screen name is posted once per fragment creation, not on every
        // view creation.
        EventDispatcher.post(new ScreenEvent(getScreenName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.screen_generations_players, container, false);
        ButterKnife.bind(this, v);
        presenter.attach(this);
        // The adapter survives view recreation within the same instance, so generations load only
        // once. Later views reuse the adapter and the items it already holds.
        if (adapter == null) {
            adapter = new PlayerGenerationsAdapter();
            presenter.loadGenerations(getPlayerId());
        }
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        applyDarkTheme();
        setupAppBar(appBarLayout, presenter);

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detach happens in onDestroy, while attach runs on every onCreateView.
        presenter.detach();
    }

    public void configureChart(LineChart chart, List<PlayerItem> prices) {
        XAxis xAxis = chart.getXAxis();
        // Granularity 1 keeps ticks at whole indexes, which the formatter maps to players. Any
        // fractional tick value is truncated by the int cast.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(5, true);
        xAxis.setTextSize(14f);
        xAxis.setValueFormatter(valueFormatter);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(FbApplication.getInstance().getColorValue(R.color.text_primary_dark));
        xAxis.setAxisLineColor(FbApplication.getInstance().getColorValue(R.color.transparent));

        // Extra offsets are given in dp and converted to pixels for the chart.
        chart.setExtraOffsets(Utils.dpToPx(10), 0, Utils.dpToPx(2), Utils.dpToPx(4));
        // Only the right axis is drawn; createDataSet still sets the same bounds on both axes.
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(true);
        chart.getAxisRight().setLabelCount(4, true);
        chart.getAxisRight().setTextSize(14f);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setTextColor(FbApplication.getInstance().getColorValue(R.color.text_primary_dark));

        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);

        chart.setDescription(null);

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        // The marker reads the player records of the chart's points; null players have no point.
        List<PlayerInformationData> points = new ArrayList<>();
        for (PlayerItem player : players) {
            if (player != null) {
                points.add(PlayerStatsUtil.buildPlayerRecord(player));
            }
        }
        chart.setMarker(new PlayerGenerationsGraphMarker(chart.getContext(), R.layout.extended_graph_marker
                , FbApplication.getInstance().getPlatformName(FbApplication.getSettings().getPlatform()), points));
        chart.setNoDataText(FbApplication.getInstance().getStringResource(R.string.market_graph_loading));
        chart.setAutoScaleMinMaxEnabled(true);

        // Replaces the default x-axis renderer. It uses the left-axis transformer for positions.
        XAxisLabelRenderer rendered = new XAxisLabelRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT));
        chart.setXAxisRenderer(rendered);
    }

    /**
     * Draws each x label with its own Paint at 14 dp converted to pixels, in the axis label
     * colour, shifted 6 dp down from the default position.
     */
    public class XAxisLabelRenderer extends XAxisRenderer {

        public XAxisLabelRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
            // A fresh Paint is made for every label, and only size and colour are copied from the
            // axis paint. Any other attribute of mAxisLabelPaint, such as the typeface, is not
            // carried over.
            Paint paint = new Paint();
            paint.setTextSize(Utils.dpToPx(14));
            paint.setColor(mAxisLabelPaint.getColor());
            com.github.mikephil.charting.utils.Utils.drawXAxisValue(c, formattedLabel, x, y + Utils.dpToPx(6), paint, anchor, angleDegrees);
        }
    }
}
