/*
 * Shows the SBC price alerts in a RecyclerView built in code, fed by NotificationSbcListPresenter
 * through the ListCallback methods. The fragment attaches itself to the presenter when its view is
 * created and unregisters when the view is destroyed. A tap on an SbcNotification row asks the
 * presenter to open that alert's options.
 */
package com.renvevan.mvp.notifications.sbc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.Countable;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.ListCallback;
import app.core.SbcNotification;
import common.NotificationSbcListPresenter;

/**
 * The list of the user's SBC price alerts, one row per alert; a tap opens the alert's options.
 */
public class NotificationSbcListFragment extends Fragment implements ListCallback {

    private final NotificationSbcListPresenter presenter = new NotificationSbcListPresenter();
    /**
     * Items that are not an SbcNotification are ignored.
     */
    private final ItemListAdapter adapter = new ItemListAdapter(new ItemClickListener<Object>() {
        @Override
        public void onItemClick(Object item) {
            if (item instanceof SbcNotification) {
                presenter.openOptions((SbcNotification) item);
            }
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recycler = new RecyclerView(inflater.getContext());
        recycler.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recycler.setAdapter(adapter);
        presenter.attachView(this);
        return recycler;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
    }

    @Override
    public void onItemsLoaded(List<? extends Countable> items) {
        // A null list is shown as empty rather than passed to the adapter.
        adapter.setItems(items == null ? new ArrayList<Countable>() : items);
    }

    @Override
    public void onFailed() {
        // On failure the old rows are removed, leaving the list empty.
        adapter.clearItems();
    }
}
