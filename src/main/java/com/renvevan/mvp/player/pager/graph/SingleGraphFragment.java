package com.renvevan.mvp.player.pager.graph;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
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

import lombok.Generated;

import app.core.AppUtils;
import app.core.GraphData;
import core.GraphStyles;
import app.core.FormatUtils;
import app.core.PlayerGraphView;
import app.core.PreferencesManager;
import app.core.PriceHistoryEntry;
import app.core.ViewUtils3;

public class SingleGraphFragment extends Fragment implements PlayerGraphView {

    private float minValue = 0, maxValue = 0;
    @Bind(R.id.chart)
    LineChart chart;
    @Bind(R.id.text_time_zone)
    TextView textTimeZone;
    protected SingleGraphFragment.GraphType graphType;
    protected String hourlyDate;
    private boolean extraOffsetApplied = false;
    private boolean userVisible = false;
    private GraphData dataProvider;
    private int textColor;

    private List<PriceHistoryEntry> graphData;
    private String timeZone;

    private IAxisValueFormatter dateFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int position = (int) value;
            if (graphData != null && position != -1 && position < graphData.size()) {
                return FormatUtils.formatDayMonthFromString(graphData.get(position).getDate());
            }
            return "";
        }
    };

    private IAxisValueFormatter hourFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int position = (int) value;
            if (graphData != null && position != -1 && position < graphData.size()) {
                return graphData.get(position).getHour() + ":00";
            }
            return "";
        }
    };

    private IAxisValueFormatter yAxisFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return Utils.formatNumber(value, 0, true);
        }
    };

    // Only the lowest and highest values get a label
    private IValueFormatter extremaValueFormatter=new IValueFormatter() {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            if(value!=minValue&& value!=maxValue)
                return "";
            return Utils.formatNumber(value, 0, true);
        }
    };

    PlayerGraphPresenter presenter = new PlayerGraphPresenter();

    private void clearChart() {
        if (chart != null) {
            chart.clear();
            try {
                chart.getRenderer().releaseBitmap();
            } catch (Exception ignored) {
            }
        }
    }

    private LineDataSet createDataSet(List<Entry> values) {
        computeYRange(values);
        chart.getAxisRight().setAxisMinimum(minValue);
        chart.getAxisRight().setAxisMaximum(maxValue);
        float linesOffset=0.0f;
        if(FbApplication.getInstance().getCurrentScreen() !=176)
        {
            linesOffset=(maxValue - minValue) *0.012f;
        }
        chart.getAxisLeft().setAxisMinimum(minValue-linesOffset);
        chart.getAxisLeft().setAxisMaximum(maxValue+linesOffset);
        LineDataSet set = new LineDataSet(values, "");
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setDrawValues(false);
        set.setDrawCircles(false);
        if (AppUtils.isOreoOrLater()) {
            set.setDrawFilled(true);
            if (PreferencesManager.isDefaultEnabled()) {
                set.setFillDrawable(GraphStyles.getDarkFillDrawable());
            } else {
                set.setFillDrawable(GraphStyles.getLightFillDrawable());
            }
        } else {
            set.setDrawFilled(false);
        }
        set.setValueFormatter(extremaValueFormatter);
        set.setValueTextColor(FbApplication.getDataController().getColor(R.color.graph_text));
        set.setValueTextSize(FbApplication.getDataController().getDimension(R.dimen.graph_values_text_size));
        set.setColor(FbApplication.getDataController().getColor(GraphStyles.getLineColorRes()));
        set.setLineWidth(2f);
        return set;
    }

    private void applyChartPadding() {
        if (FbApplication.getInstance().getCurrentScreen() == 176) {
            ViewUtils3.clearChartPadding(chart);
            ViewUtils3.setChartPadding(chart, null, null, null, ViewUtils3.dpToPx(8f));
        }
    }

    public class MultiLineAxisRenderer extends XAxisRenderer {
        public MultiLineAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        // Labels with two lines: the first is drawn 1.6x larger, the second below it
        @Override
        protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
            String[] lines = formattedLabel.split("\n");
            if (lines.length > 1) {
                Paint ddLabelPaint = new Paint();
                ddLabelPaint.setTextSize(mAxisLabelPaint.getTextSize() * 1.6f);
                ddLabelPaint.setColor(mAxisLabelPaint.getColor());
                Utils.drawXAxisValue(c, lines[0], x, y, ddLabelPaint, anchor, angleDegrees);
                Utils.drawXAxisValue(c, lines[1], x, y + Math.round(mAxisLabelPaint.getTextSize() * 1.6f), mAxisLabelPaint, anchor, angleDegrees);
            } else {
                Utils.drawXAxisValue(c, lines[0], x, y, mAxisLabelPaint, anchor, angleDegrees);
            }
        }
    }

    public static SingleGraphFragment newInstance(GraphData dataProvider) {
        SingleGraphFragment fragment = new SingleGraphFragment();
        fragment.setDataProvider(dataProvider);
        return fragment;
    }

    private void setChartData(LineData data) {
        chart.setData(data);
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    private void computeYRange(List<Entry> values) {
        if (values == null || values.size() == 0) {
            return;
        }
        minValue = values.get(0).getY();
        maxValue = values.get(0).getY();
        for (Entry entry : values) {
            if (entry.getY() > maxValue) {
                maxValue = entry.getY();
            }
            if (entry.getY() < minValue) {
                minValue = entry.getY();
            }
        }

        // A flat series gets a range around its value
        if(minValue==maxValue)
        {
            minValue=minValue*0.9f;
            maxValue=maxValue*1.1f;
        }
    }

    @Override
    public void hideLoading() {
        if (PreferencesManager.isDefaultEnabled()) {
            textColor= FbApplication.getDataController().getColor(R.color.text_primary_dark);
        } else {
            textColor= FbApplication.getDataController().getColor(R.color.text_primary_light);
        }
        if(graphData!=null)
        {
            showItems(graphData);
        }
    }

    @Override
    public boolean isEmpty() {
        if (dataProvider != null) {
            return dataProvider.isEmpty();
        }
        return false;
    }

    protected LineData createLineData(List<PriceHistoryEntry> graphData, List<PriceHistoryEntry> filteredData){
        int count = (graphData == null) ? 0 : graphData.size();

        List<Entry> yVals = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            float val = Float.parseFloat(filteredData.get(i).getAvgPrice());
            yVals.add(new Entry(i, val));
        }

        ILineDataSet[] dataSets = new ILineDataSet[1];
        dataSets[0] = createDataSet(yVals);

        return new LineData(dataSets);
    }

    protected LineData buildLineData() {
        int count = (graphData == null) ? 0 : graphData.size();

        List<Entry> yVals = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            float val = Float.parseFloat(graphData.get(i).getAvgPrice());
            yVals.add(new Entry(i, val));
        }
        ILineDataSet[] dataSets2 = new ILineDataSet[1];
        dataSets2[0] = createDataSet(yVals);

        return new LineData(dataSets2);
    }

    public void configureXAxis(IAxisValueFormatter xAxisFormatter) {
        XAxis xAxis;

            xAxis = chart.getXAxis();
            xAxis.setGranularity(1f);
            xAxis.setValueFormatter(xAxisFormatter);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setTextColor(textColor);
            xAxis.setAxisLineColor(FbApplication.getDataController().getColor(R.color.transparent));

            chart.getAxisLeft().setEnabled(false);
            chart.getAxisRight().setEnabled(true);
            chart.getAxisRight().setLabelCount(2, true);
            chart.getAxisRight().setDrawAxisLine(false);
            chart.getAxisRight().setTextColor(textColor);
            chart.setDrawGridBackground(false);
            chart.setDrawBorders(false);
            chart.setDescription(null);
            chart.getLegend().setEnabled(false);

        if (graphType == GraphType.HOURLY) {
            chart.setMarker(new MyMarkerView(getContext(), R.layout.custom_marker_view, timeZone, graphData));
            textTimeZone.setVisibility(View.VISIBLE);
        } else {
            chart.setMarker(new ExtendedGraphMarker(getContext(), R.layout.extended_graph_marker, timeZone, graphData));
            textTimeZone.setVisibility(View.GONE);
        }
        chart.setNoDataText(FbApplication.getDataController().getString(R.string.market_graph_loading));
        chart.setAutoScaleMinMaxEnabled(true);
        chart.setXAxisRenderer(new MultiLineAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(),
                chart.getTransformer(YAxis.AxisDependency.LEFT)));

        // Daily labels take two lines, so the bottom offset is added once
        if (graphType == GraphType.DAILY && !extraOffsetApplied) {
            extraOffsetApplied = true;
            if (FbApplication.getInstance().getCurrentScreen() == 176) {
                chart.setExtraOffsets(0, 0, 0,  getResources().getDimensionPixelSize(R.dimen.player_graph_2nd_line_offset));

            } else {
                chart.setExtraOffsets(0, 0, 0,  getResources().getDimensionPixelSize(R.dimen.player_graph_2nd_line_offset));
                ViewUtils3.setViewHeight(chart, chart.getHeight() +  getResources().getDimensionPixelSize(R.dimen.player_graph_2nd_line_offset));
            }
        }
    }

    public void configureFilteredAxis(IAxisValueFormatter xAxisFormatter, IAxisValueFormatter yAxisFormatter, List<PriceHistoryEntry> data) {
        XAxis xAxis;

        xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(textColor);
        xAxis.setAxisLineColor(FbApplication.getDataController().getColor(R.color.transparent));

        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(true);
        chart.getAxisRight().setLabelCount(2, true);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setTextColor(textColor);
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setDescription(null);
        chart.getLegend().setEnabled(false);

        if (graphType == GraphType.HOURLY) {
            chart.setMarker(new MyMarkerView(getContext(), R.layout.custom_marker_view, timeZone, data));
        } else {
            chart.setMarker(new ExtendedGraphMarker(getContext(), R.layout.extended_graph_marker, timeZone, data));
        }
        chart.setNoDataText(FbApplication.getDataController().getString(R.string.market_graph_loading));
        chart.setAutoScaleMinMaxEnabled(true);

        if (graphType == GraphType.DAILY) {
            chart.resetViewPortOffsets();
            chart.setExtraOffsets(0, 0, 0,  getResources().getDimensionPixelSize(R.dimen.player_graph_2nd_line_offset));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        graphType = GraphType.valueOf(arguments.getString("GRAPH_TYPE_PARAM"));
        if (graphType.equals(GraphType.HOURLY)) {
            hourlyDate = arguments.getString("GRAPH_HOURLY_DATE");
        }
        timeZone = FbApplication.getDataController().getTimeZone();
        hideLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_single_graph, container, false);
        ButterKnife.bind(this, fragment);
        presenter.setGraphParams(this, hourlyDate, graphType);
        applyChartPadding();
        chart.setNoDataText(FbApplication.getDataController().getString(R.string.market_graph_loading));
        return fragment;
    }

    @Override
    public void onDestroyView() {
        clearChart();
        chart = null;
        extraOffsetApplied = false;
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!AppUtils.isOreoOrLater()) {
            clearChart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (graphData != null && chart != null && chart.getData() == null) {
            showItems(graphData);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (graphData != null) {
            showItems(graphData);
        }
    }

    @Override
    public void showItems(List<PriceHistoryEntry> items) {
        graphData = items;
        if (!userVisible) {
            clearChart();
            return;
        }

        if (items == null || items.isEmpty()) {
            chart.setNoDataText(FbApplication.getDataController().getString(R.string.graph_no_data));
            chart.invalidate();
            return;
        }
        try {
            clearChart();
            configureXAxis(graphType == GraphType.HOURLY ? hourFormatter : dateFormatter);
            setChartData(buildLineData());
            presenter.postGraphData(graphData);
        } catch (Exception e) {
            clearChart();
        }
    }

    public boolean filterByDateRange(Date from, Date to) {
        if(graphData== null)
        {
            return false;
        }
        if(!userVisible)
        {
            clearChart();
            return false;
        }
       List<PriceHistoryEntry> filteredData = new ArrayList<>();
        for(PriceHistoryEntry entry: graphData)
        {
            Date entryDate = ViewUtils3.parseDate("yyyy-MM-dd" , entry.getDate());
            if((entryDate.getTime() >=from.getTime() && entryDate.getTime() <=to.getTime())
                    || entry.getDate().equalsIgnoreCase(ViewUtils3.formatDate("yyyy-MM-dd", from)) || entry.getDate().equalsIgnoreCase(ViewUtils3.formatDate("yyyy-MM-dd", to)))
            {
                filteredData.add(entry);
            }
        }

        if(filteredData.size()==0)
        {
            return false;
        }

        try {
            clearChart();
            configureFilteredAxis(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    int position = (int) value;
                    if (filteredData!= null && position != -1 && position < filteredData.size()) {
                        if (graphType == GraphType.HOURLY) {
                            return filteredData.get(position).getHour() + ":00";
                        }
                        return FormatUtils.formatDayMonthFromString(filteredData.get(position).getDate());
                    }
                    return "";
                }
            }, new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return Utils.formatNumber(value, 0, true);
                }
            }, filteredData);
            setChartData(createLineData(filteredData,filteredData));
            presenter.postGraphData(filteredData);
        } catch (Exception e) {
            clearChart();
            return false;
        }
        return true;
    }

    @Generated
    public void setDataProvider(GraphData dataProvider) {
        this.dataProvider = dataProvider;
    }


    public enum GraphType {
        DAILY,
        HOURLY,
        DAILY_AND_HOURLY
    }
}
