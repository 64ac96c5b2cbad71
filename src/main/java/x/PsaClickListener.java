package x;

import com.renvevan.FbApplication;
import com.renvevan.mvp.activity.GlobalActivity;

import app.core.ItemClickListener;

/**
 * Taps on the rows of the home PSA tab: a row opens the player search with the row's name.
 */
public class PsaClickListener implements ItemClickListener<PsaEntry> {

    @Override
    public void onItemClick(PsaEntry entry) {
        GlobalActivity activity = GlobalActivity.getInstance();
        if (activity == null || entry == null || entry.getName() == null) {
            return;
        }
        activity.startSearch(FbApplication.getInstance().getCurrentScreenYear());
        activity.openSearchQuery(entry.getName());
    }
}
