/*
 * Shows the consumables list under three tabs (Contracts, Position, Chemistry), backed by a
 * ConsumablesPresenter that the fragment creates and owns. onCreate builds the adapter;
 * onCreateView binds views, hooks pull-to-refresh to presenter.refresh, attaches the adapter and
 * applies the theme. onViewCreated then attaches the fragment as the presenter's view until
 * onDestroyView detaches it, and in between the presenter can push data back through setItems and
 * hideRefreshing. A tab tap goes through selectTab, which recolours the labels from
 * theme-dependent colour fields, and then asks the presenter to load that tab.
 */
package com.renvevan.mvp.consumables;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.renvevan.EventHub;
import app.core.ScreenEvent;
import shared.AppSettings;
import com.renvevan.ui.base.BaseMvpFragment;
import com.renvevan.ui.base.list.ConsumablesAdapter;
import x.ThemeUtils;
import com.renvevan.gateway.response.ConsumableItem;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public class ConsumablesFragment extends BaseMvpFragment implements ConsumablesView {

    @Bind(R.id.consumables_pull_to_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.consumables_name_textview)
    TextView mNameTextView;
    @Bind(R.id.consumables_lowest_bin_tv)
    TextView mLowestBinTextView;
    @Bind(R.id.consumables_list)
    RecyclerView mConsumablesRecyclerView;
    @Bind(R.id.text_contracts)
    TextView textContracts;
    @Bind(R.id.text_position)
    TextView textPosition;
    @Bind(R.id.text_chemistry)
    TextView textChemistry;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_screen_title)
    TextView textScreenTitle;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    /**
     * Lives as long as the fragment instance, so it outlasts view destruction and recreation; only
     * attachView and detachView follow the view lifecycle.
     */
    private ConsumablesPresenter presenter = new ConsumablesPresenter();
    private ConsumablesAdapter adapter;
    /**
     * These hold colour resource ids, not colour values, resolved with getColorCompat on each use;
     * the initial pair matches the light branch of applyTheme, which overwrites both.
     */
    private int selectedColor = R.color.popup_title_light;
    private int defaultColor = R.color.text_primary_light;
    /**
     * Last tab name passed to selectTab; in this class it is written and read only inside
     * selectTab.
     */
    private String selectedTab;

    @Override
    public String getTitle() {
        return FbApplication.getInstance().getLocalizedString(R.string.drawer_consumables);
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "Consumables";
    }

    /**
     * Reads layoutMain and the tab labels, so it needs bound views. The colour fields are set
     * first because selectTab reads them. It then forces the Contracts highlight and that tab's
     * presenter calls on every call, including the one in onCreateView, but never calls loadTab.
     */
    @Override
    public void applyTheme() {
        ThemeUtils.applyBackground(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);

        if (AppSettings.isDarkMode()) {
            selectedColor = R.color.popup_title_dark;
            defaultColor = R.color.text_secondary_dark;
        } else {
            selectedColor = R.color.popup_title_light;
            defaultColor = R.color.text_primary_light;
        }
        selectTab("Contracts");

        ThemeUtils.applyTextColor(layoutMain, R.id.consumables_name_textview, R.color.text_primary_light, R.color.text_secondary_dark);
        ThemeUtils.applyTextColor(layoutMain, R.id.consumables_lowest_bin_tv, R.color.text_primary_light, R.color.text_secondary_dark);
        ThemeUtils.applyTextColor(layoutMain, R.id.text_screen_title, R.color.text_primary_light, R.color.text_secondary_dark);

        ThemeUtils.applyChildBackground(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
        // adapter is null only if this runs before onCreate; otherwise existing rows are rebound
        // so they pick up the new colours.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hands the list straight to the adapter, which onCreate has already created.
     */
    @Override
    public void setItems(List<ConsumableItem> items) {
        adapter.setItems(items);
    }

    /**
     * The label colours and the presenter's onTabChanging are handled by selectTab before the
     * presenter is asked to load the tab.
     */
    @OnClick(R.id.text_contracts)
    void contractsTabSelected() {
        selectTab("Contracts");
        presenter.loadTab("Contracts");
    }

    @Override
    public ConsumablesPresenter getPresenter() {
        return presenter;
    }

    /**
     * Stops the spinner that the pull gesture started when it triggered presenter.refresh.
     */
    @Override
    public void hideRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so the same adapter instance is reused each
        // time the view is recreated.
        adapter = new ConsumablesAdapter();
        // Posted once per fragment creation, not on each view recreation.
        EventHub.post(new ScreenEvent(getScreenName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment's view is added to the container by the
        // FragmentManager, not by the inflater.
        View view = inflater.inflate(R.layout.screen_consumables, container, false);
        // Binding must come before every use of the annotated fields below.
        ButterKnife.bind(this, view);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
        mConsumablesRecyclerView.setAdapter(adapter);
        mConsumablesRecyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
        // Runs after the adapter is attached and the views are bound, both of which it uses; this
        // is before attachView in onViewCreated.
        applyTheme();
        textScreenTitle.setText(getTitle());
        setupAppBar(appBarLayout, presenter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onViewCreated, so the presenter stops addressing views that
        // have been torn down.
        presenter.detachView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached only after onCreateView has returned, so every bound view exists by the time
        // the presenter can call back.
        presenter.attachView(this);
    }

    @OnClick(R.id.text_position)
    void positionTabSelected() {
        selectTab("Position");
        presenter.loadTab("Position");
    }

    @OnClick(R.id.text_chemistry)
    void chemistryTabSelected() {
        selectTab("Chemistry");
        presenter.loadTab("Chemistry");
    }

    // Highlights the chosen tab and resets the others to the default colour
    private void selectTab(String selectedTabString) {
        // The presenter is notified before anything else changes, so it sees every switch,
        // including the one applyTheme forces.
        presenter.onTabChanging();
        selectedTab = selectedTabString;
        // All three labels are reset first, so the old highlight is cleared without tracking which
        // tab held it.
        textContracts.setTextColor(FbApplication.getInstance().getColorCompat(defaultColor));
        textPosition.setTextColor(FbApplication.getInstance().getColorCompat(defaultColor));
        textChemistry.setTextColor(FbApplication.getInstance().getColorCompat(defaultColor));

        // The argument must match a case label exactly; an unknown string leaves all three labels
        // in the default colour. Only Contracts triggers another presenter call:
        // selectTab("Position") recolours textPosition and calls nothing more.
        switch (selectedTab) {
            case "Contracts":
                textContracts.setTextColor(FbApplication.getInstance().getColorCompat(selectedColor));
                presenter.onContractsTabShown();
                break;
            case "Chemistry":
                textChemistry.setTextColor(FbApplication.getInstance().getColorCompat(selectedColor));
                break;
            case "Position":
                textPosition.setTextColor(FbApplication.getInstance().getColorCompat(selectedColor));
                break;
            default:
                break;
        }
    }
}
