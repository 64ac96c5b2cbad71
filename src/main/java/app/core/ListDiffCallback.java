/*
 * Base for DiffUtil callbacks: updateLists refills the two protected lists with the given old and
 * new items, and the list sizes come from those lists. Because the items are copied into lists
 * this class owns, later changes to the caller's lists do not change the sizes reported here.
 */
package app.core;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class ListDiffCallback extends DiffUtil.Callback {

    protected List<Countable> oldItems = new ArrayList<>();
    protected List<Countable> newItems = new ArrayList<>();

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    public void updateLists(List<? extends Countable> oldItems, List<? extends Countable> newItems) {
        this.oldItems.clear();
        this.oldItems.addAll(oldItems);

        this.newItems.clear();
        this.newItems.addAll(newItems);
    }

}
