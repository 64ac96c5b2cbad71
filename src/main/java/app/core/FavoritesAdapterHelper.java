package app.core;

import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.players_list.load.tabs.PlayersListLoadFragment;
import com.renvevan.mvp.players_list.load.tabs.PlayersListLoadListener;

/**
 * Row actions of the favourite filters list on the search screen: tapping a favourite searches
 * with its year and filters; deleting removes it from the stored favourites.
 */
public class FavoritesAdapterHelper extends PlayersListLoadListener {

    public FavoritesAdapterHelper() {
        super(new Actions());
    }

    private static final class Actions implements PlayersListLoadFragment.ItemActionListener {

        @Override
        public void onRecentRemoved(FilterGroup filter) {
            // recent filters are not listed here
        }

        @Override
        public void onRemoveAt(int position) {
            AppServices.register(new DeleteFilterConfirmEvent(position));
        }

        @Override
        public void onSaveRequested(FilterGroup filter) {
            // recent filters are not listed here
        }

        @Override
        public void onFilterSelected(FavoriteFilter favorite) {
            if (favorite == null) {
                return;
            }
            GlobalActivity activity = GlobalActivity.getInstance();
            if (activity != null && favorite.getYear() != null) {
                activity.setYearAndSearch(ViewUtils3.formatYear(favorite.getYear()));
            }
            AppServices.post(new FilterListEvent(favorite.getFilters()));
            AppServices.register(new SelectTabEvent(0));
        }
    }
}
