package core;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;

import app.core.ItemClickListener;
import app.core.RenvevanUrls;

/**
 * Handler for the cheapest players rows: a player opens its page, "view all" of a rating opens
 * the players list of that rating sorted by price, "view all" without a rating opens the
 * cheapest by rating screen.
 */
public class CheapestPlayerListener implements ItemClickListener<SearchPlayer> {

    /**
     * The players list type that lists one rating, cheapest first (PlayersListTabsFragment.ListType.PRICE_RANGE).
     */
    private static final int LIST_TYPE_PRICE_RANGE = 315;

    private final boolean compact;

    public CheapestPlayerListener(boolean compact) {
        this.compact = compact;
    }

    public boolean isCompact() {
        return compact;
    }

    @Override
    public void onItemClick(SearchPlayer player) {
        onPlayerClicked(player);
    }

    public void onPlayerClicked(SearchPlayer player) {
        if (player == null) return;
        FbApplication.getInstance().getDataStore().openPlayer(player.getId(), player.getYear());
    }

    public void onViewAllForRating(String rating) {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().openPlayersList(LIST_TYPE_PRICE_RANGE, RenvevanUrls.getVersion(), rating, null);
        }
    }

    public void onViewAllClicked() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().openCheapestByRating();
        }
    }
}
