/*
 * Shows gallery set categories in a RecyclerView, headed by an extra "All" row, and reports taps
 * through the Consumer given at construction. setCategories replaces the list and the selected id,
 * then redraws every row. onBindViewHolder maps position 0 to the "All" row with a null id and
 * position n to category n-1. Each row marks itself selected when its id equals selectedId, and a
 * tap passes that id, null for "All", to the consumer; the adapter never changes selectedId on a
 * tap, so the selection changes only through setCategories.
 */
package app.core;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private final List<GallerySetCategory> categories = new ArrayList<>();
    private final Consumer<Integer> onSelected;
    /**
     * Null means the "All" row is the selected one, because bind compares it with that row's null
     * id.
     */
    private @Nullable Integer selectedId;

    public CategoryAdapter(Consumer<Integer> onSelected) {
        this.onSelected = onSelected;
    }

    @Override
    public void onBindViewHolder(
            @NonNull CategoryAdapter.CategoryViewHolder holder, int position) {
        // Position 0 is the synthetic "All" row, whose null id is also what a tap on it reports.
        if (position == 0) {
            holder.bind(holder.label.getContext().getString(R.string.gallery_sets_category_all), null);
        } else {
            // Positions are shifted by one for the "All" row, so position 3 shows
            // categories.get(2).
            GallerySetCategory category = categories.get(position - 1);
            holder.bind(category.getName(), category.getId());
        }
    }

    @NonNull
    @Override
    public CategoryAdapter.CategoryViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(
                (TextView)
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_gallery_sets_category, parent, false));
    }

    @Override
    public int getItemCount() {
        // With no categories the list stays empty instead of showing a lone "All" row; otherwise 4
        // categories give 5 rows.
        if (categories.isEmpty()) return 0;
        return categories.size() + 1;
    }

    /**
     * Redraws every row because a new selectedId can change the highlight of rows whose data did
     * not change.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setCategories(
            List<GallerySetCategory> newCategories, @Nullable Integer selectedId) {
        this.categories.clear();
        this.categories.addAll(newCategories);
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        final TextView label;

        CategoryViewHolder(@NonNull TextView itemView) {
            super(itemView);
            this.label = itemView;
        }

        private void onItemClick(Integer id, View v) {
            onSelected.accept(id);
        }

        void bind(String name, @Nullable Integer id) {
            label.setText(name);
            // Objects.equals is null-safe, so the "All" row (id null) is selected exactly when
            // selectedId is null.
            boolean isSelected = Objects.equals(id, selectedId);
            label.setSelected(isSelected);
            label.setTextColor(
                    ColorHelper.getColor(
                            label.getContext(), isSelected ? R.color.text_primary_dark_new : R.color.text_secondary_dark_new));
            // Set on every bind because a recycled holder may now show a different category, and
            // the lambda must capture the current id.
            label.setOnClickListener(v -> onItemClick(id, v));
        }
    }
}
