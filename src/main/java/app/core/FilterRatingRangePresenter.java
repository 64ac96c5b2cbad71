/*
 * Keeps a rating range view holder in step with the current filters. attachViewHolder registers
 * for events and stores the holder; each FilterListEvent then reads the filter list from
 * AppServices and pushes the first RatingFilter's min and max, or nulls when there is none. A
 * ResetEvent unregisters and drops the holder, after which applyRatingFilter does nothing.
 */
package app.core;

import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.rating.FilterRatingRangeViewHolder;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class FilterRatingRangePresenter extends BaseScreen {

    private FilterRatingRangeViewHolder viewHolder;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        viewHolder = null;
    }

    public void applyRatingFilter() {
        if (viewHolder == null) return;
        FilterListEvent filterListEvent = AppServices.getComponent(FilterListEvent.class);
        if (filterListEvent == null || filterListEvent.getFilters() == null) {
            viewHolder.setRatingValues(null, null);
            return;
        }
        for (FilterParam filter : filterListEvent.getFilters()) {
            if (filter instanceof RatingFilter) {
                RatingFilter ratingFilter = (RatingFilter) filter;
                viewHolder.setRatingValues(ratingFilter.getMinRating(), ratingFilter.getMaxRating());
                return;
            }
        }
        viewHolder.setRatingValues(null, null);
    }

    public void attachViewHolder(FilterRatingRangeViewHolder viewHolder) {
        super.registerEventBus();
        this.viewHolder = viewHolder;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetEvent event) {
        unregisterScreen();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterListEvent event) {
        applyRatingFilter();
    }
}
