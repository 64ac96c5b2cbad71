package core;

import com.renvevan.mvp.players_list.load.tabs.PlayersListLoadFragment;
import com.renvevan.mvp.players_list.load.tabs.PlayersListLoadListener;

import app.core.AppServices;
import app.core.DeleteFilterConfirmEvent;
import app.core.FavoriteFilter;
import app.core.FilterGroup;
import app.core.FilterResultHandler;
import app.core.FilterListEvent;
import app.core.SelectTabEvent;

/**
 * Handler for the saved and recent filter rows of the recent dialog: a picked set is applied to
 * the search, a saved set can be deleted.
 */
public class PackItemListener extends PlayersListLoadListener {

    public PackItemListener() {
        super(new Actions());
    }

    private static final class Actions implements PlayersListLoadFragment.ItemActionListener {

        private final FilterResultHandler recentHandler = new FilterResultHandler();

        @Override
        public void onRecentRemoved(FilterGroup filter) {
            // The recent dialog has no delete on recent rows.
        }

        @Override
        public void onRemoveAt(int position) {
            AppServices.register(new DeleteFilterConfirmEvent(position));
        }

        @Override
        public void onSaveRequested(FilterGroup filter) {
            if (filter != null) {
                recentHandler.onItemClick(filter);
            }
        }

        @Override
        public void onFilterSelected(FavoriteFilter favorite) {
            if (favorite == null) return;
            AppServices.post(new FilterListEvent(favorite.getFilters()));
            AppServices.register(new SelectTabEvent(0));
        }
    }
}
