/*
 * Looks up the graph screen's three views by resource id in the source, casts each one to its
 * field's type and stores it in the fragment; unbind sets the same three fields back to null.
 */
package com.renvevan.mvp.player.generations.graph;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.github.mikephil.charting.charts.LineChart;

public class GenerationsGraphFragment$$ViewBinder<T extends GenerationsGraphFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required, so a layout that lacks the id makes the finder throw, and the
        // quoted text names the field in that error.
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.chart = (LineChart) finder.castView((View) finder.findRequiredView(source, R.id.chart, "field 'chart'"), R.id.chart, "field 'chart'");
        target.imagePlayerBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_player_bg, "field 'imagePlayerBg'"), R.id.image_player_bg, "field 'imagePlayerBg'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.chart = null;
        target.imagePlayerBg = null;
    }
}
