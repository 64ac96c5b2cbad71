/*
 * Shows a list of token currencies and marks the one whose id equals selectedId. Clicking an item
 * only reports its id through the callback. The highlight itself changes only when setItems is
 * called with a new selection. setItems also requests a smooth scroll to the selected item once
 * the next global layout has run. That request is dropped if the adapter is not attached or no
 * item matches.
 */
package com.renvevan.mvp.token_store;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.core.ColorHelper;
import app.core.TokenCurrency;
import app.core.ViewUtils3;

public class TokenStoreCurrencyAdapter extends RecyclerView.Adapter<TokenStoreCurrencyAdapter.CurrencyViewHolder> {

    private final List<TokenCurrency> items = new ArrayList<>();
    private final Consumer<Integer> selectionCallback;
    /**
     * Id of the highlighted currency. The value -1 matches nothing unless an item really has that
     * id.
     */
    private int selectedId = -1;

    /** Set while attached; a pending scroll to the selected item waits for the next global layout. */
    @Nullable
    private RecyclerView recyclerView;
    /**
     * Keeps more than one copy of the layout listener from being registered while a scroll is
     * still pending.
     */
    private boolean pendingScroll;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (recyclerView != null) {
                // The listener removes itself first, so each scheduled scroll runs only once,
                // after the layout that follows notifyDataSetChanged.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                pendingScroll = false;
                // The index is looked up again here because items may have changed since the
                // scroll was scheduled.
                int index = indexOfSelected();
                if (index != RecyclerView.NO_POSITION) {
                    recyclerView.smoothScrollToPosition(index);
                }
            }
        }
    };

    public TokenStoreCurrencyAdapter(Consumer<Integer> selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    private void scheduleScrollToSelected() {
        // Nothing is scheduled before attachment. onAttachedToRecyclerView does not retry, so
        // items set earlier get no scroll.
        if (recyclerView == null || pendingScroll || indexOfSelected() == RecyclerView.NO_POSITION) {
            return;
        }
        pendingScroll = true;
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private int indexOfSelected() {
        // Linear search that returns the first item with the selected id, or NO_POSITION when
        // there is none.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == selectedId) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CurrencyViewHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @NonNull
    @Override
    public CurrencyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_token_store_currency, parent, false);
        return new CurrencyViewHolder(view);
    }

    /** Redraws all items without scrolling to the selection. */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshItems() {
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<TokenCurrency> items, int selectedId) {
        // The list is copied into the adapter's own list, so later changes to the caller's list
        // are not shown until setItems is called again.
        this.items.clear();
        this.items.addAll(items);
        this.selectedId = selectedId;
        notifyDataSetChanged();
        scheduleScrollToSelected();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Unregistering here stops a pending listener from scrolling a RecyclerView the adapter
        // has left.
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        pendingScroll = false;
        this.recyclerView = null;
    }

    class CurrencyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text_name)
        TextView textName;
        @Bind(R.id.image_token)
        ImageView imageToken;

        CurrencyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void onItemClicked(TokenCurrency item, View v) {
            selectionCallback.accept(item.getId());
        }

        void bindItem(TokenCurrency item) {
            // Cancelling the previous load and clearing the drawable keeps a recycled holder from
            // showing another item's token image while the new one loads.
            Picasso.get().cancelRequest(imageToken);
            imageToken.setImageDrawable(null);
            // The image URL is requested at the 18dp size, converted to pixels.
            ViewUtils3.loadImage(item.getImage().urlFor(ViewUtils3.dpToPx(18)), imageToken);
            textName.setText(item.getName());
            boolean selected = item.getId() == selectedId;
            itemView.setSelected(selected);
            textName.setTextColor(ColorHelper.getColor(itemView.getContext(),
                    selected ? R.color.text_primary_dark_new : R.color.text_secondary_dark_new));
            // The listener captures this item, so each rebind replaces the one left by the
            // previous item.
            itemView.setOnClickListener(v -> onItemClicked(item, v));
        }
    }
}
