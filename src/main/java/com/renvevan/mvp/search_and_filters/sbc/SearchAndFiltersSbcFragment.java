/*
 * Shows a list of watched squad items that comes from a PlayersPresenter. onCreateView attaches
 * the fragment to the presenter, themes the views, sets up the list and requests the data. The
 * PinnedItemsView callback showItems then sets whether the no-data text is visible and passes the
 * items to the adapter. onDestroyView unregisters the fragment from the presenter.
 */
package com.renvevan.mvp.search_and_filters.sbc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import lombok.Getter;

import app.core.BaseFragment;
import app.core.ItemListAdapter;
import app.core.PlayersPresenter;
import app.core.PinnedItemsView;
import app.core.SbcResultHandler;
import app.core.ThemeUtils2;
import app.core.WatchedSquadItem;

public class SearchAndFiltersSbcFragment extends BaseFragment
        implements PinnedItemsView {

    @Getter
    private PlayersPresenter tracker = new PlayersPresenter();

    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.text_no_data)
    TextView textNoData;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    private ItemListAdapter adapter;

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_and_filters_sbc, container, false);
        ButterKnife.bind(this, rootView);
        // The presenter is registered first and the update is posted after setupRecycler, because
        // showItems writes to the adapter. Theming touches only views, so it needs no adapter.
        tracker.attachView(this);
        applyTheme();
        setupRecycler();
        tracker.requestData();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the fragment after the view is destroyed, so the presenter stops referring
        // to it.
        tracker.unregisterScreen();
    }


    private void setupRecycler() {
        // This is the same adapter class as the recent-items list, but it is built with an
        // SbcResultHandler.
        adapter = new ItemListAdapter(new SbcResultHandler());
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showItems(List<WatchedSquadItem> items) {
        // A null list and an empty list both show the no-data text. The list, null included, is
        // then passed to the adapter as it is.
        if (items == null || items.size() == 0) {
            textNoData.setVisibility(View.VISIBLE);
        } else {
            textNoData.setVisibility(View.GONE);
        }
        adapter.setItems(items);
    }

    /**
     * Changes only the background color and the no-data text color here, because this layout has
     * no switches.
     */
    public void applyTheme() {
        boolean dark = ThemeUtils2.isDarkMode();
        ThemeUtils2.applyBackgroundColor(layoutMain, R.color.bg_main_light, R.color.bg_main_dark, dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_no_data, R.color.text_secondary_light, R.color.text_secondary_dark, dark);
    }
}
