/*
 * Keeps its own copy of the consumable rows, replaced whole by setItems. Each row is inflated from
 * item_consumables_new and bound with its item and position; the holder is given null in place of
 * a listener.
 */
package com.renvevan.ui.base.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.R;
import com.renvevan.gateway.response.ConsumableItem;
import com.renvevan.mvp.consumables.ConsumablesItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the older consumables screen, one consumable a row.
 */
public class ConsumablesAdapter extends RecyclerView.Adapter<ConsumablesItemViewHolder> {

    private final List<ConsumableItem> items = new ArrayList<>();

    /**
     * Clearing first means a null argument leaves the adapter empty rather than keeping the old
     * rows. notifyDataSetChanged redraws every row because no finer change is worked out.
     */
    public void setItems(List<ConsumableItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ConsumablesItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConsumablesItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consumables_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ConsumablesItemViewHolder holder, int position) {
        holder.bind(items.get(position), position, null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
