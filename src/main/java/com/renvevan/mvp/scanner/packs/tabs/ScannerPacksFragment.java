/*
 * Shows a list of scanner packs in a RecyclerView: the recent packs or the saved ones, depending
 * on the type stored in the fragment arguments. onCreate builds the adapter and its click
 * handling. onCreateView inflates the layout, binds the views, attaches the presenter and fills
 * the list through onRefresh, which reads packs from PreferencesManager, sorts them by the current
 * sortOrder and wraps each in a list item. The adapter must exist before onCreateView runs,
 * because setupRecyclerView and onRefresh both use it. Tapping a pack opens it through the data
 * store, while tapping an item with no pack calls the tab callback instead.
 */
package com.renvevan.mvp.scanner.packs.tabs;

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
import com.renvevan.mvp.scanner.packs.ScannerPacksTabsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.AdListItem;
import app.core.BaseFragment;
import app.core.BaseScreen;
import app.core.Countable;
import app.core.HeaderItem;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import core.PackAverageValueComparator;
import core.PackNewestFirstComparator;
import core.PackTotalValueComparator;
import app.core.PreferencesManager;
import core.RecentPackItem;
import app.core.Refreshable4;
import app.core.SavedScannerPackItem;
import app.core.ScannerPack;
import app.core.ScannerPacksPresenter;
import app.core.ViewUtils3;

public class ScannerPacksFragment extends BaseFragment implements Refreshable4 {

    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    private ItemListAdapter adapter;
    protected View rootView;
    private ScannerPacksPresenter presenter = new ScannerPacksPresenter();

    /**
     * Set through setListener rather than stored in the arguments Bundle; while it is null, taps
     * on empty saved slots do nothing.
     */
    private ScannerPacksTabsFragment.TabSelectCallback listener;
    /**
     * Passed to sortPacks on every refresh; the default 405 selects PackNewestFirstComparator.
     */
    private int sortOrder = 405;

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        recyclerView.setAdapter(adapter);
    }

    public static ScannerPacksFragment newInstance(int type, ScannerPacksTabsFragment.TabSelectCallback listener) {
        Bundle args = new Bundle();
        args.putInt("ScannerRecentFragment.type.key", type);
        ScannerPacksFragment fragment = new ScannerPacksFragment();
        fragment.setArguments(args);
        // The callback is kept only on this instance; the Bundle carries just the type.
        fragment.setListener(listener);
        return fragment;
    }

    /**
     * Sorts the given list in place with the comparator matching mode; any mode other than 144,
     * 405 or 659 leaves the list in the order it arrived.
     */
    private void sortPacks(List<ScannerPack> packs, int mode) {
        switch (mode) {
            case 144:
                Collections.sort(packs, new PackAverageValueComparator());
                break;
            case 405:
                Collections.sort(packs, new PackNewestFirstComparator());
                break;
            case 659:
                Collections.sort(packs, new PackTotalValueComparator());
                break;
        }
    }

    private List<Countable> buildRecentItems(List<ScannerPack> packs) {
        List<Countable> items = new ArrayList<>();
        // A null list yields an empty result and returns before any paging items are added.
        if (packs == null) {
            return items;
        }
        sortPacks(packs, sortOrder);
        for (ScannerPack pack : packs) {
            // Selection and extra data are cleared on each pack before it is wrapped, so no
            // earlier state shows up in the rows.
            pack.setSelected(false);
            pack.setExtra(null);
            items.add(new RecentPackItem(pack));
        }

        ViewUtils3.addPagingItems(items, 4, 10, 1, getUserVisibleHint());

        return items;
    }

    private List<Countable> buildSavedItems(List<ScannerPack> packs) {
        List<Countable> items = new ArrayList<>();
        // The header always comes first, even when there are no saved packs at all.
        items.add(new HeaderItem(4));
        int count = 0;
        if (packs != null) {
            sortPacks(packs, sortOrder);
            for (ScannerPack pack : packs) {
                pack.setSelected(false);
                pack.setExtra(null);
                items.add(new SavedScannerPackItem(pack));
            }
            count = packs.size();
        }

        // Fill the list up to 10 entries with empty placeholder slots
        if (count < 10) {
            // With 3 saved packs the list holds the header, 3 pack items and 7 null-pack slots, 11
            // items before paging; with 12 packs no slots are added.
            for (int i = count; i < 10; i++) {
                items.add(new SavedScannerPackItem(null));
            }
        }

        ViewUtils3.addPagingItems(items, 5, 10, 1, getUserVisibleHint());

        return items;
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    public int getType() {
        Bundle args = getArguments();
        if (args == null) {
            // Without arguments the fragment behaves as the recent list; with arguments that lack
            // the key, getInt returns 0, so the saved list is shown.
            return 702;
        }
        return args.getInt("ScannerRecentFragment.type.key");
    }

    public void setListener(ScannerPacksTabsFragment.TabSelectCallback listener) {
        this.listener = listener;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Unlike setSortOrder, this rebuilds the list at once, which needs the adapter that onCreate
     * creates.
     */
    public void setSortOrderAndRefresh(int sortOrder) {
        this.sortOrder = sortOrder;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Type 702 shows the recent packs, any other type the saved ones
        if (getType() == 702) {
            adapter.setItems(buildRecentItems(PreferencesManager.getRecentScannerPacks()));
        } else {
            adapter.setItems(buildSavedItems(PreferencesManager.getSavedScannerPacks()));
        }
    }

    /**
     * Sets every AdListItem back to enabled and notifies each changed position on its own, so only
     * those rows rebind; it does nothing before onCreate has created the adapter.
     */
    public void unselectAll() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof AdListItem) {
                    ((AdListItem) adapter.getItem(i)).setEnabled(true);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public BaseScreen getTracker() {
        return presenter;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                // A null item comes from an empty placeholder slot in the saved list and is passed
                // on to the tab callback.
                if (item == null) {
                    if (listener != null) {
                        listener.onSelectTab();
                    }
                } else if (item instanceof ScannerPack) {
                    // Opens the pack by its id, passing this fragment's type and false along with
                    // it.
                    FbApplication.getInstance().getDataStore().openScannerPack(((ScannerPack) item).getId(), ScannerPacksFragment.this.getType(), false);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.screen_scanner_recent, container, false);
        ButterKnife.bind(this, rootView);
        setupRecyclerView();
        // Attached here and detached in onDestroyView, so the presenter follows the lifetime of
        // the view rather than that of the fragment.
        presenter.attachScreen(this);
        onRefresh();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachScreen();
    }
}
