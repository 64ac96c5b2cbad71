package app.core;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;

/**
 * Taps on the cheapest players of the home screen: a player opens its page, the "all" link of a
 * rating the cheapest-by-rating screen. compact tells the list shows only the home tab's rows.
 */
public class CheapestItemListener implements ItemClickListener<Object> {

    private final boolean compact;

    public CheapestItemListener(boolean compact) {
        this.compact = compact;
    }

    @Override
    public void onItemClick(Object item) {
        if (item instanceof SearchPlayer) {
            SearchPlayer player = (SearchPlayer) item;
            FbApplication.getInstance().getDataStore().openPlayer(player.getId(), player.getYear());
        }
    }

    public void onRatingClick(String rating) {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().openCheapestByRating();
        }
    }
}
