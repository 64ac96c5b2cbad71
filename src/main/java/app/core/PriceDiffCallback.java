/*
 * Compares old and new lists of PriceItem: two items are the same when their prices share a key,
 * and their contents match when the price contents are equal. An item whose price is null never
 * matches anything, and an item of any other type fails the cast.
 */
package app.core;

public class PriceDiffCallback extends ListDiffCallback{

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        if (((PriceItem) oldItems.get(oldItemPosition)).getPrice() == null || ((PriceItem) newItems.get(newItemPosition)).getPrice() == null)
            return false;
        return ((PriceItem) oldItems.get(oldItemPosition)).getPrice().getKey().equals(((PriceItem) newItems.get(newItemPosition)).getPrice().getKey());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        if (((PriceItem) oldItems.get(oldItemPosition)).getPrice() == null || ((PriceItem) newItems.get(newItemPosition)).getPrice() == null)
            return false;
        return ((PriceItem) oldItems.get(oldItemPosition)).getPrice().getContent().equals(((PriceItem) newItems.get(newItemPosition)).getPrice().getContent());
    }
}
