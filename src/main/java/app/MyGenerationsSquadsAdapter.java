/*
 * Holds the squad rows in its own list, which setItems refills and removeItem shrinks. Each row's
 * getCount value serves both as its view type and as the layout inflated for it. Every row is
 * bound as a generations squad item with the shared tap listener.
 */
package app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.mvp.my_generations_squads.MyGenerationsSquadsItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.ItemClickListener;
import app.core.ListItem;
import shared.GenerationsSquadItem;
import x.SquadListItem;

/**
 * The rows of the generations squads list; a tap on one goes to the listener.
 */
public class MyGenerationsSquadsAdapter extends RecyclerView.Adapter<MyGenerationsSquadsItemViewHolder> {

    private final ItemClickListener listener;
    private final List<ListItem> items = new ArrayList<>();

    public MyGenerationsSquadsAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<SquadListItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public List<ListItem> getItems() {
        // Returns the live list, not a copy.
        return items;
    }

    public ListItem getItem(int position) {
        return items.get(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The row's layout resource id doubles as its view type, so onCreateViewHolder can inflate
        // it directly.
        return items.get(position).getCount();
    }

    @NonNull
    @Override
    public MyGenerationsSquadsItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyGenerationsSquadsItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyGenerationsSquadsItemViewHolder holder, int position) {
        // Every row is cast to GenerationsSquadItem, so setItems must only be given such rows.
        holder.bind((GenerationsSquadItem) items.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
