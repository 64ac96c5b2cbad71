/*
 * Fills one list row for a challenge: set and challenge names and images, the reward with its
 * tradeable state, prices, the vfc figure and a small price-history chart. bind reads the
 * challenge from the model and fills the texts. It then turns the comma-separated graph strings
 * into price points with buildPricePoints and hands them to updateChart. updateChart rebuilds the
 * LineChart and sets the average and last-step change texts. A row click rebuilds the same points
 * and passes them, with the model, to the ItemsObserver given at bind time.
 */
package com.renvevan.mvp.sbc_best_value;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.RenvevanUrls;
import app.core.ItemClickListener;
import app.core.ItemsObserver;
import app.core.PricePoint;
import app.core.SbcBestValueModel;
import app.core.SbcChallengeData;
import app.core.SbcReward;
import app.core.AppUtils;
import app.core.BaseViewHolder;
import app.core.ViewUtils3;

public class SbcBestValueViewHolder extends BaseViewHolder<SbcBestValueModel> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.text_set)
    TextView textSet;

    @Bind(R.id.image_set)
    ImageView imageSet;

    @Bind(R.id.image_challenge)
    ImageView imageChallenge;

    @Bind(R.id.image_reward)
    ImageView imageReward;

    @Bind(R.id.text_challenge)
    TextView textChallenge;

    @Bind(R.id.text_reward)
    TextView textReward;

    @Bind(R.id.text_tradeable)
    TextView textTradeable;

    @Bind(R.id.text_cheapest_solution_price)
    TextView textCheapestSolutionPrice;

    @Bind(R.id.text_reward_value)
    TextView textRewardValue;

    @Bind(R.id.text_vfc)
    TextView textVfc;

    @Bind(R.id.text_graph_delta)
    TextView textGraphDelta;

    @Bind(R.id.chart)
    LineChart chart;

    @Bind(R.id.image_cheapest_solution_trend)
    ImageView imageSolutionsTrend;

    @Bind(R.id.text_average)
    TextView textAverage;

    private SbcBestValueModel item;
    /**
     * Held as ItemsObserver because bind casts the ItemClickListener it receives. Any other
     * listener type makes bind throw ClassCastException, while null is stored and makes clicks do
     * nothing.
     */
    private ItemsObserver listener;

    /**
     * ButterKnife.bind runs once here, so the holder can be bound to many models without repeating
     * the view lookups.
     */
    public SbcBestValueViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(SbcBestValueModel item, int position, ItemClickListener listener) {
        this.item = item;
        this.listener = (ItemsObserver) listener;
        SbcChallengeData challenge = item.getChallenge();
        // With no challenge data the texts and chart are cleared, the click handler is removed,
        // and the method returns.
        if (challenge == null) {
            textSet.setText("");
            textChallenge.setText("");
            hideReward();
            textCheapestSolutionPrice.setText("");
            textRewardValue.setText("");
            textVfc.setText("");
            // Passing null gives an empty point list, so the chart is cleared, the average shows
            // 0, and the delta text and trend icon are emptied.
            updateChart(chart, buildPricePoints(null));
            layoutMain.setOnClickListener(null);
            return;
        }
        textSet.setText(challenge.getSetName());
        textChallenge.setText(challenge.getChallengeName());
        // A missing awards block and an awards block without a reward are treated alike.
        if (challenge.getAwards() == null || challenge.getAwards().getReward() == null) {
            hideReward();
        } else {
            showReward();
            SbcReward reward = challenge.getAwards().getReward();
            textReward.setText(reward.getQuantity() + " x " + reward.getName());
            // The untradeable flag arrives as a string. Only the exact value "1" counts as
            // untradeable; anything else, null included, shows the tradeable text in the positive
            // color.
            if ("1".equals(reward.getUntradeable())) {
                textTradeable.setTextColor(FbApplication.getInstance().getColorFromRes(R.color.graph_negative));
                textTradeable.setText(FbApplication.getInstance().getStringFromRes(R.string.sbc_untradeable));
            } else {
                textTradeable.setTextColor(FbApplication.getInstance().getColorFromRes(R.color.graph_positive));
                textTradeable.setText(FbApplication.getInstance().getStringFromRes(R.string.sbc_tradeable));
            }
            // showReward leaves the image invisible, so it only appears here when a URL exists.
            if (reward.getImageUrl() != null) {
                imageReward.setVisibility(View.VISIBLE);
                ViewUtils3.loadImage(reward.getImageUrl(), imageReward);
            } else {
                imageReward.setVisibility(View.INVISIBLE);
            }
        }
        // Set and challenge image URLs are built by placing ids into URL templates; with a null
        // id, no load is started.
        String setUrl = formatSetImageUrl(challenge.getSetImage());
        if (setUrl != null) ViewUtils3.loadImage(setUrl, imageSet);
        String challengeUrl = formatChallengeImageUrl(challenge.getChallengeImage());
        if (challengeUrl != null) ViewUtils3.loadImage(challengeUrl, imageChallenge);
        textCheapestSolutionPrice.setText(ViewUtils3.formatPrice(challenge.getPrice()));
        textRewardValue.setText(ViewUtils3.formatPrice(challenge.getRewardValue()));
        // vfc is parsed and shown with two decimals, so "1.5" becomes "1.50". A null or
        // non-numeric value throws inside the try and leaves the text empty.
        String vfc = "";
        try {
            vfc = String.format(Locale.US, "%.2f", Float.parseFloat(challenge.getVfc()));
        } catch (Exception e) {
        }
        textVfc.setText(vfc);
        updateChart(chart, buildPricePoints(challenge));
        // The listener captures this item and challenge, and the points are rebuilt from them at
        // click time.
        layoutMain.setOnClickListener(view -> onItemClicked(item, challenge, view));
    }

    /**
     * The reward image is made invisible rather than gone, so it keeps its space in the layout
     * while the texts collapse.
     */
    private void hideReward() {
        textReward.setVisibility(View.GONE);
        textTradeable.setVisibility(View.GONE);
        imageReward.setVisibility(View.INVISIBLE);
    }

    private void showReward() {
        textReward.setVisibility(View.VISIBLE);
        textTradeable.setVisibility(View.VISIBLE);
        imageReward.setVisibility(View.INVISIBLE);
    }

    private String formatSetImageUrl(String id) {
        if (id == null) return null;
        return String.format(RenvevanUrls.sbcSetImageTemplateUrl(), id);
    }

    private String formatChallengeImageUrl(String id) {
        if (id == null) return null;
        return String.format(RenvevanUrls.sbcChallengeImageTemplateUrl(), id);
    }

    //click
    private void onItemClicked(SbcBestValueModel item, SbcChallengeData data, View view) {
        if (listener != null) listener.updateItems(item, buildPricePoints(data));
    }

    //graph

    private List<PricePoint> buildPricePoints(SbcChallengeData data) {
        List<PricePoint> pricePointList = new ArrayList<>();
        if (data == null || data.getGraphDates() == null || data.getGraphAvgPrices() == null)
            return pricePointList;
        String graphDates = data.getGraphDates().replace(" ", "");
        String graphPrices = data.getGraphAvgPrices().replace(" ", "");
        String[] dates = graphDates.split(",");
        String[] prices = graphPrices.split(",");
        if (dates.length == 0 || prices.length == 0) {
            return pricePointList;
        }
        // only the last seven points are shown
        int startIndex = 0;
        if (dates.length > 7) {
            startIndex = dates.length - 7;
        }
        for (int i = startIndex; i < dates.length; i++) {
            // Dates and prices are paired by index, so the loop stops at the shorter array. A
            // price that fails to parse drops that point instead of failing the row.
            if (prices.length <= i) break;
            try {
                float price = Float.parseFloat(prices[i]);
                pricePointList.add(new PricePoint(dates[i], price));
            } catch (Exception e) {
            }
        }
        return pricePointList;
    }

    /**
     * The chart is cleared and configured before new data is set; notifyDataSetChanged and
     * invalidate then make it recompute and redraw.
     */
    private void updateChart(LineChart lineChartView, List<PricePoint> pricePointList) {
        clearChart(lineChartView);
        setupChart(lineChartView, pricePointList);
        lineChartView.setData(buildLineData(pricePointList));
        lineChartView.notifyDataSetChanged();
        lineChartView.invalidate();
        if (!pricePointList.isEmpty()) {
            // The average is rounded to a whole number with grouping, so 12345.6 shows as
            // "12,346".
            textAverage.setText(String.format(Locale.US, "%,.0f", averagePrice(pricePointList)));
        } else {
            textAverage.setText("0");
        }
        // The change needs two points; with fewer, the delta text and trend icon are cleared.
        if (pricePointList.size() > 1) {
            // This is the percentage change of the last point against the one before it: 200 then
            // 210 gives (210 - 200) / 200 * 100 = 5, shown as "+5.00%".
            float delta = (pricePointList.get(pricePointList.size() - 1).getPrice()
                    - pricePointList.get(pricePointList.size() - 2).getPrice())
                    / pricePointList.get(pricePointList.size() - 2).getPrice()
                    * 100.0f;
            // Equal last two prices count as rising, so they show "+0.00%" with the positive icon
            // and color.
            if (isPriceRising(pricePointList)) {
                imageSolutionsTrend.setImageDrawable(FbApplication.getInstance().getDrawableFromRes(R.drawable.ic_price_trend_positive));
                textGraphDelta.setTextColor(FbApplication.getInstance().getColorFromRes(R.color.positive));
                textGraphDelta.setText(String.format(Locale.US, "+%.2f", delta) + "%");
            } else { // negative
                imageSolutionsTrend.setImageDrawable(FbApplication.getInstance().getDrawableFromRes(R.drawable.ic_price_trend_negative));
                textGraphDelta.setTextColor(FbApplication.getInstance().getColorFromRes(R.color.negative));
                // No plus sign is added because the format already prints the minus, so 210 then
                // 200 gives "-4.76%".
                textGraphDelta.setText(String.format(Locale.US, "%.2f", delta) + "%");
            }
        } else {
            textGraphDelta.setText("");
            imageSolutionsTrend.setImageDrawable(null);
        }
    }

    /**
     * X values are the list positions 0, 1, 2 and so on, so dates do not set the spacing. The
     * single data set is colored by the same rising test as the delta text.
     */
    protected LineData buildLineData(List<PricePoint> pricePointList) {
        int rangeX = pricePointList.size();
        List<Entry> chartValues = new ArrayList<>();
        for (int i = 0; i < rangeX; i++) {
            float price = pricePointList.get(i).getPrice();
            chartValues.add(new Entry(i, price));
        }
        ILineDataSet[] lineDataSets = {
                createDataSet(chartValues, isPriceRising(pricePointList))
        };
        return new LineData(lineDataSets);
    }

    /**
     * Sums the prices, then divides by the count; a null or empty list gives 0 instead of dividing
     * by zero.
     */
    private float averagePrice(List<PricePoint> pricePointList) {
        float result = 0;
        if (pricePointList == null || pricePointList.size() == 0) return result;
        for (PricePoint price : pricePointList) {
            result = result + price.getPrice();
        }
        return result / pricePointList.size();
    }

    /**
     * Fewer than two points count as rising; otherwise the last price is compared with the one
     * before it.
     */
    private boolean isPriceRising(List<PricePoint> pricePointList) {
        if (pricePointList == null || pricePointList.size() < 2) return true;
        return pricePointList.get(pricePointList.size() - 1).getPrice()
                >= pricePointList.get(pricePointList.size() - 2).getPrice();
    }

    /**
     * Picks color resource ids first and resolves them through FbApplication. The one stroke color
     * is used for the line, the circles and the circle holes.
     */
    private LineDataSet createDataSet(List<Entry> chartValues, boolean rising) {
        int strokeColor;
        int fillColor;
        if (rising) {
            strokeColor = R.color.sbc_best_values_graph_positive;
            fillColor = R.color.sbc_best_values_graph_positive_fill;
        } else { // falling
            strokeColor = R.color.sbc_best_values_graph_negative;
            fillColor = R.color.sbc_best_values_graph_negative_fill;
        }

        LineDataSet dataSet = new LineDataSet(chartValues, "");
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(true);
        dataSet.setLineWidth(2.0f);
        // The gradient fill is set on every data set but only drawn on Oreo or later.
        if (AppUtils.isOreoOrLater()) {
            dataSet.setDrawFilled(true);
        }
        dataSet.setFillDrawable(createGradientDrawable(fillColor));
        dataSet.setColor(FbApplication.getInstance().getColorFromRes(strokeColor));
        dataSet.setCircleColor(FbApplication.getInstance().getColorFromRes(strokeColor));
        dataSet.setCircleColorHole(FbApplication.getInstance().getColorFromRes(strokeColor));
        dataSet.setCircleRadius(3.0f);
        dataSet.setCircleHoleRadius(3.0f);

        return dataSet;
    }

    /**
     * Fades from the given color at the top to transparent at the bottom, and serves as the area
     * fill under the line.
     */
    public GradientDrawable createGradientDrawable(int colorResId) {
        return new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{FbApplication.getInstance().getColorFromRes(colorResId), FbApplication.getInstance().getColorFromRes(R.color.transparent)}
        );
    }

    /**
     * Hides labels, grid lines, the x axis, the right axis, the legend, the description and the
     * borders, and turns off drag and scale. The left axis stays enabled with its labels and line
     * hidden.
     */
    public void setupChart(LineChart lineChartView, List<PricePoint> pricePointList) {
        lineChartView.getAxisLeft().setDrawLabels(false);
        lineChartView.getAxisRight().setDrawLabels(false);
        lineChartView.getXAxis().setDrawLabels(false);
        lineChartView.getAxisLeft().setDrawGridLines(false);
        lineChartView.getXAxis().setDrawGridLines(false);
        lineChartView.getAxisRight().setDrawGridLines(false);
        lineChartView.setExtraOffsets(ViewUtils3.dpToPx(1.0f), 0, ViewUtils3.dpToPx(1.0f),
                0);
        lineChartView.getXAxis().setEnabled(false);
        lineChartView.getAxisRight().setEnabled(false);
        lineChartView.setDrawBorders(false);
        lineChartView.getLegend().setEnabled(false);
        lineChartView.getDescription().setEnabled(false);
        lineChartView.setDragEnabled(false);
        lineChartView.setScaleEnabled(false);
        lineChartView.getLegend().setEnabled(false);
        lineChartView.setNoDataText(FbApplication.getInstance().getStringFromRes(R.string.market_graph_loading));

        YAxis leftAxis = lineChartView.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(false);
        lineChartView.setMinOffset(0);
    }

    /**
     * A null chart is skipped. Releasing the renderer's bitmap sits in a catch-all, so a failure
     * there never stops the chart update.
     */
    private void clearChart(LineChart lineChartView) {
        if (lineChartView != null) {
            lineChartView.clear();
            try {
                lineChartView.getRenderer().releaseBitmap();
            } catch (Exception e) {
            }
        }
    }
}
