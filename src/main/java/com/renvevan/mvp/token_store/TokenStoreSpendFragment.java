/*
 * Shows the token store's spend section as a two-column grid of purchase tiles. Data arrives
 * through setData, or on view creation from the parent TokenStoreFragment's tracker header, and
 * refreshList turns each purchase into a view model wired to the tracker's action handler, then
 * toggles the empty state. Without a TokenStoreFragment parent no items are built. The view fields
 * and adapter exist only between onCreateView and onDestroyView, and refreshList and applyTheme
 * return early outside that window.
 */
package com.renvevan.mvp.token_store;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseFragment;
import app.core.BaseScreen;
import app.core.Countable;
import app.core.ImageDescriptor;
import app.core.ItemListAdapter;
import app.core.ListPresenter;
import app.core.SpendItemViewModel;
import app.core.SpendSection;
import app.core.ThemeUtils2;
import app.core.TokenStorePurchase;

public class TokenStoreSpendFragment extends BaseFragment {

    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_empty)
    ViewGroup layoutEmpty;

    private ItemListAdapter adapter;
    private SpendSection data;

    /**
     * True only with a TokenStoreFragment parent whose tracker reports a pending reset; used
     * solely to decide the empty state when no data is set.
     */
    private boolean isDataReady() {
        TokenStoreFragment tokenStore = getTokenStoreFragment();
        return tokenStore != null && tokenStore.getTracker().isPendingReset();
    }

    private List<Countable> buildItems() {
        List<Countable> items = new ArrayList<>();
        // Returns an empty list, not null, when either the data or the parent is missing.
        if (data == null) return items;

        TokenStoreFragment tokenStore = getTokenStoreFragment();
        if (tokenStore == null) return items;

        ListPresenter tracker = tokenStore.getTracker();
        ImageDescriptor iconSize = data.getSection().getDescriptor();
        for (TokenStorePurchase purchase : data.getPurchases()) {
            // Every tile shares the tracker's config, the section's image descriptor and the
            // tracker's handleAction as its callback.
            items.add(new SpendItemViewModel(purchase, tracker.getConfig(), iconSize, tracker::handleAction));
        }
        return items;
    }

    private SpendSection resolveData() {
        TokenStoreFragment tokenStore = getTokenStoreFragment();
        // With a parent, the tracker's header replaces the stored data; without one, the current
        // data is kept.
        return tokenStore == null ? data : tokenStore.getTracker().getHeader();
    }

    /**
     * layoutMain marks whether views exist, since onDestroyView nulls it together with the adapter
     * that is used below.
     */
    private void refreshList() {
        // Views are not bound yet
        if (layoutMain == null) return;

        List<Countable> items = buildItems();
        // Without data the parent's presenter decides whether the empty state shows
        boolean showEmpty = data == null ? isDataReady() : items.isEmpty();
        layoutEmpty.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        // The grid hides whenever there are no items, apart from the empty layout; for example,
        // null data with no pending reset hides both.
        recycler.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.setItems(items);
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.token_store_tab_spend);
    }

    @Override
    public BaseScreen getTracker() {
        return null;
    }

    protected TokenStoreFragment getTokenStoreFragment() {
        Fragment parent = getParentFragment();
        if (parent instanceof TokenStoreFragment) {
            return (TokenStoreFragment) parent;
        }
        return null;
    }

    /**
     * Before the view exists the data is only stored, and onCreateView may later replace it with
     * the parent's header.
     */
    public void setData(@Nullable SpendSection data) {
        this.data = data;
        refreshList();
    }

    public void setEmptyVisible(boolean visible) {
        layoutEmpty.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.screen_token_store_spend, container, false);
        ButterKnife.bind(this, root);

        // The adapter must be attached before setData runs, because refreshList calls
        // adapter.setItems.
        recycler.setLayoutManager(new GridLayoutManager(FbApplication.getInstance(), 2));
        adapter = new ItemListAdapter();
        recycler.setAdapter(adapter);

        applyTheme();
        setData(resolveData());
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the views and adapter turns later refreshList and applyTheme calls into no-ops
        // until the view is recreated.
        layoutMain = null;
        recycler = null;
        layoutEmpty = null;
        adapter = null;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void applyTheme() {
        if (layoutMain == null) return;

        ThemeUtils2.setBackgroundColors(layoutMain, R.color.bg_main_light, R.color.bg_main_dark_new);
        ThemeUtils2.setRecyclerColors(layoutMain, R.id.recycler, R.color.bg_main_light, R.color.bg_main_dark_new);
        ThemeUtils2.setTextColors(layoutMain, R.id.text_empty_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColors(layoutMain, R.id.text_empty_body, R.color.text_secondary_light, R.color.text_secondary_dark);

        // Rebinds the bound rows so they pick up the new theme colours.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
