/*
 * On a squad click, records a tracking event and then requests SingleTotwTabsFragment, passing the
 * squad as a parcelable argument under "KEY_ITEM_TOTW".
 */
package app.core;

import android.os.Bundle;

import com.renvevan.mvp.singletotw.tabs.SingleTotwTabsFragment;

public class TotwSquadClickListener implements ItemClickListener<TotwSquad> {
    @Override
    public void onItemClick(TotwSquad totwTeam) {
        Bundle args = new Bundle();
        args.putParcelable("KEY_ITEM_TOTW", totwTeam);
        AppServices.register(new TrackUserActionEvent("TOTW", "Totw squad clicked"));
        AppServices.register(new FragmentRequest(SingleTotwTabsFragment.class, args));
    }
}
