/*
 * Price row presenter: attachViewHolder keeps the holder and registers on the event bus, and each
 * FilterListEvent then reruns applyPriceFilter on the main thread. That method reads the applied
 * list held in AppServices rather than the posted event.
 */
package app.core;

import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.price.FilterPriceItemViewHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the price range among the applied filters in the price row, and keeps it current.
 */
public class FilterPricePresenter extends BasePresenter {

    private FilterPriceItemViewHolder view;

    public void attachViewHolder(FilterPriceItemViewHolder view) {
        this.view = view;
        super.registerEventBus();
    }

    public void applyPriceFilter() {
        // Does nothing until a holder is attached.
        if (view == null) return;
        String min = null, max = null;
        FilterListEvent applied = AppServices.getComponent(FilterListEvent.class);
        if (applied != null && applied.getFilters() != null) {
            // When several PriceFilter entries are present, the last one wins; with none, both
            // values stay null.
            for (Object filter : applied.getFilters()) {
                if (filter instanceof PriceFilter) {
                    min = ((PriceFilter) filter).getMinPrice();
                    max = ((PriceFilter) filter).getMaxPrice();
                }
            }
        }
        view.setPriceValues(min, max);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterListEvent event) {
        applyPriceFilter();
    }
}
