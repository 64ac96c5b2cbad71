/*
 * RecyclerView adapter for two kinds of rows. Each ItemModel's getCount returns a layout id, which
 * serves as the view type. onCreateViewHolder inflates that layout and uses it to choose the
 * holder class. Binding passes the row, its position and the shared click listener to the holder.
 */
package x;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.mvp.objectives.inner.ObjectivesInnerItemViewHolder;
import com.renvevan.mvp.objectives.season_objectives.SeasonObjectiveItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import common.SeasonObjectiveItemModel;

/**
 * The rows of the season objectives page: season objectives, and the objectives inside one; taps
 * go to the listener.
 */
public class ObjectiveInnerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final ItemClickListener listener;
    private final List<ItemModel> items = new ArrayList<>();

    public ObjectiveInnerAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces every row and redraws the whole list. A null list leaves it empty, which is how
     * clearItems works.
     */
    public void setItems(List<? extends ItemModel> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        setItems(null);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getCount();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        android.view.View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // A throwaway SeasonObjectiveItemModel supplies the season row's layout id for the
        // comparison; every other layout gets the inner objective holder.
        return viewType == new SeasonObjectiveItemModel(null).getCount()
                ? new SeasonObjectiveItemViewHolder(view) : new ObjectivesInnerItemViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The raw listener type makes this call unchecked, hence the suppressed warning.
        holder.bind(items.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
