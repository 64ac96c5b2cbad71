/*
 * Connects GraphsFragment to its inflated layout. Seven views are stored in fields. Ten views get
 * debounced click listeners that forward to the matching fragment method: the from and to dates
 * and their titles, the fullscreen icon, and the five range shortcuts. Each lookup is required, so
 * a missing id fails binding instead of leaving a null field.
 */
package com.renvevan.mvp.player.pager.graph;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

public class GraphsFragment$$ViewBinder<T extends GraphsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.graphTabs = finder.castView(finder.findRequiredView(source, R.id.graph_tabs, "field 'graphTabs'"), R.id.graph_tabs, "field 'graphTabs'");
        target.graphTabsPager = finder.castView(finder.findRequiredView(source, R.id.graph_tabs_pager, "field 'graphTabsPager'"), R.id.graph_tabs_pager, "field 'graphTabsPager'");
        target.layoutRange = finder.castView(finder.findRequiredView(source, R.id.layout_range, "field 'layoutRange'"), R.id.layout_range, "field 'layoutRange'");
        // text_from and text_to are both fields and click targets, so one lookup serves the cast
        // and the listener.
        view = finder.findRequiredView(source, R.id.text_from, "field 'textFrom' and method 'onTextFrom'");
        target.textFrom = finder.castView(view, R.id.text_from, "field 'textFrom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextFrom();
            }
        });
        view = finder.findRequiredView(source, R.id.text_to, "field 'textTo' and method 'onTextTo'");
        target.textTo = finder.castView(view, R.id.text_to, "field 'textTo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextTo();
            }
        });
        // layoutZoom is declared as a plain View, so the found view is assigned without a cast.
        target.layoutZoom = finder.findRequiredView(source, R.id.layout_zoom, "field 'layoutZoom'");
        // The fullscreen icon is kept as a field so the fragment can hide it, and it also opens
        // full screen on click.
        view = finder.findRequiredView(source, R.id.image_graph_fullscreen, "field 'imageGraphFullscreen' and method 'onFullScreen'");
        target.imageGraphFullscreen = finder.castView(view, R.id.image_graph_fullscreen, "field 'imageGraphFullscreen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFullScreen();
            }
        });
        // The title labels have no field; tapping them forwards to onTextFromTitle and
        // onTextToTitle, which open the same pickers as the date fields.
        view = finder.findRequiredView(source, R.id.text_from_title, "method 'onTextFromTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextFromTitle();
            }
        });
        view = finder.findRequiredView(source, R.id.text_to_title, "method 'onTextToTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextToTitle();
            }
        });
        // The five shortcut labels are click targets only; each maps to one fixed range method in
        // the fragment.
        view = finder.findRequiredView(source, R.id.text_1m, "method 'onText1m'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onText1m();
            }
        });
        view = finder.findRequiredView(source, R.id.text_3m, "method 'onText3m'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onText3m();
            }
        });
        view = finder.findRequiredView(source, R.id.text_6m, "method 'onText6m'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onText6m();
            }
        });
        view = finder.findRequiredView(source, R.id.text_1y, "method 'onText1y'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onText1y();
            }
        });
        view = finder.findRequiredView(source, R.id.text_all, "method 'onTextAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextAll();
            }
        });
    }

    /**
     * Only the seven fields are cleared; the fragment calls ButterKnife.unbind from onDestroyView,
     * and the listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.graphTabs = null;
        target.graphTabsPager = null;
        target.layoutRange = null;
        target.textFrom = null;
        target.textTo = null;
        target.layoutZoom = null;
        target.imageGraphFullscreen = null;
    }
}
