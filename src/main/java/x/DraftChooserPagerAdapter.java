/*
 * Turns a list of chooser items into pager pages: setItems replaces the list and notifies the
 * pager, instantiateItem inflates the layout each item reports through getCount, asks the pager
 * data for a holder for that layout and binds the item, and the inflated view itself is the page
 * key.
 */
package x;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseViewHolder;

/**
 * The pages of a draft chooser: one choice a page, drawn in its own layout by the holder the
 * chooser's pager data gives.
 */
public class DraftChooserPagerAdapter extends PagerAdapter {

    private final DraftChooserPagerData data;
    private final List<ChemistryItem> items = new ArrayList<>();

    public DraftChooserPagerAdapter(DraftChooserPagerData data) {
        this.data = data;
    }

    public void setItems(List<? extends ChemistryItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ChemistryItem item = items.get(position);
        // Inflated with attachToRoot false so the page is added to the container only once, by the
        // addView below.
        View page = LayoutInflater.from(container.getContext()).inflate(item.getCount(), container, false);
        BaseViewHolder holder = data.createHolder(page, item.getCount());
        holder.bind(item, position, null);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their own view, so a match is plain identity.
        return view == object;
    }
}
