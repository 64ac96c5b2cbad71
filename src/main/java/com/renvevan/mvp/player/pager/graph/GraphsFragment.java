/*
 * Shows the player's graphs as tabs over a pager, with a date-range bar that only the first page
 * uses. Range shortcuts and both date pickers end in applyRangeToGraphs. That method asks the
 * first page's SingleGraphFragment to filter and, if the result is false, has the presenter show a
 * message. The pager adapter is built in onCreate and reused, while views are bound in
 * onCreateView and released with the presenter in onDestroyView. setDateRange and applyTheme
 * implement GraphsView; applyTheme also runs when the view is created.
 */
package com.renvevan.mvp.player.pager.graph;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Date;

import app.core.GraphData;
import app.core.GraphsPresenter;
import app.core.GraphsView;
import app.core.PreferencesManager;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class GraphsFragment extends Fragment implements GraphsView {

    @Bind(R.id.graph_tabs)
    TabLayout graphTabs;
    @Bind(R.id.graph_tabs_pager)
    ViewPager graphTabsPager;
    @Bind(R.id.layout_range)
    ViewGroup layoutRange;
    @Bind(R.id.text_from)
    TextView textFrom;
    @Bind(R.id.text_to)
    TextView textTo;

    @Bind(R.id.layout_zoom)
    View layoutZoom;
    @Bind(R.id.image_graph_fullscreen)
    ImageView imageGraphFullscreen;

    GraphsPresenter presenter = new GraphsPresenter();
    private GraphData graphData = new GraphData();
    private View rootView;
    /**
     * Created once in onCreate from the child fragment manager, so it outlives view recreation and
     * the pager reuses it.
     */
    GraphPagerAdapter pagerAdapter;



    /**
     * Nothing happens unless both dates are present and the adapter exists and has pages. Only
     * page 0 is filtered, and only when it is a SingleGraphFragment.
     */
    private void applyRangeToGraphs(Date startDate, Date endDate) {
        if (startDate != null && endDate != null && pagerAdapter != null) {
            if (pagerAdapter.getCount() == 0) return;
            if (pagerAdapter.getFragment(0) instanceof SingleGraphFragment) {
                boolean isDataAvailable = ((SingleGraphFragment) pagerAdapter.getFragment(0)).filterByDateRange(startDate, endDate);
                // On a false result the presenter shows the graph_no_data string.
                if (!isDataAvailable) {
                    presenter.showMessage(FbApplication.getDataController().getStringResource(R.string.graph_no_data));
                }
            }
        }
    }

    /**
     * Converts each non-null yyyy-MM-dd date to the MMM dd, yyyy display form, which is what the
     * pickers later parse back. A null argument leaves its label unchanged.
     */
    @Override
    public void setDateRange(String dateFrom, String dateTo) {
        if (dateFrom != null) {
            textFrom.setText(ViewUtils3.formatDate("MMM dd, yyyy", ViewUtils3.parseDate("yyyy-MM-dd", dateFrom)));
        }
        if (dateTo != null) {
            textTo.setText(ViewUtils3.formatDate("MMM dd, yyyy", ViewUtils3.parseDate("yyyy-MM-dd", dateTo)));
        }
    }

    @Override
    public void applyTheme() {
        // One preference read picks the light or dark color for every view below, all looked up in
        // rootView.
        boolean nightModeEnabled = PreferencesManager.isDefaultEnabled();
        ThemeUtils2.applyBackgroundColor(rootView, R.id.card_graphs, R.color.bg_main_light, R.color.bg_main_dark, nightModeEnabled);
        ThemeUtils2.applyBackgroundColor(rootView, R.id.layout_range, R.color.bg_main_light, R.color.bg_main_dark, nightModeEnabled);
        ThemeUtils2.applyTabTextColor(rootView, R.id.graph_tabs, R.color.text_primary_light, R.color.text_primary_dark, nightModeEnabled);
        ThemeUtils2.applyTextColor(rootView, R.id.text_from_title, R.color.text_primary_light, R.color.text_primary_dark, nightModeEnabled);
        ThemeUtils2.applyTextColor(rootView, R.id.text_from, R.color.text_primary_light, R.color.text_primary_dark, nightModeEnabled);
        ThemeUtils2.applyTextColor(rootView, R.id.text_to_title, R.color.text_primary_light, R.color.text_primary_dark, nightModeEnabled);
        ThemeUtils2.applyTextColor(rootView, R.id.text_to, R.color.text_primary_light, R.color.text_primary_dark, nightModeEnabled);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter = new GraphPagerAdapter(getChildFragmentManager(), getActivity(), graphData);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_graphs, container, false);
        ButterKnife.bind(this, rootView);
        graphTabsPager.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side of the current one alive, so switching graph tabs
        // does not rebuild their fragments.
        graphTabsPager.setOffscreenPageLimit(4);
        graphTabsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The range bar belongs to page 0 only and is hidden on other pages. The presenter
                // gets 312 for page 0 and 573 for every other page.
                if (position == 0) {
                    layoutRange.setVisibility(View.VISIBLE);
                    presenter.setCurrentScreen(312);
                } else {
                    layoutRange.setVisibility(View.GONE);
                    presenter.setCurrentScreen(573);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        graphTabs.setupWithViewPager(graphTabsPager);

        presenter.attachView(this);

        if (FbApplication.getInstance().getCurrentScreen() == 176) {
            imageGraphFullscreen.setVisibility(View.GONE);
        }

        applyTheme();

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching and unbinding here pair with attachView and bind in onCreateView.
        presenter.detachView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.image_graph_fullscreen)
    public void onFullScreen() {
        presenter.openFullScreen();
    }

    @OnClick(R.id.text_1m)
    public void onText1m() {
        // Each shortcut ends the range now, and ViewUtils3.subtractMonths gives the start: 3 for
        // three months back and 12 for a year.
        applyRangeToGraphs(ViewUtils3.subtractMonths(new Date(), 1), new Date());
    }

    @OnClick(R.id.text_3m)
    public void onText3m() {
        applyRangeToGraphs(ViewUtils3.subtractMonths(new Date(), 3), new Date());
    }

    @OnClick(R.id.text_6m)
    public void onText6m() {
        applyRangeToGraphs(ViewUtils3.subtractMonths(new Date(), 6), new Date());
    }

    @OnClick(R.id.text_1y)
    public void onText1y() {
        applyRangeToGraphs(ViewUtils3.subtractMonths(new Date(), 12), new Date());
    }

    @OnClick(R.id.text_all)
    public void onTextAll() {
        // new Date(0) is the epoch start, so no earlier cutoff applies to the range.
        applyRangeToGraphs(new Date(0), new Date());
    }

    @OnClick(R.id.text_from_title)
    public void onTextFromTitle() {
        onTextFrom();
    }

    @OnClick(R.id.text_from)
    public void onTextFrom() {
        // Returns only when there is no activity and the fragment is also not added.
        if (getActivity() == null && !isAdded()) return;
        // The picker opens at the date shown in the label, or today when that text does not parse.
        Date from = ViewUtils3.parseDate("MMM dd, yyyy", textFrom.getText().toString());
        if (from == null) {
            from = new Date();
        }
        ViewUtils3.showDatePicker(getActivity(), from, new ViewUtils3.DatePickedListener() {
            @Override
            public void onDatePicked(Date date) {
                textFrom.setText(ViewUtils3.formatDate("MMM dd, yyyy", date));
                Date from = date;
                // The other end of the range comes from the to label; if it does not parse,
                // applyRangeToGraphs gets null and does nothing.
                Date to = ViewUtils3.parseDate("MMM dd, yyyy", textTo.getText().toString());
                applyRangeToGraphs(from, to);
            }
        });
    }

    @OnClick(R.id.text_to_title)
    public void onTextToTitle() {
        onTextTo();
    }

    @OnClick(R.id.text_to)
    public void onTextTo() {
        if (getActivity() == null && !isAdded()) return;
        Date to = ViewUtils3.parseDate("MMM dd, yyyy", textTo.getText().toString());
        if (to == null) {
            to = new Date();
        }
        ViewUtils3.showDatePicker(getActivity(), to, new ViewUtils3.DatePickedListener() {
            @Override
            public void onDatePicked(Date date) {
                textTo.setText(ViewUtils3.formatDate("MMM dd, yyyy", date));
                // Mirror of onTextFrom: the picked date becomes the end, and the start is read
                // back from the from label.
                Date from = ViewUtils3.parseDate("MMM dd, yyyy", textFrom.getText().toString());
                Date to = date;
                applyRangeToGraphs(from, to);
            }
        });
    }

}
