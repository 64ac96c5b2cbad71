/*
 * Shows a two-column grid of shop items with a filter bar, leaving data and filter logic to a
 * SearchFilterPresenter. onCreateView binds the views, paints the background, logo and coloured
 * texts from the application's data controller, and installs the adapter. It then attaches itself
 * to the presenter and starts the first load through setupCountryCode, with either the saved
 * region code or null. The presenter calls back showProducts to fill the adapter and
 * onFiltersChanged to update the icons and the active-filter panel. Filter clicks open presenter
 * dialogs, and onDestroyView unregisters from the presenter.
 */
package com.renvevan.mvp.loaded;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.List;

import lombok.Getter;

import app.core.ApplyFiltersListener;
import app.core.ClearFiltersListener;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.CurrencyFilter;
import app.core.FilterParam;
import app.core.ItemListAdapter;
import app.core.LoadedShopView;
import app.core.PlatformFilter;
import app.core.PreferencesManager;
import app.core.RegionFilter;
import app.core.SearchFilterPresenter;
import app.core.ViewUtils3;

public class LoadedShopFragment extends BaseFragment implements LoadedShopView {

    /**
     * Created with the fragment instance rather than with the view, so it outlives onDestroyView
     * and is re-attached on each onCreateView; Lombok generates its getter.
     */
    @Getter
    private SearchFilterPresenter presenter = new SearchFilterPresenter();

    /**
     * A single adapter instance is reused across view recreations; setupRecycler attaches it to
     * each new RecyclerView.
     */
    private final ItemListAdapter adapter = new ItemListAdapter();

    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView and are only meaningful
     * while the view exists.
     */
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.image_logo)
    ImageView imageLogo;
    @Bind(R.id.text_title_2)
    TextView textTitle2;
    @Bind(R.id.text_refund_policy)
    TextView textRefundPolicy;
    @Bind(R.id.layout_asc_desc)
    ViewGroup layoutAscDesc;
    @Bind(R.id.layout_whole_filters_panel)
    ViewGroup layoutWholeFiltersPanel;
    @Bind(R.id.layout_clear_all_container)
    ViewGroup layoutClearAllContainer;
    @Bind(R.id.layout_filters_container)
    ViewGroup layoutFilters;
    @Bind(R.id.image_platform)
    ImageView imagePlatform;
    @Bind(R.id.image_currency)
    ImageView imageCurrency;
    @Bind(R.id.image_region)
    ImageView imageRegion;

    @Bind(R.id.layout_country_code)
    ViewGroup layoutCountryCode;
    @Bind(R.id.text_country_code)
    TextView textCountryCode;
    @Bind(R.id.switch_country_code)
    SwitchCompat switchCountryCode;


    /**
     * Ignores the listener's argument and clears every filter through onClearFilters.
     */
    ClearFiltersListener clearFiltersListener = presenter -> LoadedShopFragment.this.onClearFilters();
    /**
     * Removes only the one filter passed in. The lambda reads the presenter field when called,
     * which is already initialised because field initialisers run in declaration order.
     */
    ApplyFiltersListener filterListener = filterParam -> presenter.removeFilter(filterParam);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.screen_loaded_shop, container, false);
        // Binding must come before any field access below, or these fields would still be null.
        ButterKnife.bind(this, view);
        // The ascending/descending sort control is always hidden on this screen.
        layoutAscDesc.setVisibility(View.GONE);
        imageBg.setImageBitmap(FbApplication.getDataController().getBgBitmap("loaded_bg"));
        imageLogo.setImageBitmap(FbApplication.getDataController().getLogoBitmap("loaded_logo"));
        ViewUtils3.setColoredText(textTitle2, FbApplication.getDataController().getString(R.string.loaded_shop_title_2_color_part),
                FbApplication.getDataController().getColor(R.color.loaded_title));
        ViewUtils3.setColoredText(textRefundPolicy, FbApplication.getDataController().getString(R.string.loaded_refund_policy_color_part),
                FbApplication.getDataController().getColor(R.color.loaded_title));
        // The adapter is installed before attachView, so it is in place when the presenter starts
        // delivering items. setupCountryCode runs last because it issues the first loadFilters
        // call.
        setupRecycler();
        presenter.attachView(this);
        setupCountryCode();
        return view;
    }

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        // A grid with span count 2 gives two items per row, built with the application context.
        recyclerView.setLayoutManager(new GridLayoutManager(FbApplication.getInstance(), 2));
    }

    /**
     * With no saved region code, the location row is hidden and loading runs with null. Otherwise
     * the first load uses the code, the row shows it, and the switch toggles between that code and
     * null. For example, code "DE" loads with "DE", and unchecking the switch reloads with null.
     */
    private void setupCountryCode() {
        final String country = PreferencesManager.getRegionCountyCode();
        if (country == null) {
            layoutCountryCode.setVisibility(View.GONE);
            presenter.loadFilters(null);
            return;
        }
        presenter.loadFilters(country);
        textCountryCode.setText(String.format(FbApplication.getDataController().getString(R.string.loaded_show_products_based_on_location), country));
        // The switch is checked before its listener is installed, so this initial state does not
        // trigger a second load.
        switchCountryCode.setChecked(true);
        switchCountryCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(@NonNull CompoundButton compoundButton, boolean b) {
                if (b) {
                    presenter.loadFilters(country);
                } else {
                    presenter.loadFilters(null);
                }
            }
        });
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showProducts(List<Countable> items) {
        adapter.setItems(items);
    }

    @Override
    public void onFiltersChanged(List<FilterParam> filters) {
        // Icons are refreshed from the same list that builds the panel, so both always reflect one
        // filter state.
        updateFilterIcons(filters);
        ViewUtils3.setupFilterPanel(layoutWholeFiltersPanel, layoutClearAllContainer, layoutFilters,
                filters, clearFiltersListener, filterListener);
    }

    @Override
    public String getTitle2() {
        return "Loaded Shop";
    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Each icon is selected when the list holds at least one filter of its class. For example, a
     * list holding only a CurrencyFilter selects the currency icon and deselects the other two.
     */
    private void updateFilterIcons(List<FilterParam> filters) {
        imagePlatform.setSelected(ViewUtils3.hasFilterOfType(filters, PlatformFilter.class));
        imageCurrency.setSelected(ViewUtils3.hasFilterOfType(filters, CurrencyFilter.class));
        imageRegion.setSelected(ViewUtils3.hasFilterOfType(filters, RegionFilter.class));
    }

    @OnClick(R.id.image_back)
    void onBack() {
        // With no live activity instance the tap does nothing, which avoids a null dereference
        // during teardown.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @OnClick(R.id.text_title_2)
    void onLoadedTitle() {
        presenter.copyPrimaryText();
    }

    @OnClick(R.id.text_refund_policy)
    void onRefundPolicy() {
        presenter.copySecondaryText();
    }

    /**
     * Public because clearFiltersListener calls it from the filter panel as well as from this
     * class.
     */
    public void onClearFilters() {
        presenter.clearFilters();
    }

    @OnClick(R.id.layout_platform)
    void onFilterPlatform() {
        presenter.showPlatformDialog();
    }

    @OnClick(R.id.layout_currency)
    void onFilterCurrency() {
        presenter.showCurrencyDialog();
    }

    @OnClick(R.id.layout_region)
    void onFilterRegion() {
        presenter.showRegionDialog();
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the presenter before the superclass tears down the view, so no callback
        // arrives after the views are gone.
        presenter.unregisterScreen();
        super.onDestroyView();
    }
}
