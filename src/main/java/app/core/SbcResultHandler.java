package app.core;

import com.renvevan.mvp.activity.GlobalActivity;

import core.WatchedSquadClickListener;

/**
 * Handler for the watched squads list: a tapped SBC squad opens the SBC screen.
 */
public class SbcResultHandler implements ItemClickListener<WatchedSquadItem>, WatchedSquadClickListener {

    @Override
    public void onItemClick(WatchedSquadItem item) {
        if (item != null) {
            onSquadClick(item.getWatchedSquadRecord());
        }
    }

    @Override
    public void onSquadClick(PinnedEntry squad) {
        // A row not bound yet hands over null; without an activity nothing can be opened.
        if (squad == null || GlobalActivity.getInstance() == null) return;
        AppServices.register(new RecyclerTouchEvent());
        if (squad.getSbcInfo() != null) {
            GlobalActivity.getInstance().openSbcMain();
        }
    }
}
