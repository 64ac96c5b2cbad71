/*
 * Runs the generations graph screen. onCreateView inflates the layout, binds the root layout,
 * chart and background image through ButterKnife, attaches the presenter and applies the
 * background colour. The presenter stays attached until onDestroy detaches it. An axis formatter
 * turns a chart x value into formatted rating text by using that value as an index into the
 * players list.
 */
package com.renvevan.mvp.player.generations.graph;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.utils.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

import app.core.BaseFragment;
import app.core.BasePresenter;
import x.GenerationsGraphPresenter;
import x.GenerationsGraphView;
import shared.PlayerItem;
import x.StatFormatter;
import x.ThemeUtils;

public class GenerationsGraphFragment extends BaseFragment implements GenerationsGraphView {

    private GenerationsGraphPresenter presenter = new GenerationsGraphPresenter();

    private List<PlayerItem> players;
    private float minValue = 0;
    private float maxValue = 0;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.chart)
    LineChart chart;
    @Bind(R.id.image_player_bg)
    ImageView imagePlayerBg;

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    public void applyTheme() {
        // Both colour arguments name the same resource, so this background gets one colour in
        // either of the two slots ThemeUtils takes.
        ThemeUtils.setBackgroundColor(layoutMain, R.color.bg_solid_dark_common, R.color.bg_solid_dark_common);
    }

    @Override
    public boolean shouldShowToolbar() {
        return false;
    }

    /**
     * The float x value is cast to int and used as a position in players, so it must lie between
     * zero and players.size() minus one. For example, 2.0 reads the third player's rating, which
     * Utils.toNumber converts before StatFormatter formats it.
     */
    private IAxisValueFormatter axisFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return StatFormatter.format(Utils.toNumber(players.get((int) value).getRating()));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_generations_graph, container, false);
        ButterKnife.bind(this, view);
        // Views are bound before attachView, so any view call the presenter makes after attaching
        // finds the fields already set.
        presenter.attachView(this);
        applyTheme();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching in onDestroy rather than onDestroyView keeps the presenter attached even while
        // the fragment exists without a view.
        presenter.detachView();
    }
}
