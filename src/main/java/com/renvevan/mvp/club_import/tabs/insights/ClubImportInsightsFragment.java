/*
 * Drives the insights list and its tab row from a SuggestionsPresenter, which answers through
 * onNamesLoaded and onItemsLoaded. onCreate builds the adapter, whose item clicks post a search
 * event. onCreateView binds the views, attaches the presenter and starts the first search for the
 * current version. refresh clears the list and repeats that search. Picking a tab maps its
 * position back to a name, and the presenter then selects that suggestion.
 */
package com.renvevan.mvp.club_import.tabs.insights;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.RenvevanUrls;
import app.core.HeaderItem;
import app.core.ItemClick;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.ClubImportInsightsView;
import app.core.ScreenEvent;
import app.core.SuggestionsPresenter;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

/**
 * Screen that lists club import insights in a recycler, with one tab per suggestion name;
 * presenter results arrive through the ClubImportInsightsView callbacks.
 */
public class ClubImportInsightsFragment extends BaseFragment implements ClubImportInsightsView {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.tabs)
    TabLayout tabs;

    /**
     * Created in onCreate, so refresh and onItemsLoaded rely on onCreate having run first.
     */
    protected ItemListAdapter adapter;

    @Getter
    private SuggestionsPresenter presenter = new SuggestionsPresenter();

    /**
     * Needs the bound recyclerView, so it runs only after ButterKnife.bind in onCreateView.
     */
    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    public static ClubImportInsightsFragment newInstance() {
        Bundle bundle = new Bundle();
        ClubImportInsightsFragment fragment = new ClubImportInsightsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    /**
     * Clearing first leaves the list empty until the presenter delivers new items through
     * onItemsLoaded.
     */
    public void refresh() {
        adapter.clearItems();
        presenter.search(RenvevanUrls.getVersion());
    }

    @Override
    public void onNamesLoaded(final List<String> names) {
        // A null or empty list keeps the current tabs and their listener unchanged.
        if (names == null || names.isEmpty()) {
            return;
        }

        ThemeUtils2.prepareTabs(tabs);

        // Removing old tabs and listeners first stops a repeated call from stacking extra tabs or
        // firing stale listeners. One blank tab is then added per name before setupTabs receives
        // the names.
        tabs.removeAllTabs();
        tabs.clearOnTabSelectedListeners();
        for (int i = 0; i < names.size(); i++) {
            tabs.addTab(tabs.newTab());
        }
        ViewUtils3.setupTabs(tabs, names, new ViewUtils3.TabSelectListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // Only positions inside names select anything. With three names, positions 0 to 2
                // map to a name and any other position is ignored.
                if (index >= 0 && index < names.size()) {
                    String name = names.get(index);
                    presenter.selectSuggestion(name);
                }
            }
        });
    }

    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getTitle2 returns null here, so the registered screen event carries a null title.
        AppServices.register(new ScreenEvent(getTitle2()));
        adapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object data) {
                // Clicks whose data is not an ItemClick, or whose ItemClick holds no data, are
                // ignored. Otherwise the data's id is posted with the current version.
                if (data instanceof ItemClick) {
                    ItemClick click = (ItemClick) data;
                    if (click.getData() != null) {
                        presenter.postSearchEvent(RenvevanUrls.getVersion(), click.getData().getId());
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_club_import_insights, container, false);
        ButterKnife.bind(this, view);
        setupRecycler();
        presenter.attach(this);
        presenter.search(RenvevanUrls.getVersion());
        return view;
    }

    @Override
    public void onDestroyView() {
        // The adapter is created in onCreate and outlives this view, so clearing it here stops it
        // from referencing the destroyed recycler.
        recyclerView.setAdapter(null);
        super.onDestroyView();
        presenter.detach();
    }

    @Override
    public void onItemsLoaded(List<Countable> items) {
        // The HeaderItem built with 8 is appended to the presenter's own list before the adapter
        // gets it, so it is always the last row.
        items.add(new HeaderItem(8));
        adapter.setItems(items);
    }

}
