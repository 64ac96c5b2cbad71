/*
 * Holds the language rows in its own list, replaced whole by setItems, and inflates each row from
 * item_language. Every row is bound with its item, its position and the one listener given at
 * construction, so every row reports to the same listener.
 */
package com.renvevan.ui.base.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.R;
import com.renvevan.mvp.language.LanguageSelectListener;
import com.renvevan.mvp.settings.language.SettingsLanguageItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the settings language list; a tap on one goes to the listener.
 */
public class LanguageAdapter extends RecyclerView.Adapter<SettingsLanguageItemViewHolder> {

    /**
     * Handed unchanged to each holder's bind; the adapter itself never calls it.
     */
    private final LanguageSelectListener listener;
    private final List<LanguageListItem> items = new ArrayList<>();

    public LanguageAdapter(LanguageSelectListener listener) {
        this.listener = listener;
    }

    /**
     * A null argument empties the adapter. The caller's elements are copied into items, so later
     * changes to the caller's list show only after another setItems.
     */
    public void setItems(List<LanguageListItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SettingsLanguageItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SettingsLanguageItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SettingsLanguageItemViewHolder holder, int position) {
        holder.bind(items.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
