/*
 * A tab fragment that shows consumable items in a RecyclerView, with the items supplied by a
 * ConsumablesPresenter. onCreate creates the adapter. onCreateView then inflates the layout, binds
 * the views, wires the adapter, attaches the presenter, and asks it to load items for the type
 * passed to newInstance. Loaded items come back through showItems, which hands them to the
 * adapter. onDestroyView detaches the presenter again.
 */
package com.renvevan.mvp.consumables_new.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import lombok.Getter;

import app.core.BaseFragment;
import app.core.Countable;
import app.core.RenvevanUrls;
import app.core.ConsumablesPresenter;
import app.core.ConsumablesView;
import x.PlayerGenerationsAdapter;
import x.ThemeUtils;

public class ConsumablesFragment extends BaseFragment implements ConsumablesView {

    @Getter
    private ConsumablesPresenter presenter = new ConsumablesPresenter();

    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    private PlayerGenerationsAdapter adapter;

    /**
     * Returns -1 when no arguments were set, as happens when the plain constructor is used instead
     * of newInstance. If arguments exist but lack the key, Bundle.getInt gives 0.
     */
    private int getTypeArgument() {
        if (getArguments() == null) {
            return -1;
        }
        return getArguments().getInt("ConsumablesNewFragment.key.type");
    }

    private void setupRecyclerView() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
    }

    /**
     * The type is kept in the arguments bundle, so the value survives the system recreating the
     * fragment.
     */
    public static ConsumablesFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("ConsumablesNewFragment.key.type", type);
        ConsumablesFragment fragment = new ConsumablesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void applyTypeFilter() {
        int type = getTypeArgument();
        // With -1 nothing is requested and the list stays empty. A type other than 360 or 865 also
        // requests nothing.
        if (type == -1) {
            return;
        }
        // 360 selects position consumables, 865 chemistry consumables
        if (type == 360) {
            // For example, newInstance(360) ends here and asks for "Position" items at the current
            // version.
            presenter.loadItems("Position", RenvevanUrls.getVersion());
        } else if (type == 865) {
            presenter.loadItems("Chemistry", RenvevanUrls.getVersion());
        }
    }

    @Override
    public int getType() {
        return getTypeArgument();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_consumables_new, container, false);
        // Views must be bound before setupRecyclerView uses recyclerView. The adapter it sets
        // already exists because onCreate runs before onCreateView.
        ButterKnife.bind(this, view);
        setupRecyclerView();
        presenter.attachView(this);
        // This runs after attachView, so the presenter already holds this view when loading
        // starts.
        applyTypeFilter();
        refreshColors();
        return view;
    }

    public void refreshColors() {
        // Skips the work when the views are not bound yet, for example when this is called before
        // onCreateView. Notifying the adapter rebinds the visible rows so they pick up the current
        // theme colors.
        if (layoutMain == null) {
            return;
        }
        ThemeUtils.applyBackground(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showItems(List<Countable> models) {
        // Relies on the adapter created in onCreate.
        adapter.setItems(models);
    }

    public boolean shouldShowFilter() {
        return true;
    }

    @Override
    public String getScreenTitle() {
        return null;
    }

    @Override
    public String getPageName() {
        // Since getScreenTitle returns null, the page name is null too.
        return getScreenTitle();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new PlayerGenerationsAdapter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

}
