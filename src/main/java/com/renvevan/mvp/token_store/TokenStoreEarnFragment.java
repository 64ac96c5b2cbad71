/*
 * Shows the earn tab of the token store as a filterable list of objective groups and SBC sets.
 * Data arrives through setStoreData, called by the parent TokenStoreFragment or by onCreateView.
 * onCreateView prefers the parent ListPresenter's data over the cached field. refreshList then
 * restyles the filter buttons, rebuilds the items and toggles the empty layout, and each filter
 * handler changes filterMode before rebuilding. Item clicks and token changes go to the parent's
 * ListPresenter and are dropped when this fragment isn't hosted by a TokenStoreFragment.
 */
package com.renvevan.mvp.token_store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.core.CardExtras;
import app.core.ChallengeSection;
import app.core.BaseFragment;
import app.core.BaseScreen;
import app.core.EarnData;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.ListItem;
import app.core.ListPresenter;
import app.core.ObjectiveGroupItem;
import app.core.Reward;
import app.core.SbcSetItem;
import app.core.ThemeUtils2;
import app.core.TokenState;

public class TokenStoreEarnFragment extends BaseFragment {

    /**
     * Held as fields so the adapter and every list item get the same callback instance for the
     * fragment's life.
     */
    private final ItemClickListener<ListItem> itemClickListener = this::onItemClicked;
    private final Consumer<Reward> tokenChangeListener = this::onTokenChanged;
    private int filterMode = 0; // 0 all, 1 sbc only, 2 objectives only

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.layout_filters)
    ViewGroup layoutFilters;

    @Bind(R.id.text_filter_all)
    TextView textFilterAll;

    @Bind(R.id.text_filter_sbc)
    TextView textFilterSbc;

    @Bind(R.id.text_filter_objectives)
    TextView textFilterObjectives;

    @Bind(R.id.recycler)
    RecyclerView recycler;

    @Bind(R.id.layout_empty)
    ViewGroup layoutEmpty;

    private EarnData storeData;
    private ItemListAdapter adapter;

    /**
     * Returns an empty list before any data is set. Objective groups always come before SBC sets,
     * whatever their order in getSections. With sections [SbcSet A, ObjectiveGroup B, SbcSet C],
     * mode 0 yields [B, A, C], mode 1 yields [A, C] and mode 2 yields [B].
     */
    private List<ListItem> buildItems() {
        List<ListItem> items = new ArrayList<>();
        if (storeData == null) {
            return items;
        }
        // Looked up once and shared by every item built below. storeData is non-null here, which
        // getTokenSource needs when there is no override state.
        TokenState tokenSource = getTokenSource();
        if (filterMode != 1) {
            for (ChallengeSection s : storeData.getSections()) {
                if (s instanceof ChallengeSection.ObjectiveGroup) {
                    items.add(new ObjectiveGroupItem((ChallengeSection.ObjectiveGroup) s, tokenSource, getConfig(), tokenChangeListener));
                }
            }
        }
        if (filterMode != 2) {
            for (ChallengeSection s : storeData.getSections()) {
                if (s instanceof ChallengeSection.SbcSet) {
                    items.add(new SbcSetItem((ChallengeSection.SbcSet) s, tokenSource, getConfig(), tokenChangeListener));
                }
            }
        }
        return items;
    }

    /**
     * Objective groups ask the presenter for their detail, while SBC sets are opened directly,
     * each by the id of its wrapped section. Other item types are ignored.
     */
    private void onItemClicked(ListItem listItem) {
        ListPresenter listPresenter = getStoreController();
        if (listPresenter == null) {
            return;
        }
        if (listItem instanceof ObjectiveGroupItem) {
            ObjectiveGroupItem item = (ObjectiveGroupItem) listItem;
            listPresenter.requestDetail(item.getObjectiveGroup().getId());
        } else if (listItem instanceof SbcSetItem) {
            SbcSetItem item = (SbcSetItem) listItem;
            listPresenter.openItem(item.getSbcSet().getId());
        }
    }

    private void onTokenChanged(Reward reward) {
        ListPresenter listPresenter = getStoreController();
        if (listPresenter != null) {
            listPresenter.handleAction(reward);
        }
    }

    /**
     * Prefers the presenter's data, so a recreated view shows the current state. The cached field
     * is used only when there is no TokenStoreFragment parent.
     */
    private EarnData getStoreData() {
        ListPresenter listPresenter = getStoreController();
        if (listPresenter == null) {
            return storeData;
        }
        return listPresenter.getData();
    }

    /**
     * An override state from the presenter wins over the data's own token state.
     */
    private TokenState getTokenSource() {
        ListPresenter listPresenter = getStoreController();
        TokenState overrideState = listPresenter == null ? null : listPresenter.getOverrideState();
        return overrideState != null ? overrideState : storeData.getTokenState();
    }

    /**
     * Items get a null config when the fragment has no TokenStoreFragment parent.
     */
    private CardExtras getConfig() {
        ListPresenter listPresenter = getStoreController();
        if (listPresenter == null) {
            return null;
        }
        return listPresenter.getConfig();
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public BaseScreen getTracker() {
        return null;
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.token_store_tab_earn);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_token_store_earn, container, false);
        ButterKnife.bind(this, view);
        // The adapter must exist before setStoreData below, since refreshList hands it the new
        // items once layoutMain is bound.
        adapter = new ItemListAdapter(itemClickListener);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        applyTheme();
        setStoreData(getStoreData());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With layoutMain cleared, later refreshList and applyTheme calls do nothing. Data pushed
        // by the parent while this page has no view is then only cached in storeData.
        layoutMain = null;
        layoutFilters = null;
        textFilterAll = null;
        textFilterSbc = null;
        textFilterObjectives = null;
        recycler = null;
        layoutEmpty = null;
        adapter = null;
    }

    private void refreshList() {
        if (layoutMain == null) { // Not visible.
            return;
        }
        updateFilterButtons();
        List<ListItem> items = buildItems();
        adapter.setItems(items);
        // With no data yet, the empty layout shows only while the presenter reports a pending
        // reset. With data, it shows when the current filter leaves nothing, e.g. SBC-only mode
        // with no SBC sets.
        if (storeData == null) {
            ListPresenter listPresenter = getStoreController();
            setEmptyVisible(listPresenter != null && listPresenter.isPendingReset());
        } else {
            setEmptyVisible(items.isEmpty());
        }
    }

    public void setStoreData(@Nullable EarnData storeData) {
        this.storeData = storeData;
        refreshList();
    }

    private void styleFilterButton(TextView button, boolean active) {
        button.setSelected(active);
        button.setTextColor(FbApplication.getDataController().getColor(
                active ? R.color.text_primary_dark_new : R.color.text_secondary_dark_new));
    }

    /**
     * Returns null when the parent is missing or of another type, which turns off every
     * presenter-backed action in this fragment.
     */
    protected TokenStoreFragment getTokenStoreFragment() {
        Fragment parent = getParentFragment();
        if (parent instanceof TokenStoreFragment) {
            return (TokenStoreFragment) parent;
        }
        return null;
    }

    private ListPresenter getStoreController() {
        TokenStoreFragment fragment = getTokenStoreFragment();
        if (fragment == null) {
            return null;
        }
        return fragment.getTracker();
    }

    /**
     * Exactly one button is active for filterMode 0, 1 or 2.
     */
    private void updateFilterButtons() {
        styleFilterButton(textFilterAll, filterMode == 0);
        styleFilterButton(textFilterSbc, filterMode == 1);
        styleFilterButton(textFilterObjectives, filterMode == 2);
    }

    /**
     * Call only while the view exists, as layoutEmpty is null after onDestroyView.
     */
    public void setEmptyVisible(boolean visible) {
        layoutEmpty.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void applyTheme() {
        if (layoutMain == null) {
            return;
        }
        ThemeUtils2.applyBackground(layoutMain, R.color.bg_main_light, R.color.bg_main_dark_new);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_empty_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_empty_body, R.color.text_secondary_light, R.color.text_secondary_dark);
        // Rebinds all rows so the list items pick up the new theme colours.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each filter handler sets its mode and rebuilds the list; choosing the already active filter
     * still rebuilds.
     */
    @OnClick(R.id.text_filter_all)
    void onFilterAll() {
        filterMode = 0;
        refreshList();
    }

    @OnClick(R.id.text_filter_sbc)
    void onFilterSbc() {
        filterMode = 1;
        refreshList();
    }

    @OnClick(R.id.text_filter_objectives)
    void onFilterObjectives() {
        filterMode = 2;
        refreshList();
    }
}
