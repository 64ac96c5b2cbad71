/*
 * Screen for choosing a player to add a market alert for: a list of candidate rows supplied by a
 * presenter, with each row's price details filled in later. The adapter is created in onCreate
 * around a SearchResultHandler that passes row actions to the presenter. onCreateView binds views,
 * sets up the list, attaches the presenter and asks it to load indexes. The presenter pushes rows
 * through showMarkets and price details through updateItemPrice, and it is unregistered in
 * onDestroyView.
 */
package com.renvevan.mvp.notifications.market.add_market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.List;

import app.core.AddMarketRow;
import app.core.BaseFragment;
import app.core.BasePresenter;
import app.core.Countable;
import app.core.ItemListAdapter;
import app.core.NotificationAddMarketItem;
import app.core.NotificationAddMarketView;
import app.core.NotificationMarketSearchAdditionalInfo;
import app.core.NotificationAddMarketPresenter;
import app.core.SearchResultHandler;

public class NotificationAddMarketFragment extends BaseFragment implements NotificationAddMarketView {

    @Bind(R.id.recycler_market)
    RecyclerView recyclerMarket;

    @Bind(R.id.text_title)
    TextView textTitle;

    /**
     * Created with the fragment and shared by the adapter's click handler, getTracker and the view
     * callbacks.
     */
    private NotificationAddMarketPresenter presenter = new NotificationAddMarketPresenter();
    private ItemListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate rather than onCreateView, so the same adapter instance is reused when
        // the view is recreated.
        adapter = new ItemListAdapter(new SearchResultHandler(presenter));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications_add_market, container, false);
        ButterKnife.bind(this, view);
        textTitle.setText(FbApplication.get().getStringById(R.string.notifications_market_add_title));
        setupRecycler();
        // Views are bound and the list is set up before the presenter is attached, because
        // loadIndexes may call back into showMarkets and the other view methods.
        presenter.attach(this);
        presenter.loadIndexes();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
    }

    @Override
    public boolean onBackPressed() {
        onBack();
        // Returning true marks the back press as handled, so the caller does no further back
        // handling.
        return true;
    }

    private void setupRecycler() {
        recyclerMarket.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        recyclerMarket.setAdapter(adapter);
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void showMarkets(List<Countable> items) {
        adapter.setItems(items);
    }

    @Override
    public void updateItemPrice(final int position, NotificationMarketSearchAdditionalInfo info) {
        // Skips positions past the list's end; with 3 rows, position 3 is ignored.
        if (adapter != null && adapter.getItemCount() > position) {
            Countable countable = adapter.getItem(position);
            if (countable instanceof AddMarketRow) {
                AddMarketRow addMarketRow = (AddMarketRow) countable;
                NotificationAddMarketItem item = addMarketRow.getItem();
                // The info is stored on the row's item first, so a later bind of this row draws it
                // instead of requesting it again.
                item.setAdditionalInfo(info);
                addMarketRow.setItem(item);
                RecyclerView.ViewHolder holder = recyclerMarket.findViewHolderForAdapterPosition(position);
                // A holder found for this position is updated in place. Otherwise
                // notifyItemChanged is posted to run after any layout in progress, and the row
                // rebinds from the stored info.
                if (holder instanceof NotificationAddMarketViewHolder) {
                    ((NotificationAddMarketViewHolder) holder).bindPriceTrend(info);
                } else {
                    recyclerMarket.post(() -> refreshItem(position));
                }
            }
        }
    }

    /**
     * The user's market alerts changed: the rows are drawn again.
     */
    @Override
    public void onNotificationsChanged() {
        if (adapter != null) {
            // Rebinds every row, because any row's state may depend on the changed alerts.
            adapter.notifyDataSetChanged();
        }
    }

    private void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public BasePresenter getTracker() {
        return presenter;
    }

    @Override
    public String getPageName() {
        return "";
    }

    /**
     * Also reached from onBackPressed; does nothing when no GlobalActivity instance exists.
     */
    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }
}
