/*
 * Copies six views from an inflated layout into the matching package-visible fields of a
 * GenerationsFragment, and later clears them. The fragment's onCreateView runs bind through
 * ButterKnife.bind(this, v), so those fields hold views only after that call.
 */
package com.renvevan.mvp.player.generations.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;

public class GenerationsFragment$$ViewBinder<T extends GenerationsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each id is looked up as a required view, so a layout that lacks any of them fails the
        // bind with the quoted field description. castView then converts the view to the type of
        // the field.
        View view;
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_no_players, "field 'textNoPlayers'");
        target.textNoPlayers = finder.castView(view, R.id.text_no_players, "field 'textNoPlayers'");
        view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
        target.chart = finder.castView(view, R.id.chart, "field 'chart'");
        view = finder.findRequiredView(source, R.id.image_player_bg, "field 'imagePlayerBg'");
        target.imagePlayerBg = finder.castView(view, R.id.image_player_bg, "field 'imagePlayerBg'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the fragment's references to the old view tree, so the
        // fields must not be used again until bind runs.
        target.recycler = null;
        target.layoutMain = null;
        target.textNoPlayers = null;
        target.chart = null;
        target.imagePlayerBg = null;
        target.appBarLayout = null;
    }
}
